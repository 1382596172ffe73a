/*
 * Drives the home tab's course search under Robolectric. A logged-in student opens the search
 * screen from the home page and is refused a search with no date. The student then picks the first
 * coach from a popup list and tomorrow from a date dialog, and the test checks what the result
 * screen lists per subject. Login, taps and the next started screen come from HomeSteps. The two
 * private helpers walk a dialog's view tree to reach its number wheels and its confirm button
 * without using the dialog's layout ids.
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

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.home.activity.CourseSearchActivity;
import com.talbelix.student.module.home.activity.CourseSearchResultActivity;
import com.talbelix.student.module.home.adapter.SubDetailAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseSearchTest {

    @Test
    public void searchACoachsLessonsOnADay() throws Exception {
        logIn("13800000008", "11", "508");
        MainActivity main = openHome();
        tap(main.findViewById(R.id.ll_search));
        // next() asserts that the tap just made started this class, and its intent is then used to
        // build that screen, so the tap must come first.
        final CourseSearchActivity search = open(CourseSearchActivity.class, next(CourseSearchActivity.class));
        tap(search.findViewById(R.id.btn_search));
        // Searching before any date is chosen gives only this prompt toast and starts no result
        // screen.
        assertEquals("请先选择查询日期", toast());

        // The coach: the first of the school's coaches.
        Waits.until(() -> {
            // The tap sits inside the condition, so each check of it taps again until a popup
            // window exists.
            tap(search.findViewById(R.id.ll_name));
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // Row 0 of the popup's list is the first of the school's coaches.
        tapRow((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rl_car), 0);
        assertEquals("张教练", ((TextView) search.findViewById(R.id.et_coach_name)).getText().toString());
        // The day: tomorrow.
        tap(search.findViewById(R.id.ll_date));
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected in view-tree order, and the next three lines rely on that order
        // being year, month, day.
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so the 31st of January gives the 1st of
        // February.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        wheels.get(0).setValue(tomorrow.get(Calendar.YEAR));
        // Calendar months count from zero: a January date gives MONTH 0, so the month wheel is set
        // to 1.
        wheels.get(1).setValue(tomorrow.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(tomorrow.get(Calendar.DAY_OF_MONTH));
        tap(confirm(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        tap(search.findViewById(R.id.btn_search));

        CourseSearchResultActivity result = open(CourseSearchResultActivity.class, next(CourseSearchResultActivity.class));
        final RecyclerView subjects = (RecyclerView) result.findViewById(R.id.rl_subType);
        final RecyclerView lessons = (RecyclerView) result.findViewById(R.id.rl_sub_list);
        // That day 张教练 has a lesson of 科目二; the lesson of 科目三 is another coach's.
        Waits.until(() -> subjects.getAdapter().getItemCount() == 2 && lessons.getAdapter().getItemCount() == 1);
        // The only lesson left for this coach on that day is the one with appointment id 3002.
        assertEquals("3002", ((SubDetailAdapter) lessons.getAdapter()).getItem(0).getAppointmentId());
        // Row 1 is the second subject, for which this coach has no lesson on that day.
        tapRow(subjects, 1);
        Waits.until(() -> lessons.getAdapter().getItemCount() == 0);
    }

    /**
     * Collects, depth first and in child order, every NumberPicker under the view. It does not
     * descend into a NumberPicker it has already collected.
     */
    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Returns the first TextView, depth first, whose text is "确定", or null. It skips the inside of
     * NumberPickers, whose own text fields show wheel values, so only a button outside the wheels
     * can match.
     */
    private static View confirm(View view) {
        if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = confirm(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
