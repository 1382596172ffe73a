package com.talbelix.student.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/**
 * Steps the home tab's tests share: the student the app has logged in, the main screen on its
 * home tab, the screen a tap started, taps.
 */
final class HomeSteps {

    private HomeSteps() {
    }

    /** Starts the server and logs in (empty values: nobody), as the login screen stores it. */
    static void logIn(String phone, String schoolId, String studentId) throws Exception {
        // Must run before openHome, because the home screen reads these values when it is built.
        StudentServer.start();
        Waits.newStart();
        SharedPreferencesUtil.getInstance().putString("phone", phone);
        SharedPreferencesUtil.getInstance().putString("schoolId", schoolId);
        SharedPreferencesUtil.getInstance().putString("studentId", studentId);
    }

    static MainActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_home);
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    /**
     * Taps a view as a user does, a while after the previous tap: TbUtil's one-second guard and
     * ButterKnife's one-click-per-frame guard, both static, have let go (a test that ends right
     * after a tap leaves them set for the next one).
     */
    static void tap(View view) {
        Waits.nextTap();
        view.performClick();
        // Runs what the click posted on the main looper, so started screens and toasts can be seen
        // when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of a list, as its adapter's click listener gets it. */
    static void tapRow(RecyclerView list, int position) {
        // A row with no holder gets a layout pass of exactly 1080 × 5000 px. A row beyond that
        // still has none, and tap then throws.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            row = list.findViewHolderForAdapterPosition(position);
        }
        tap(row.itemView);
    }

    /** The screen the last tap started, which must be of the class given. */
    static Intent next(Class<? extends Activity> screen) {
        // Removes the intent from the queue. A second call gets the next started screen, or null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The screen is created, started and resumed before it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
