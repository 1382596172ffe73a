/*
 * Opens the app's web screens from their entries and checks three things for each: the address its
 * system WebView loads on StudentServer, the title shown and the back-key behaviour. The entries
 * are a find-tab news item, the home banner, a school style page, a practice page and a video
 * page. fetch reads the served HTML, and pressBack sends a full key press. The tests call the
 * WebView's client callbacks and push history entries themselves, in place of page events.
 */
package com.talbelix.student.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.find.FindTest;
import com.talbelix.student.module.home.activity.theory.SubjectOneFourActivity;
import com.talbelix.student.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * The server started before each test. Its url() prefixes every address checked.
     */
    private StudentServer server;

    @Before
    public void setUp() {
        server = StudentServer.start();
    }

    /** The system WebView inside the TBS stand-in's view of a web screen. */
    static WebView systemWebView(BaseX5WebActivity page) {
        // Throws ClassCastException if the container's first child is not a WebView.
        return (WebView) ((ViewGroup) page.findViewById(R.id.webview)).getChildAt(0);
    }

    /** What the WebView gets at that address: the page's HTML. */
    static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Checks that the address serves HTML before reading it.
        assertTrue(connection.getContentType().startsWith("text/html"));
        try (InputStream in = connection.getInputStream()) {
            // The "\A" delimiter makes the whole stream a single token, so next() returns the full
            // page.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    static void pressBack(BaseX5WebActivity page) {
        // Both the down and up halves of a back press are sent, as a real key press delivers them.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void newsItemOfTheFindTabOpensTheServersPageWithItsTitleAndBackKey() throws Exception {
        final RecyclerView news = (RecyclerView) FindTest.openFindTab().findViewById(R.id.rl_jpzx);
        Waits.until(() -> news.getAdapter().getItemCount() == 2);
        FindTest.tap(news, 0);
        ZiXunX5WebView page = FindTest.next(ZiXunX5WebView.class);

        assertEquals("新规：科目三考试项目调整", ((TextView) page.findViewById(R.id.common_title)).getText().toString());
        assertEquals("政策", ((TextView) page.findViewById(R.id.tv_tip)).getText().toString());
        // The link names the code's fixed address; the page is asked of the server setting.
        ShadowWebView web = shadowOf(systemWebView(page));
        // The page is loaded from the test server rather than from the fixed address that the link
        // names.
        assertEquals(server.url() + "/files/lexiang/news/21.html", web.getLastLoadedUrl());
        assertTrue(fetch(web.getLastLoadedUrl()).contains("<title>新规：科目三考试项目调整</title>"));

        // A link in the page opens in the same screen; the back key goes back, then closes it.
        web.pushEntryToHistory(web.getLastLoadedUrl());
        // Calls the client as the WebView would for a link in the page. The client then loads it
        // in the same view.
        web.getWebViewClient().shouldOverrideUrlLoading(systemWebView(page), server.url() + "/files/lexiang/news/22.html");
        assertEquals(server.url() + "/files/lexiang/news/22.html", web.getLastLoadedUrl());
        web.pushEntryToHistory(web.getLastLoadedUrl());
        pressBack(page);
        // One back press returns to the first page and keeps the screen open. The second, with no
        // history left, finishes it.
        assertEquals(server.url() + "/files/lexiang/news/21.html", systemWebView(page).getUrl());
        assertFalse(page.isFinishing());
        pressBack(page);
        assertTrue(page.isFinishing());
    }

    @Test
    public void homeBannerOpensItsPageUnderThePagesOwnTitle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_unlogin)).getChildAt(0);
        Waits.until(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);
        // The banner is measured and laid out, so its first page has a view to click.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        // Waits past the app's one-second guard against double taps before clicking.
        Thread.sleep(1100);
        banner.getChildAt(0).performClick();
        HomeBannerWebView page = FindTest.next(HomeBannerWebView.class);

        // The banner gives no title: the screen shows the one the loaded page reports.
        WebView web = systemWebView(page);
        assertEquals(server.url() + "/files/lexiang/banner/1.html", shadowOf(web).getLastLoadedUrl());
        // Takes the page title from the served HTML and passes it to onReceivedTitle, as the
        // WebView would report it.
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(fetch(shadowOf(web).getLastLoadedUrl()));
        assertTrue(title.find());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.group(1));
        assertEquals("冬季学车季", ((TextView) page.findViewById(R.id.common_title)).getText().toString());

        page.findViewById(R.id.ll_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void schoolStylePageCountsTheViewAndKeepsTheLike() throws Exception {
        // A phone of its own lets the like row from this test be found by phone.
        SharedPreferencesUtil.getInstance().putString("phone", "13700000082");
        // The view count is read before opening. The opening is expected to add one, hence views +
        // 1.
        int views = server.where("schoolStyles", "styleId", "82").get(0).getAsJsonObject().get("clickCount").getAsInt();
        // As the school's summary opens a style (the list is the school detail screen's).
        final StyleShowWebView page = Robolectric.buildActivity(StyleShowWebView.class,
                new Intent(RuntimeEnvironment.getApplication(), StyleShowWebView.class)
                        .putExtra("title", "长安驾校教练团队").putExtra("styleId", "82")).setup().get();
        final TextView eye = (TextView) page.findViewById(R.id.tv_eye);
        final TextView zan = (TextView) page.findViewById(R.id.tv_zan);

        Waits.until(() -> String.valueOf(views + 1).contentEquals(eye.getText()));
        assertEquals("2026-09-15", ((TextView) page.findViewById(R.id.tv_news_time)).getText().toString());
        assertEquals(server.url() + "/files/lexiang/style/82.html", shadowOf(systemWebView(page)).getLastLoadedUrl());
        // No likes before the click.
        assertEquals("0", zan.getText().toString());
        Thread.sleep(1100);
        page.findViewById(R.id.iv_zan).performClick();
        // The like count rises on screen at once, while the server's like row is waited for.
        assertEquals("1", zan.getText().toString());
        Waits.until(() -> server.where("styleLikes", "phone", "13700000082").size() == 1);
    }

    @Test
    public void practicePageClosesOnTheBackKeyEvenAfterALink() throws Exception {
        // The practice links as the start stores them (pref commonUrl).
        String link = "/files/lexiang/find/guide.html";
        // Both practice keys point to the same link, so the page loads it whichever subject asks.
        SharedPreferencesUtil.getInstance().putString("commonUrl",
                "{\"flg\":1,\"data\":{\"subjectOneSJURL\":\"" + link + "\",\"subjectFourSJURL\":\"" + link + "\"}}");
        SubjectOneFourActivity subject = Robolectric.buildActivity(SubjectOneFourActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubjectOneFourActivity.class)
                        .putExtra("title", "科目一").putExtra("type", 1)).setup().get();
        // What the binding's click calls (see FindTest.brandSchoolEntriesOpenTheHomeScreens).
        subject.viewClick(subject.findViewById(R.id.rl_sjlx));
        X5NoBackWebView page = FindTest.next(X5NoBackWebView.class);

        assertEquals("随机练习", ((TextView) page.findViewById(R.id.common_title)).getText().toString());
        ShadowWebView web = shadowOf(systemWebView(page));
        assertEquals(server.url() + link, web.getLastLoadedUrl());
        web.pushEntryToHistory(web.getLastLoadedUrl());
        // A link followed inside the page still does not make the back key go back: the screen
        // closes.
        web.getWebViewClient().shouldOverrideUrlLoading(systemWebView(page), server.url() + "/files/lexiang/news/22.html");
        web.pushEntryToHistory(web.getLastLoadedUrl());
        pressBack(page);
        assertTrue(page.isFinishing());
    }

    @Test
    public void videoPageShowsThePagesVideoFullScreenUntilTheBackKey() throws Exception {
        // As a theory video of the list opens (its link is under "Link").
        OnlineWebActivity page = Robolectric.buildActivity(OnlineWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineWebActivity.class)
                        .putExtra("Link", "/files/lexiang/act/42.html").putExtra("title", "安全驾驶公开课")).setup().get();
        WebView web = systemWebView(page);
        assertEquals(server.url() + "/files/lexiang/act/42.html", shadowOf(web).getLastLoadedUrl());

        // An array, so the lambda can record that the hide callback ran.
        final boolean[] hidden = {false};
        View video = new View(page);
        // Reports a full-screen video as the WebView does. The screen puts the view into fl_video
        // and turns to landscape.
        shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        FrameLayout full = (FrameLayout) page.findViewById(R.id.fl_video);
        assertEquals(video, full.getChildAt(0));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        // The back key removes the video view and calls the hide callback, and the screen stays
        // open.
        pressBack(page);
        assertEquals(0, full.getChildCount());
        assertTrue(hidden[0]);
        assertFalse(page.isFinishing());
    }
}
