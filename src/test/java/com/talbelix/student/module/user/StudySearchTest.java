/*
 * Opens the study record from the user tab and checks its three pages: hours, exams and bookings.
 * Each page loads its own data, so the test waits for all of them before reading the first booking
 * row.
 */
package com.talbelix.student.module.user;

import static com.talbelix.student.module.user.UserScreens.list;
import static com.talbelix.student.module.user.UserScreens.open;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.module.user.activity.StudySearchActivity;
import com.talbelix.student.module.user.fragment.StudentKaoShiFragment;
import com.talbelix.student.module.user.fragment.StudentXueShiFragment;
import com.talbelix.student.module.user.fragment.StudentYueKeFragment;
import com.talbelix.student.module.user.model.AppointmentClassBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudySearchTest {

    @Test
    public void studyRecordShowsHoursExamsAndBookings() throws Exception {
        final StudySearchActivity study = open(UserScreens.userTab().findViewById(R.id.rl_study_search), StudySearchActivity.class);
        final RecyclerView exams = list(study, StudentKaoShiFragment.class, R.id.rl_kaoshi);
        final RecyclerView bookings = list(study, StudentYueKeFragment.class, R.id.rl_yueke);
        // The hours page is read through a text view, not a list, so its fragment is looked up
        // directly. get() throws if that fragment is not attached.
        final TextView sub2Total = (TextView) study.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StudentXueShiFragment).findFirst().get().getView().findViewById(R.id.sub2_1);

        // One wait covers all three pages, so no assertion runs before every page has loaded.
        Waits.until(() -> "16".contentEquals(sub2Total.getText()) && exams.getAdapter().getItemCount() == 2
                && bookings.getAdapter().getItemCount() == 2);
        // Booked hours are counted from the lesson records: the cancelled lesson is left out.
        AppointmentClassBean.DataBean sub2 = (AppointmentClassBean.DataBean) ((BaseQuickAdapter) bookings.getAdapter()).getItem(0);
        // The cast to the raw BaseQuickAdapter gives access to getItem, which RecyclerView.Adapter
        // lacks. Item 0 is the first subject's row.
        assertEquals("科目二", sub2.getSubjectName());
        // This total agrees with the 16 shown on the hours page.
        assertEquals("16", sub2.getAllCount());
        assertEquals("2", sub2.getAbsenceCount());
    }
}
