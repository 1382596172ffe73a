/*
 * Tests the main screen's find tab against StudentServer: its icon entries, the news and activity
 * lists, brand schools and pull to refresh. Each test starts the server, resets the app's statics
 * with Waits.newStart and builds fresh activities. The helpers tap, next and openFindTab are
 * public and static; tap waits 1.1 s because taps within a second of each other are dropped.
 */
package com.talbelix.student.module.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.find.activity.HuoDongActivity;
import com.talbelix.student.module.find.activity.ZiXunActivity;
import com.talbelix.student.module.find.fragment.FindFragment;
import com.talbelix.student.module.home.activity.BrandSchoolActivity;
import com.talbelix.student.module.home.activity.SchoolDetailActivity;
import com.talbelix.student.webview.CommonX5WebView;
import com.talbelix.student.webview.ZiXunX5WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FindTest {

    private Application app;

    @Before
    public void setUp() {
        StudentServer.start();
        // Clears statics left by earlier tests in this JVM (tap guards, toast, database helpers,
        // event bus) before any activity is built.
        Waits.newStart();
        app = RuntimeEnvironment.getApplication();
    }

    /** The find tab of the main screen, once the server's icons are shown. */
    public static MainActivity openFindTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_find);
        // The fragment switch is applied now, so the tab's views exist before findViewById.
        main.getSupportFragmentManager().executePendingTransactions();
        final RecyclerView icons = (RecyclerView) main.findViewById(R.id.rl_top);
        // The server's four icons mark the tab as loaded.
        Waits.until(() -> icons.getAdapter().getItemCount() == 4);
        return main;
    }

    /** Taps a row of a list as a user does: a second after the last tap (faster ones are dropped). */
    public static void tap(RecyclerView list, int position) throws Exception {
        // 1100 ms is past the app's one-second guard against fast taps.
        Thread.sleep(1100);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        // Without a measure and layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null; rows are bound only within the 1080
        // x 5000 px area.
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The screen the last tap started, built from the intent it was started with. */
    public static <T extends Activity> T next(Class<T> type) {
        // Pops the next started intent from the application, so each call takes the intents in the
        // order they were started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built and set up from that same intent, so its extras reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void iconEntriesOpenTheNewsListTheActivitiesTheBrandSchoolsAndTheirWebPage() throws Exception {
        RecyclerView icons = (RecyclerView) openFindTab().findViewById(R.id.rl_top);

        tap(icons, 0);
        assertEquals(ZiXunActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(icons, 1);
        assertEquals(HuoDongActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(icons, 2);
        assertEquals(BrandSchoolActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // An entry whose link is a web address opens it with the entry's name.
        tap(icons, 3);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonX5WebView.class.getName(), web.getComponent().getClassName());
        assertEquals("学车指南", web.getStringExtra("title"));
    }

    @Test
    public void newsListShowsAllTheServersNewsAndOpensOneInItsPage() throws Exception {
        tap((RecyclerView) openFindTab().findViewById(R.id.rl_top), 0);
        ZiXunActivity news = next(ZiXunActivity.class);
        final RecyclerView list = (RecyclerView) news.findViewById(R.id.rl_rv);

        // All three news items, not only the two of the find tab.
        Waits.until(() -> list.getAdapter().getItemCount() == 3);
        // Row 2 is the third item, which only this full list shows.
        tap(list, 2);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ZiXunX5WebView.class.getName(), page.getComponent().getClassName());
        assertEquals("如何准备科目一考试", page.getStringExtra("title"));
        assertEquals("23", page.getStringExtra("id"));
        assertEquals("技巧", page.getStringExtra("tip"));
        assertEquals("2026-11-02", page.getStringExtra("time"));
    }

    @Test
    public void activityListShowsTheServersActivitiesAndOpensOneInItsPage() throws Exception {
        tap((RecyclerView) openFindTab().findViewById(R.id.rl_top), 1);
        HuoDongActivity activities = next(HuoDongActivity.class);
        final RecyclerView list = (RecyclerView) activities.findViewById(R.id.rl_rv);

        Waits.until(() -> list.getAdapter().getItemCount() == 2);
        tap(list, 1);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonX5WebView.class.getName(), page.getComponent().getClassName());
        assertEquals("安全驾驶公开课", page.getStringExtra("title"));
        // The link is passed on as stored on the server, a relative path.
        assertEquals("/files/lexiang/act/42.html", page.getStringExtra("link"));
    }

    @Test
    public void brandSchoolEntriesOpenTheHomeScreens() throws Exception {
        MainActivity main = openFindTab();
        final RecyclerView schools = (RecyclerView) main.findViewById(R.id.rl_school_brand);
        Waits.until(() -> schools.getAdapter().getItemCount() == 2);

        // The earlier taps' one-second guard must pass before this click.
        Thread.sleep(1100);
        // What the binding's click calls (ButterKnife's one-click-per-pass flag is static: a click
        // of an earlier test whose pass never ran would drop this one).
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // The click is sent to the find fragment among the activity's fragments.
            if (tab instanceof FindFragment) {
                ((FindFragment) tab).viewClick(main.findViewById(R.id.tv_more_school));
            }
        }
        assertEquals(BrandSchoolActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(schools, 0);
        Intent school = shadowOf(app).getNextStartedActivity();
        assertEquals(SchoolDetailActivity.class.getName(), school.getComponent().getClassName());
        // The school row passes its id as schoolId.
        assertEquals("11", school.getStringExtra("schoolId"));
    }

    @Test
    public void pullToRefreshShowsWhatTheServerHasNow() throws Exception {
        MainActivity main = openFindTab();
        final RecyclerView news = (RecyclerView) main.findViewById(R.id.rl_jpzx);
        Waits.until(() -> news.getAdapter().getItemCount() == 2);
        JsonObject added = new JsonObject();
        for (String key : new String[]{"title", "title_url", "picture_size", "lable", "content", "date"}) {
            // Every field the server stores is present, empty unless set below.
            added.addProperty(key, "");
        }
        added.addProperty("id", "29");
        added.addProperty("title", "年底考场开放时间");
        // With home set the item is expected on the tab's news list, taking it from 2 to 3.
        added.addProperty("home", true);
        // Added to the running server's news table, so the next request returns it.
        StudentServer.start().table("news").add(added);
        try {
            pull(main.findViewById(R.id.smart_refresh));
            // The tab asks again two seconds after the pull.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            Waits.until(() -> news.getAdapter().getItemCount() == 3);
        } finally {
            // Removed in finally so other tests see the original table.
            StudentServer.start().table("news").remove(added);
        }
    }

    /** The main screen closed within two seconds of a pull: the tab asks nothing for the closed screen. */
    @Test
    public void aScreenClosedRightAfterAPullReloadsNothing() throws Exception {
        // The controller is kept to drive the lifecycle by hand.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioGroup) controller.get().findViewById(R.id.rg_main)).check(R.id.rb_find);
        controller.get().getSupportFragmentManager().executePendingTransactions();
        pull(controller.get().findViewById(R.id.smart_refresh));
        // Destroyed before the tab's delayed reload is due.
        controller.pause().stop().destroy();
        // Runs the delayed reload's time; the test passes when nothing fails for the closed
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    private static void pull(View refresh) {
        // One timestamp serves the whole gesture; only the positions change.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves from y 40 to 800 in 40 px steps, 20 events, a drag long enough to trigger the
        // refresh.
        for (int y = 40; y <= 800; y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 800, 0));
    }
}
