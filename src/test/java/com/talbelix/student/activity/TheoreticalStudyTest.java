/*
 * Drives the subject-two tab of TheoreticalStudyActivity. Tapping Study_tv2 brings up
 * StudyTwoFragment, and its video list fills with the server's two items. Tapping ll_ksmj then
 * starts WebViewDetailed with a title and a link. The page at that link, fetched through the app's
 * own OkHttp client, must contain the expected text.
 */
package com.talbelix.student.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.fragment.StudyTwoFragment;
import com.talbelix.student.util.RetrofitFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class TheoreticalStudyTest {

    @Before
    public void setUp() {
        StudentServer.start();
        Waits.newStart();
    }

    /** The older theory screen's subject-two tab: its videos from the server, its tip pages served by it. */
    @Test
    public void subjectTwoTabListsItsVideosAndOpensItsTipPage() throws Exception {
        TheoreticalStudyActivity study = Robolectric.buildActivity(TheoreticalStudyActivity.class).setup().get();
        study.findViewById(R.id.Study_tv2).performClick();
        // The lambda can only capture effectively final locals, so a one-slot array carries the
        // fragment's view out of it.
        final View[] two = new View[1];
        // The fragment may attach some time after the tap, so the loop keeps looking until one
        // with a view is found.
        Waits.until(() -> {
            for (Fragment fragment : study.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof StudyTwoFragment) {
                    two[0] = fragment.getView();
                }
            }
            return two[0] != null;
        });
        final RecyclerView videos = two[0].findViewById(R.id.rl_video);
        Waits.until(() -> videos.getAdapter().getItemCount() == 2);

        two[0].findViewById(R.id.ll_ksmj).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewDetailed.class.getName(), page.getComponent().getClassName());
        assertEquals("考试秘籍", page.getStringExtra("Title"));
        // Runs on the test thread through the app's own client, so the link must resolve to
        // StudentServer for the page to come back.
        String html = RetrofitFactory.getClient().newCall(new Request.Builder().url(page.getStringExtra("Link")).build())
                .execute().body().string();
        assertTrue(html.contains("科目二考试秘籍"));
    }
}
