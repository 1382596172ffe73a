/*
 * Books a lesson from the home tab's date strip, checks the detail screen, the home list and the
 * server's lesson record, then cancels it and checks all three again. Last, it tries a lesson that
 * is already full and gets a refusal. The detail screen stays open while the cancel screen is
 * used, so its counts can be checked after the cancel. The list rows are read as beans through
 * SubDetailAdapter, not as views.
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

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.home.activity.AppointDetailActivity;
import com.talbelix.student.module.home.adapter.SubDetailAdapter;
import com.talbelix.student.module.home.model.ClassListBean;
import com.talbelix.student.module.user.activity.ApplyCancleCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppointTest {

    /**
     * Text of a TextView on the screen, as a String.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The bean behind a list row, read from the adapter so that no view has to be bound.
     */
    private static ClassListBean.DataBean.ListBean lesson(RecyclerView list, int row) {
        return ((SubDetailAdapter) list.getAdapter()).getItem(row);
    }

    /** The lesson record of the booking, as the server keeps it. */
    private static JsonObject record(String courseId) {
        // The first courseRecords entry whose courseId matches.
        return StudentServer.start().where("courseRecords", "courseId", courseId).get(0).getAsJsonObject();
    }

    @Test
    public void bookALessonThenCancelIt_aFullLessonCannotBeBooked() throws Exception {
        logIn("13800000008", "11", "508");
        MainActivity main = openHome();
        final ViewGroup dates = (ViewGroup) main.findViewById(R.id.ll_date);
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.rl_sub_list);
        // Today's lesson first.
        Waits.until(() -> dates.getChildCount() == 7 && list.getAdapter().getItemCount() == 1
                && "3001".equals(lesson(list, 0).getAppointmentId()));
        // The day after tomorrow: a full lesson, then one with places left.
        tap(dates.getChildAt(2));
        Waits.until(() -> list.getAdapter().getItemCount() == 2 && "3005".equals(lesson(list, 1).getAppointmentId()));
        // An isAppointment of -1 marks a lesson this student has not booked.
        assertEquals("-1", lesson(list, 1).getIsAppointment());

        tapRow(list, 1);
        final AppointDetailActivity detail = open(AppointDetailActivity.class, next(AppointDetailActivity.class));
        // Three places and none taken yet.
        Waits.until(() -> "3".equals(text(detail, R.id.tv_all_num)) && "0".equals(text(detail, R.id.tv_has_num)));
        tap(detail.findViewById(R.id.ToSubscribe));
        // After booking, 1 of 3 places is taken, so 2 remain, and the sign-in and cancel bar
        // shows.
        Waits.until(() -> "预约成功".equals(toast()) && "1".equals(text(detail, R.id.tv_has_num))
                && "2".equals(text(detail, R.id.tv_shengyu)) && detail.findViewById(R.id.LL_SignAndCacel).getVisibility() == View.VISIBLE);
        // The booking tab shows it too.
        Waits.until(() -> "0".equals(lesson(list, 1).getIsAppointment()) && "1".equals(lesson(list, 1).getAppointmentNum()));
        // It is the student's lesson record, still to be taken (待上课 in the user's lesson records).
        assertEquals(0, record("3005-508").get("status").getAsInt());

        // Cancel needs a reason: the first option of rg_s is chosen, then confirmed.
        tap(detail.findViewById(R.id.Cacel));
        ApplyCancleCourseActivity cancel = open(ApplyCancleCourseActivity.class, next(ApplyCancleCourseActivity.class));
        tap(((ViewGroup) cancel.findViewById(R.id.rg_s)).getChildAt(0));
        tap(cancel.findViewById(R.id.btn_confirm));
        Waits.until(() -> "取消成功".equals(toast()) && "0".equals(text(detail, R.id.tv_has_num))
                && detail.findViewById(R.id.ToSubscribe).getVisibility() == View.VISIBLE);
        // The row goes back to not booked, with a count of 0.
        Waits.until(() -> "-1".equals(lesson(list, 1).getIsAppointment()) && "0".equals(lesson(list, 1).getAppointmentNum()));
        // The same record is kept after the cancel, and its status changes from 0 to 10.
        assertEquals(10, record("3005-508").get("status").getAsInt());

        tapRow(list, 0);
        final AppointDetailActivity full = open(AppointDetailActivity.class, next(AppointDetailActivity.class));
        // The full lesson: 1 place, and 1 taken.
        Waits.until(() -> "1".equals(text(full, R.id.tv_all_num)) && "1".equals(text(full, R.id.tv_has_num)));
        tap(full.findViewById(R.id.ToSubscribe));
        Waits.until(() -> "该课程已约满".equals(toast()));
        // The refused booking leaves the count at 1.
        assertEquals("1", lesson(list, 0).getAppointmentNum());
    }
}
