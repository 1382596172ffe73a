package com.talbelix.student.module.home.theory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.activity.SplashActivity;
import com.talbelix.student.module.home.activity.theory.SubjectOneFourActivity;
import com.talbelix.student.module.home.activity.theory.exercise.fragment.AnswerFragment;
import com.talbelix.student.util.SharedPreferencesUtil;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The way a user reaches the theory screens: the launcher, the main screen, the home tab's
 * "模拟学习" page, then a subject's page; each next screen from the Intent the previous one started.
 */
final class Theory {

    private Theory() {
    }

    /**
     * Everything Theory builds starts here, so StudentServer runs and Waits is reset before any
     * screen exists.
     */
    static Application app() {
        StudentServer.start();
        Waits.newStart();
        return RuntimeEnvironment.getApplication();
    }

    /** A student (the home tab shows the theory page to students) at the launcher, with every
     * permission granted, up to the main screen. */
    static MainActivity start() throws Exception {
        Application app = app();
        // The phone and school id are stored before the launcher runs, so every screen in the flow
        // starts with them already set.
        SharedPreferencesUtil.getInstance().putString("phone", "13800000001");
        SharedPreferencesUtil.getInstance().putString("schoolId", "11");
        // Granted before the launcher starts, so no permission request stops the way to the main
        // screen.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // The launcher starts the main screen only after a delay. 1.6 s of main-looper time lets
        // that start happen before next() reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // The main screen is built from the launcher's own Intent, not a new one.
        return Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).setup().get();
    }

    /** The subject's page (1 or 4) opened from the home tab's theory page. */
    static SubjectOneFourActivity subject(int subject) throws Exception {
        MainActivity main = start();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2);
        // An empty commonUrl counts as not stored yet. The subject is tapped only after a
        // non-empty one is stored.
        Waits.until(() -> !SharedPreferencesUtil.getInstance().getString("commonUrl", "").isEmpty());
        // Any subject other than 1 taps subject four's entry.
        click(main, subject == 1 ? R.id.ll_subject_one : R.id.ll_subject_four);
        return open(SubjectOneFourActivity.class);
    }

    /** A tap, a while after the last one. */
    static void click(Activity activity, int id) throws Exception {
        Waits.nextTap();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a list's row, a while after the last tap. */
    static void clickRow(RecyclerView list, int row) {
        Waits.nextTap();
        tap(list, row);
    }

    /** A tap on a list's row. */
    static void tap(RecyclerView list, int row) {
        // A list here has no size until it is measured and laid out. Without this, no row has a
        // view holder and the tap throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Only rows inside the 1080×1920 area get a holder. A row further down gives null here.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the question on a page of an answer screen with the option at that index. */
    static void answer(FragmentActivity screen, int page, int option) {
        tap((RecyclerView) page(screen, page).findViewById(R.id.fragment_answer_lv), option);
    }

    /** Answers the question on a page right or wrong, from the answer the page holds ("B", "A、C、"). */
    static void answer(FragmentActivity screen, int page, boolean right) {
        View view = page(screen, page);
        RecyclerView options = (RecyclerView) view.findViewById(R.id.fragment_answer_lv);
        // The 、 separators are dropped, so each remaining letter is one option, e.g. "A、C、"
        // becomes "AC".
        String answer = ((TextView) view.findViewById(R.id.answer_answer)).getText().toString().replace("、", "");
        // A hidden confirm button means one tap answers. The wrong pick is row 1 when the answer
        // starts with A and row 0 otherwise, e.g. "C" taps row 0 and "A" taps row 1.
        if (view.findViewById(R.id.confirm_answer).getVisibility() != View.VISIBLE) {
            tap(options, right ? answer.charAt(0) - 'A' : answer.charAt(0) == 'A' ? 1 : 0);
            return;
        }
        // With a confirm button, every letter of a right answer is tapped, e.g. "AC" taps rows 0
        // and 2. A wrong answer taps only the first letter.
        for (char letter : (right ? answer : answer.substring(0, 1)).toCharArray()) {
            tap(options, letter - 'A');
        }
        view.findViewById(R.id.confirm_answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns an answer screen to a page and gives that page's view. */
    static View page(FragmentActivity screen, int page) {
        ((ViewPager) screen.findViewById(R.id.answer_vp)).setCurrentItem(page, false);
        // Runs the transactions from the page turn now, so the fragment list below already holds
        // the new page.
        screen.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Neighbouring pages stay alive in the pager. Only the current page's fragment has its
            // menu visible.
            if (fragment instanceof AnswerFragment && fragment.isMenuVisible()) {
                return fragment.getView();
            }
        }
        // Null when no answer page is showing. Callers then fail on findViewById.
        return null;
    }

    /** The page of an answer screen whose question starts with the text. */
    static int pageOf(FragmentActivity screen, String question) {
        // The page count is never checked, so the question must be on some page.
        for (int page = 0; ; page++) {
            if (((TextView) page(screen, page).findViewById(R.id.tv_title_dati)).getText().toString().trim().startsWith(question)) {
                return page;
            }
        }
    }

    /** The Intent the app started last, which must be for the given screen. */
    static Intent next(Class<? extends Activity> screen) {
        // Reading the Intent also removes it, so each started screen can be fetched once. If
        // nothing was started, the next line throws on null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Builds the screen the app started last. */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, next(screen)).setup().get();
    }
}
