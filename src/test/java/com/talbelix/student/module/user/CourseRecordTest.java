/*
 * Checks the lesson-records screen against the test server, covering its whole list, four filtered
 * lists and the actions on a lesson. Those actions are cancelling a booking, confirming a lesson
 * took place, evaluating it and viewing an evaluation. setUp opens the screen and waits until the
 * whole list has as many rows as the server holds for student id 512. Tests then find lessons by
 * courseRecordId instead of by row. States are compared through TbUtil.formateCourseStatus, which
 * maps a status and an isEvaluation flag to the label that each list uses.
 */
package com.talbelix.student.module.user;

import static com.talbelix.student.module.user.UserScreens.click;
import static com.talbelix.student.module.user.UserScreens.clickItem;
import static com.talbelix.student.module.user.UserScreens.follow;
import static com.talbelix.student.module.user.UserScreens.list;
import static com.talbelix.student.module.user.UserScreens.open;
import static com.talbelix.student.module.user.UserScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.module.home.activity.AppointDetailActivity;
import com.talbelix.student.module.user.activity.ApplyCancleCourseActivity;
import com.talbelix.student.module.user.activity.CourseEvaluateActivity;
import com.talbelix.student.module.user.activity.CourseRecordActivity;
import com.talbelix.student.module.user.activity.CourseRecordDetailActivity;
import com.talbelix.student.module.user.fragment.AllCourseFragment;
import com.talbelix.student.module.user.fragment.CancleCourseFragment;
import com.talbelix.student.module.user.fragment.QueQingFragment;
import com.talbelix.student.module.user.fragment.WaitConfirmFragment;
import com.talbelix.student.module.user.fragment.WaitEvaluteFragment;
import com.talbelix.student.module.user.model.CourseRecordBean.DataBean.ListBean;
import com.talbelix.student.util.TbUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseRecordTest {

    /**
     * The records screen; the cancel test replaces it with a freshly opened one.
     */
    private CourseRecordActivity records;
    /**
     * The 全部 list of the screen built in setUp.
     */
    private RecyclerView all;

    @Before
    public void setUp() throws Exception {
        records = open(UserScreens.userTab().findViewById(R.id.ll_kcjl), CourseRecordActivity.class);
        all = list(records, AllCourseFragment.class, R.id.rl_course_record);
        Waits.until(() -> all.getAdapter().getItemCount() == StudentServer.start().where("courseRecords", "studentId", "512").size());
    }

    /**
     * The cast relies on the adapter holding ListBean items.
     */
    private static ListBean record(RecyclerView list, int position) {
        return (ListBean) ((BaseQuickAdapter) list.getAdapter()).getItem(position);
    }

    /**
     * A linear search by courseRecordId that returns -1 when the lesson isn't listed. The waits
     * below use this to see a lesson leave or join a list.
     */
    private static int position(RecyclerView list, String courseRecordId) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (record(list, i).getCourseRecordId().equals(courseRecordId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Taps the lesson's row in the whole list and builds the detail screen it starts. The lesson
     * must be listed there.
     */
    private CourseRecordDetailActivity detail(String courseRecordId) throws Exception {
        clickItem(all, position(all, courseRecordId));
        return follow(CourseRecordDetailActivity.class);
    }

    /**
     * Lays the bar out 500 wide so that it has a width, then taps at the x for the star count. For
     * 4 stars the x is 500 × 4 / 5 − 1 = 399. The − 1 keeps 5 stars at 499, inside the view.
     */
    private static void rate(View ratingBar, float stars) {
        ratingBar.layout(0, 0, 500, 80);
        float x = ratingBar.getWidth() * stars / 5 - 1;
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and y = 40, the middle of the 80-pixel-high bar.
        ratingBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 40, 0));
        ratingBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 40, 0));
    }

    @Test
    public void eachListShowsTheLessonsOfItsState() throws Exception {
        // The pages and states lists are paired by index. The first page may show either
        // confirmation state, and each other page shows one state.
        List<Class<? extends Fragment>> pages = Arrays.asList(WaitConfirmFragment.class, WaitEvaluteFragment.class,
                QueQingFragment.class, CancleCourseFragment.class);
        List<List<String>> states = Arrays.asList(Arrays.asList("待教练确认", "待学员确认"), Arrays.asList("待评价"),
                Arrays.asList("缺勤"), Arrays.asList("已取消"));
        int shown = 0;
        for (int page = 0; page < pages.size(); page++) {
            final RecyclerView list = list(records, pages.get(page), R.id.rl_course_record);
            // Each filtered list loads on its own, and the test needs at least one lesson in every
            // state.
            Waits.until(() -> list.getAdapter().getItemCount() > 0);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                ListBean record = record(list, i);
                assertTrue(states.get(page).contains(TbUtil.formateCourseStatus(record.getStatus(), record.getIsEvaluation())));
            }
            shown += list.getAdapter().getItemCount();
        }
        // The lessons still to come and the finished ones are in the whole list only.
        int others = 0;
        for (int i = 0; i < all.getAdapter().getItemCount(); i++) {
            String state = TbUtil.formateCourseStatus(record(all, i).getStatus(), record(all, i).getIsEvaluation());
            // Lessons still to come or finished belong to no filtered page, so they are counted
            // from the whole list.
            others += "待上课".equals(state) || "已完成".equals(state) ? 1 : 0;
        }
        // The whole list's count must equal the filtered rows plus those two states.
        assertEquals(all.getAdapter().getItemCount(), shown + others);
    }

    @Test
    public void cancellingABookedLessonMovesItToTheCancelledList() throws Exception {
        // Lesson 5108's row opens the booking screen, not the record detail, so it is followed by
        // hand.
        clickItem(all, position(all, "5108"));
        final AppointDetailActivity booking = follow(AppointDetailActivity.class);
        // Waits until the booking has loaded from the server before tapping cancel.
        Waits.until(() -> "刘教练".contentEquals(((TextView) booking.findViewById(R.id.tv_coach_name)).getText()));
        ApplyCancleCourseActivity cancel = open(booking.findViewById(R.id.Cacel), ApplyCancleCourseActivity.class);
        click(cancel.findViewById(R.id.btn_confirm));
        // Confirming with no reason chosen only shows a toast.
        assertEquals("请您选择取消原因", toast());

        RadioGroup reasons = (RadioGroup) cancel.findViewById(R.id.rg_s);
        // Checking the group's first child by its id selects a reason.
        reasons.check(reasons.getChildAt(0).getId());
        click(cancel.findViewById(R.id.btn_confirm));

        Waits.until(cancel::isFinishing);
        // Event 10014 reloads the booking: nothing is left to sign in or cancel.
        Waits.until(() -> booking.findViewById(R.id.LL_SignAndCacel).getVisibility() == View.GONE);
        // A new records screen is opened so that its lists load the server's current state.
        records = open(UserScreens.userTab().findViewById(R.id.ll_kcjl), CourseRecordActivity.class);
        final RecyclerView cancelled = list(records, CancleCourseFragment.class, R.id.rl_course_record);
        Waits.until(() -> position(cancelled, "5108") >= 0);
    }

    @Test
    public void lessonStatesFollowStatusAndEvaluation() {
        // Each pair shows that the label depends on both arguments. The finished case is the only
        // one here with isEvaluation 1.
        assertEquals("待上课", TbUtil.formateCourseStatus(0, 0));
        assertEquals("待教练确认", TbUtil.formateCourseStatus(4, 0));
        assertEquals("待学员确认", TbUtil.formateCourseStatus(5, 0));
        assertEquals("待评价", TbUtil.formateCourseStatus(6, 0));
        assertEquals("已完成", TbUtil.formateCourseStatus(2, 1));
        assertEquals("缺勤", TbUtil.formateCourseStatus(7, 0));
        assertEquals("已取消", TbUtil.formateCourseStatus(10, 0));
    }

    @Test
    public void confirmingALessonTookPlaceMakesItWaitForItsEvaluation() throws Exception {
        CourseRecordDetailActivity detail = detail("5101");
        // Lesson 5101 waits for the student, so the button offers to confirm that it took place.
        assertEquals("待学员确认", ((TextView) detail.findViewById(R.id.tv_course_type)).getText().toString());
        Button confirm = (Button) detail.findViewById(R.id.btn_confirm);
        assertEquals("确认已上课", confirm.getText().toString());

        click(confirm);

        // After the detail closes, the server record's status and isEvaluation must map to the
        // label for waiting for evaluation.
        Waits.until(detail::isFinishing);
        JsonObject record = StudentServer.start().where("courseRecords", "courseRecordId", "5101").get(0).getAsJsonObject();
        assertEquals("待评价", TbUtil.formateCourseStatus(record.get("status").getAsInt(), record.get("isEvaluation").getAsInt()));
    }

    @Test
    public void evaluatingALessonFinishesItInTheLists() throws Exception {
        final RecyclerView waiting = list(records, WaitEvaluteFragment.class, R.id.rl_course_record);
        // 5102 is first seen in the waiting list, so its later absence there shows a change.
        Waits.until(() -> position(waiting, "5102") >= 0);
        CourseRecordDetailActivity detail = detail("5102");
        CourseEvaluateActivity evaluate = open(detail.findViewById(R.id.btn_confirm), CourseEvaluateActivity.class);
        // The detail button opens the evaluation form with a "type" extra of 2.
        assertEquals(2, evaluate.getIntent().getIntExtra("type", 0));

        // The three bars get 5, 4 and 4 stars.
        rate(evaluate.findViewById(R.id.ratingBar1), 5);
        rate(evaluate.findViewById(R.id.ratingBar2), 4);
        rate(evaluate.findViewById(R.id.ratingBar3), 4);
        ((EditText) evaluate.findViewById(R.id.et_evaluation)).setText("教练很耐心，讲得清楚");
        click(evaluate.findViewById(R.id.btn_confirm));

        Waits.until(() -> "评价成功".equals(toast()));
        assertTrue(evaluate.isFinishing());
        // Events 10003 and 10004 reload the lists.
        Waits.until(() -> position(waiting, "5102") < 0 && position(all, "5102") >= 0
                && record(all, position(all, "5102")).getIsEvaluation() == 1);
        // With isEvaluation 1, the record's status maps to the finished label.
        assertEquals("已完成", TbUtil.formateCourseStatus(record(all, position(all, "5102")).getStatus(), 1));
        JsonElement saved = StudentServer.start().where("courseRecords", "courseRecordId", "5102").get(0).getAsJsonObject().get("evaluation");
        // The first bar's five stars reach the server as coachAbilityScore "10", so the stored
        // score is not the star count itself.
        assertEquals("10", saved.getAsJsonObject().get("coachAbilityScore").getAsString());
    }

    @Test
    public void aFinishedLessonShowsItsEvaluation() throws Exception {
        CourseRecordDetailActivity detail = detail("5103");
        // Lesson 5103 is already evaluated, so the button offers to view the evaluation.
        assertEquals("查看评价", ((Button) detail.findViewById(R.id.btn_confirm)).getText().toString());
        final CourseEvaluateActivity evaluate = open(detail.findViewById(R.id.btn_confirm), CourseEvaluateActivity.class);

        // The form fills from the server, so the test waits for the saved text.
        Waits.until(() -> "教练讲解很耐心".contentEquals(((EditText) evaluate.findViewById(R.id.et_evaluation)).getText()));
        assertEquals(5f, ((com.talbelix.student.widget.RatingBar) evaluate.findViewById(R.id.ratingBar1)).getStar(), 0f);
        // Viewing an evaluation hides the submit button.
        assertEquals(View.GONE, evaluate.findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void anEvaluationNeedsItsTextAndRatings() throws Exception {
        CourseRecordDetailActivity detail = detail("5106");
        CourseEvaluateActivity evaluate = open(detail.findViewById(R.id.btn_confirm), CourseEvaluateActivity.class);

        click(evaluate.findViewById(R.id.btn_confirm));
        // Empty text is refused at once with a toast.
        assertEquals("请您填写评价内容", toast());

        ((EditText) evaluate.findViewById(R.id.et_evaluation)).setText("教练很耐心，讲得清楚");
        click(evaluate.findViewById(R.id.btn_confirm));
        // With text but no stars, the rating toast is polled for, and the form stays open.
        Waits.until(() -> "请为教练打分".equals(toast()));
        assertFalse(evaluate.isFinishing());
    }
}
