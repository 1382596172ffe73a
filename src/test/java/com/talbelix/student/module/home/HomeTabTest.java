/*
 * Checks the home tab's school lists under Robolectric: what they hold on opening, the all-schools
 * and distance sorts, the filter screen, the brand school page, and the to-do count after a pull
 * to refresh. Every test logs in through HomeSteps first, with empty values everywhere except the
 * to-do test, and then opens the main screen on its home tab. Tests tap views and wait on adapter
 * counts. Screens a tap starts are read from the intent it sent, and only some of them are built.
 * The distance test puts a device location on LocationClient, which tearDown clears after every
 * test.
 */
package com.talbelix.student.module.home;

import static com.talbelix.student.module.home.HomeSteps.logIn;
import static com.talbelix.student.module.home.HomeSteps.next;
import static com.talbelix.student.module.home.HomeSteps.open;
import static com.talbelix.student.module.home.HomeSteps.openHome;
import static com.talbelix.student.module.home.HomeSteps.tap;
import static com.talbelix.student.module.home.HomeSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.home.activity.BrandSchoolActivity;
import com.talbelix.student.module.home.activity.SchoolDetailActivity;
import com.talbelix.student.module.home.activity.ShaiXuanActivity;
import com.talbelix.student.module.home.adapter.AllSchoolAdapter;
import com.talbelix.student.webview.CommonX5WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @After
    public void tearDown() {
        // Clears any location a test set, so the next test starts with none.
        LocationClient.setLocation(null);
    }

    @Test
    public void homeListsSchoolsAndTheFilterNarrowsTheList() throws Exception {
        logIn("", "", "");
        MainActivity main = openHome();
        final RecyclerView brand = (RecyclerView) main.findViewById(R.id.rl_school_brand);
        final RecyclerView studios = (RecyclerView) main.findViewById(R.id.rl_gold_coach);
        final RecyclerView schools = (RecyclerView) main.findViewById(R.id.rl_all_school);
        // The school list starts on the brand schools, a second after the page opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Before any sort is tapped, each of the three lists shows two entries.
        Waits.until(() -> brand.getAdapter().getItemCount() == 2 && studios.getAdapter().getItemCount() == 2
                && schools.getAdapter().getItemCount() == 2);
        Waits.answered();

        // The all-schools sort lists three schools.
        tap(main.findViewById(R.id.ll_search_all));
        Waits.until(() -> schools.getAdapter().getItemCount() == 3);
        Waits.answered();

        tap(main.findViewById(R.id.ll_shaixuan));
        ShaiXuanActivity filter = open(ShaiXuanActivity.class, next(ShaiXuanActivity.class));
        // Filter choices are clicked directly on the filter screen. Its result shows up in the
        // home screen's list, not on the filter screen.
        filter.findViewById(R.id.checkbox_place3).performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
        Waits.until(() -> schools.getAdapter().getItemCount() == 1);
        assertEquals("东方", ((AllSchoolAdapter) schools.getAdapter()).getItem(0).getShortName());

        tapRow(schools, 0);
        // The one filtered school is school 13.
        assertEquals("13", next(SchoolDetailActivity.class).getStringExtra("schoolId"));
        tapRow(studios, 0);
        // The "&" after 71 makes the check match id 71 exactly, so a link with id=710 would not
        // pass.
        assertTrue(next(CommonX5WebView.class).getStringExtra("link").contains("?id=71&"));
    }

    @Test
    public void distanceListsTheNearestSchoolsFromTheDevicePosition() throws Exception {
        // The position is set before login and before the home screen is built, so the home page
        // has it from the start.
        BDLocation here = new BDLocation();
        here.setLatitude(39.93);
        here.setLongitude(116.42);
        LocationClient.setLocation(here);
        logIn("", "", "");
        MainActivity main = openHome();
        final RecyclerView schools = (RecyclerView) main.findViewById(R.id.rl_all_school);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Waits.until(() -> schools.getAdapter().getItemCount() == 2);
        Waits.answered();

        tap(main.findViewById(R.id.ll_search_distance));
        Waits.until(() -> schools.getAdapter().getItemCount() == 3);
        AllSchoolAdapter list = (AllSchoolAdapter) schools.getAdapter();
        // Each name is followed by a space, so the three names give "阳光 长安 东方 " with a trailing
        // space.
        String order = "";
        for (int i = 0; i < 3; i++) {
            order += list.getItem(i).getShortName() + " ";
        }
        assertEquals("阳光 长安 东方 ", order);
        // tapRow measures and lays out the list when row 0 has no holder yet, which is what lets
        // the next line find a holder.
        tapRow(schools, 0);
        TextView distance = schools.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_distance);
        // The distance text is passed as the failure message. The leading space in " 2km" stops a
        // distance such as "12km" from passing.
        assertTrue(distance.getText().toString(), distance.getText().toString().endsWith(" 2km"));
    }

    @Test
    public void brandSchoolPageListsTheBrandSchools() throws Exception {
        logIn("", "", "");
        MainActivity main = openHome();
        tap(main.findViewById(R.id.tv_school_more));
        BrandSchoolActivity page = open(BrandSchoolActivity.class, next(BrandSchoolActivity.class));
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.rl_rv);
        // Two brand schools after the page's header.
        Waits.until(() -> list.getAdapter().getItemCount() == 3);
        // Row 0 is the header, so row 2 is the second brand school, school 12.
        tapRow(list, 2);
        assertEquals("12", next(SchoolDetailActivity.class).getStringExtra("schoolId"));
    }

    @Test
    public void pullToRefreshShowsTheNewToDoCount() throws Exception {
        // A logged-in student with a school is needed for the to-do count to become visible.
        logIn("13800000001", "11", "501");
        MainActivity main = openHome();
        final TextView count = (TextView) main.findViewById(R.id.tv_wait_count);
        Waits.until(() -> count.getVisibility() == View.VISIBLE);
        // The count before the refresh is kept as a number, and the test then waits for exactly
        // one more.
        final int before = Integer.parseInt(count.getText().toString());

        // The school sends the student a new to-do item.
        JsonObject item = StudentServer.start().table("pending").get(0).getAsJsonObject().deepCopy();
        item.addProperty("msgId", "799");
        item.addProperty("phone", "13800000001");
        item.addProperty("readStatus", "0");
        StudentServer.start().table("pending").add(item);

        pull(main.findViewById(R.id.smart_refresh_login));
        // Idling the main looper for two seconds lets delayed work from the refresh run before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Waits.until(() -> String.valueOf(before + 1).contentEquals(count.getText()));
    }

    /** A finger pulling the list down. */
    private static void pull(View layout) {
        // The finger goes down at y 10 and moves to y 60, then to y 900, 890 pixels below the
        // start. It lifts at y 900 with x fixed at 100, and events are spaced 10 ms apart.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 60, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 900, 0));
    }
}
