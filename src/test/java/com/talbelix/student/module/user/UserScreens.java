package com.talbelix.student.module.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.util.SharedPreferencesUtil;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/**
 * What the user-screen tests share: the logged-in student of these tests (seed rows of its own),
 * the user tab, and following the screens it opens.
 */
final class UserScreens {

    /** The student of the user-screen tests; its seed rows are used by no other test. */
    static final String PHONE = "13800000012";

    /**
     * Only static helpers; no instances.
     */
    private UserScreens() {
    }

    /** Starts the server, logs the student in as the login screen does, and opens the user tab. */
    static MainActivity userTab() throws Exception {
        // The login prefs are written before MainActivity is built, so it starts with the student
        // logged in.
        StudentServer.start();
        Waits.newStart();
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance();
        prefs.putString("phone", PHONE);
        prefs.putString("studentId", "512");
        prefs.putString("schoolId", "11");
        prefs.putString("classId", "31");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_user);
        // Runs the tab switch now, so the user page's views exist when this returns.
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    /** Clicks a view as a user does, past the app's one-second guard against double taps. */
    static void click(View view) throws Exception {
        Waits.nextTap();
        view.performClick();
    }

    /** Clicks the view and builds the screen it opens, checking which one. */
    static <T extends Activity> T open(View view, Class<T> screen) throws Exception {
        click(view);
        return follow(screen);
    }

    /** Builds the screen the app has just started, checking which one. */
    static <T extends Activity> T follow(Class<T> screen) {
        // Takes the started intent off the queue; a second follow sees the next one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built with the started intent, so its extras reach the screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The list a page of a screen shows: the view of that id in the page's fragment. */
    static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> page, int id) {
        // The first fragment of the class wins. Its view must already be created.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return (RecyclerView) fragment.getView().findViewById(id);
            }
        }
        // Fails the test when the screen has no such page.
        throw new AssertionError("no page " + page.getName());
    }

    /** A row of the list, laid out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        // Lay out, scroll, then lay out again, so the row at the position has a view holder.
        // Without that, findViewHolderForAdapterPosition gives null.
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.scrollToPosition(position);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickItem(RecyclerView list, int position) throws Exception {
        click(row(list, position));
    }

    static String toast() {
        // Text of the latest toast of the test, or null when none was shown.
        return ShadowToast.getTextOfLatestToast();
    }
}
