package com.talbelix.student.module.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.util.SharedPreferencesUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


/**
 * What the community tests share: the server, a logged-in student on the community tab, and the
 * user's gestures (tap a row's button, pull to refresh, scroll to the end, follow to the next screen).
 */
public abstract class CommunityCase {

    protected Application app;
    protected StudentServer server;

    @Before
    public void startServer() throws Exception {
        // Kept so that tests can read the server's tables, as with server.where.
        server = StudentServer.start();
        app = RuntimeEnvironment.getApplication();
        Waits.newStart();
    }

    /** Logs in with the phone and opens the community tab; waits until its two tabs are there. */
    protected MainActivity openCommunity(String phone) throws Exception {
        SharedPreferencesUtil.getInstance().putString("phone", phone);
        // Cleared so that the id userId() reads later is the one fetched for this phone.
        SharedPreferencesUtil.getInstance().putString("userId", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_community);
        main.getSupportFragmentManager().executePendingTransactions();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tb_communt);
        // Two tabs mark the end of the community tab's load.
        Waits.until(() -> tabs.getTabCount() == 2);
        return main;
    }

    protected static String userId() {
        return SharedPreferencesUtil.getInstance().getString("userId", "");
    }

    /** The started activity the app asked for next, which must be of the class. */
    protected Intent next(Class<?> type) {
        // Work posted by the last tap runs first, so any activity start it asks for is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // If nothing was started, this throws a NullPointerException rather than failing the
        // assertion.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static View row(RecyclerView list, int position) throws Exception {
        // A RecyclerView only binds rows near the screen, so the list is scrolled first and the
        // holder is polled until it is laid out.
        list.scrollToPosition(position);
        Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void tap(RecyclerView list, int position, int id) throws Exception {
        click(row(list, position).findViewById(id));
    }

    /** A tap, after which the main thread runs what it posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a second go by, as between two taps that the app takes only a second apart. */
    protected static void aSecondLater() throws InterruptedException {
        // A real sleep, which blocks the test thread for the whole second.
        Thread.sleep(1000);
    }

    /** Lets time pass on the main thread (delayed work such as a refresh's). */
    protected static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Pulls the layout down with a finger, as to refresh it. */
    protected static void pull(View layout) {
        // All events share the down time t. The moves run y = 20, 80 … 800, which is 14 steps,
        // each at t + y, and the finger lifts at t + 900. Three seconds then pass for the
        // refresh's delayed work.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 800; y += 60) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 800, 0));
        wait(3);
    }

    /** Scrolls the list to its last row and lets it come to rest. */
    protected static void scrollToEnd(RecyclerView list) {
        // The list must hold at least one item, or the target position is -1.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        wait(3);
    }

    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view showing the text in the window of the latest dialog. */
    protected static void press(String text) {
        // There must be a latest dialog showing the text. Otherwise this throws a
        // NullPointerException.
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item of the list in the latest dialog (an action sheet). */
    protected static void pick(int position) {
        ListView list = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null);
        // A fresh row view is built for the position, which also serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing the text (a list when the text is null) under the root. */
    protected static View find(View root, String text) {
        // The search is depth first and the first match wins. A null text matches the first
        // ListView; otherwise a TextView matches by content, styled or not.
        if (text == null ? root instanceof ListView
                : root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
