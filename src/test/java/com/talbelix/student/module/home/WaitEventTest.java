/*
 * Drives the home screen's to-do list and complaint screens under Robolectric, using the HomeSteps
 * helpers to log in, open the home tab, tap an entry, and build the next screen from the Intent
 * the program started. Lists and counters fill in after server answers arrive, so each check polls
 * through Waits.until rather than reading once. The first test follows one attendance item from
 * the home badge, through the list and the detail Intent, to confirmation and a badge that
 * disappears. The second test checks the page size and the second page loaded at the bottom. The
 * third test checks the complaint list's order and what its phone buttons do.
 */
package com.talbelix.student.module.home;

import static com.talbelix.student.module.home.HomeSteps.logIn;
import static com.talbelix.student.module.home.HomeSteps.next;
import static com.talbelix.student.module.home.HomeSteps.open;
import static com.talbelix.student.module.home.HomeSteps.openHome;
import static com.talbelix.student.module.home.HomeSteps.tap;
import static com.talbelix.student.module.home.HomeSteps.tapRow;
import static com.talbelix.student.module.home.HomeSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.home.activity.AppointDetailActivity;
import com.talbelix.student.module.home.activity.TouSuActivity;
import com.talbelix.student.module.home.activity.WaitEventActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Robolectric runs the Android views, toasts and main looper on the JVM, so the screens can be
 * built and tapped without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitEventTest {

    @Test
    public void toDoListRecordsAttendanceAndReadingLowersTheCount() throws Exception {
        logIn("13800000008", "11", "508");
        MainActivity main = openHome();
        final TextView count = (TextView) main.findViewById(R.id.tv_wait_count);
        // The badge must first show exactly "1", so the final wait for it to go away proves that
        // confirming this one item cleared it.
        Waits.until(() -> count.getVisibility() == View.VISIBLE && "1".contentEquals(count.getText()));

        tap(main.findViewById(R.id.rl_daiban));
        // The Intent the tap started is taken back and used to build the screen, so the screen
        // sees the same extras the program sent.
        WaitEventActivity waits = open(WaitEventActivity.class, next(WaitEventActivity.class));
        final RecyclerView list = (RecyclerView) waits.findViewById(R.id.rl_rv);
        // The adapter fills after the server answers, so the count of two is polled rather than
        // read once.
        Waits.until(() -> list.getAdapter().getItemCount() == 2);
        Waits.answered();
        // Tapping the first row must start the lesson detail for appointment 3002, with enterType
        // 2 as the entry mode.
        tapRow(list, 0);
        Intent lesson = next(AppointDetailActivity.class);
        assertEquals("3002", lesson.getStringExtra("appointmentId"));
        assertEquals(2, lesson.getIntExtra("enterType", 0));

        // The attendance item: the student confirms the lesson took place.
        Waits.answered();
        // The row's holder exists only once it is laid out, and findViewHolderForAdapterPosition
        // returns null before that; the operate bar must be visible on an unconfirmed item.
        final View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_opreate).getVisibility());
        // The confirm tap sends the attendance to the server; the wait below checks both the toast
        // and the rebuilt row with its operate bar gone.
        tap(row.findViewById(R.id.btn_yes_class));
        // The list reloads: its rows are laid out anew (no row until then).
        Waits.until(() -> "已确认上课".equals(toast()) && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_opreate).getVisibility() == View.GONE);
        // Read now, so the home tab counts no to-do item.
        Waits.until(() -> count.getVisibility() != View.VISIBLE);
    }

    @Test
    public void toDoListShowsEightItemsAndTheNextPageAtTheBottom() throws Exception {
        logIn("13800000009", "12", "509");
        MainActivity main = openHome();
        tap(main.findViewById(R.id.rl_daiban));
        WaitEventActivity waits = open(WaitEventActivity.class, next(WaitEventActivity.class));
        final RecyclerView list = (RecyclerView) waits.findViewById(R.id.rl_rv);
        // The first page holds eight items, and the wait lasts until all eight have arrived.
        Waits.until(() -> list.getAdapter().getItemCount() == 8);
        // Scrolled to the bottom once page 2, fetched ahead, is back, the ninth item shows.
        Waits.answered();
        // Scrolling to the last index (8 - 1 = 7) reaches the bottom, where the list shows what
        // the next page brought.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Advancing the main looper clock by one second lets the smooth scroll and any posted
        // callbacks run before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Nine is the eight items of page one plus the single item of page two.
        assertEquals(9, list.getAdapter().getItemCount());
    }

    @Test
    public void complaintListsThePlatformLineFirstAndDialsASchool() throws Exception {
        logIn("13800000008", "11", "508");
        MainActivity main = openHome();
        tap(main.findViewById(R.id.tv_tousu));
        TouSuActivity complaint = open(TouSuActivity.class, next(TouSuActivity.class));
        final ListView list = (ListView) complaint.findViewById(R.id.lv_drivers);
        // Four rows are expected: the platform hotline and three schools.
        Waits.until(() -> list.getAdapter().getCount() == 4);
        String[] names = new String[4];
        for (int i = 0; i < 4; i++) {
            // Passing a null convertView makes the adapter inflate and bind a fresh row for
            // position i, so the name is read even for rows not on screen.
            names[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_school_name)).getText().toString();
        }
        // 平台热线, then the schools by pinyin: Chang'an, Dongfang, Yangguang.
        assertEquals("平台投诉热线,长安驾校,东方驾校,阳光驾校", String.join(",", names));

        // The third row's school has no bound number, so its phone tap only shows a toast and
        // starts nothing.
        tap(list.getAdapter().getView(2, null, list).findViewById(R.id.iv_phone));
        assertEquals("驾校未绑定号码", toast());
        tap(list.getAdapter().getView(3, null, list).findViewById(R.id.iv_phone));
        // The fourth row's phone tap starts a dial screen, and its data is the school's number as
        // a tel: URI.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:010-61234567", dial.getDataString());
    }
}
