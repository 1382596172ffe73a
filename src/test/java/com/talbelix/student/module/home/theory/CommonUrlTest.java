/*
 * Checks the theory practice pages. Theory opens the screen for subject one or four and clicks a
 * practice entry. The test takes the link from the web view intent that started and fetches it
 * through the app's OkHttp client to check the page content. The first test also fetches three
 * links held in Contents. The second posts answers to the exam's hand-in address and checks the
 * scored page.
 */
package com.talbelix.student.module.home.theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.content.Contents;
import com.talbelix.student.module.home.activity.theory.SubjectOneFourActivity;
import com.talbelix.student.util.RetrofitFactory;
import com.talbelix.student.webview.X5NoBackWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class CommonUrlTest {

    /**
     * Runs a blocking GET through the app's client and returns the whole response body as a
     * string.
     */
    private static String get(String url) throws Exception {
        return RetrofitFactory.getClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void theStartFetchesTheLinksAndSubjectOnePracticeOpensItsPages() throws Exception {
        SubjectOneFourActivity subject = Theory.subject(1);

        // 顺序练习 opens the sequential page only (its case falls into the next, which the fast-tap
        // guard stops), with subject one's questions in order.
        Theory.click(subject, R.id.rl_sxlx);
        Intent page = Theory.next(X5NoBackWebView.class);
        assertEquals("顺序练习", page.getStringExtra("title"));
        // No second screen was started, so the sequential entry opened only its own page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        X5NoBackWebView web = Robolectric.buildActivity(X5NoBackWebView.class, page).setup().get();
        assertEquals("顺序练习", ((TextView) web.findViewById(R.id.common_title)).getText().toString());
        String sequential = get(page.getStringExtra("link"));
        // In the sequential page, 超车 comes before 有效期, and 饮酒 does not appear.
        assertTrue(sequential.indexOf("超车") < sequential.indexOf("有效期") && !sequential.contains("饮酒"));

        Theory.click(subject, R.id.rl_sjlx);
        assertTrue(get(Theory.next(X5NoBackWebView.class).getStringExtra("link")).contains("随机练习"));

        // The same answer filled the other links.
        assertTrue(get(Contents.HELP_URL).contains("帮助中心"));
        assertTrue(get(Contents.UPLOAD_SITE_URL).contains("学车保险"));
        assertTrue(get(Contents.YQHY_URL).contains("邀请有礼"));
    }

    @Test
    public void theMockExamPageScoresTheAnswersHandedIn() throws Exception {
        SubjectOneFourActivity subject = Theory.subject(4);
        Theory.click(subject, R.id.rl_mnks);
        String link = Theory.next(X5NoBackWebView.class).getStringExtra("link");
        String exam = get(link);
        // The 饮酒 question text and the answer field q42 either both appear on the exam page or
        // both are missing.
        assertTrue(exam.contains("模拟考试") && exam.contains("饮酒") == exam.contains("name=\"q42\""));

        // Keeps everything before "practice" and appends "hand", so a link of the form …/practice…
        // becomes …/hand.
        String hand = link.substring(0, link.indexOf("practice")) + "hand";
        // 41..45 answered right but one of five: 80 fails, the pass mark is 90.
        FormBody.Builder four = new FormBody.Builder().add("q41", "B").add("q42", "B").add("q43", "B").add("q44", "B").add("q45", "B");
        String failed = RetrofitFactory.getClient().newCall(new Request.Builder().url(hand).post(four.build()).build()).execute().body().string();
        // Five questions at 20 points each, with q45 answered B as the one wrong answer, give 80,
        // found as the text of an element.
        assertTrue(failed.contains(">80<") && failed.contains("不合格"));
        FormBody.Builder all = new FormBody.Builder().add("q41", "B").add("q42", "B").add("q43", "B").add("q44", "B").add("q45", "A");
        String passed = RetrofitFactory.getClient().newCall(new Request.Builder().url(hand).post(all.build()).build()).execute().body().string();
        // Changing q45 to A makes all five right, for 100 with no fail mark.
        assertTrue(passed.contains(">100<") && !passed.contains("不合格"));
    }
}
