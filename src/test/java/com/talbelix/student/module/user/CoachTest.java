/*
 * Checks the student's coach screen and the coach-change application against the test server.
 * setUp opens My Coach from the user tab and waits for its fragment. changeForm then opens the
 * change dialog, picks the first subject row and follows it to the form. A sent application is
 * read back from the server's "coachChangeApplies" records by the student's phone. A second
 * application for the same coach and subject is refused with a toast.
 */
package com.talbelix.student.module.user;

import static com.talbelix.student.module.user.UserScreens.PHONE;
import static com.talbelix.student.module.user.UserScreens.click;
import static com.talbelix.student.module.user.UserScreens.clickItem;
import static com.talbelix.student.module.user.UserScreens.follow;
import static com.talbelix.student.module.user.UserScreens.list;
import static com.talbelix.student.module.user.UserScreens.open;
import static com.talbelix.student.module.user.UserScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.module.user.activity.CoachChangeActivity;
import com.talbelix.student.module.user.activity.MyCoachActivity;
import com.talbelix.student.module.user.fragment.MyCoachFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CoachTest {

    /**
     * Set in setUp before each test.
     */
    private MyCoachActivity coaches;

    @Before
    public void setUp() throws Exception {
        coaches = open(UserScreens.userTab().findViewById(R.id.ll_my_coach), MyCoachActivity.class);
        // The page fragment is added asynchronously, so the test waits until the fragment manager
        // holds one before any test reads it.
        Waits.until(() -> coaches.getSupportFragmentManager().getFragments().size() > 0);
    }

    /** Picks the coach's first subject in the change dialog and opens the change form. */
    private CoachChangeActivity changeForm() throws Exception {
        click(coaches.findViewById(R.id.ll_right));
        // Row 0 is the first subject listed, and its name is shown on the form.
        clickItem((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rl_coach), 0);
        return follow(CoachChangeActivity.class);
    }

    @Test
    public void myCoachShowsTheStudentsCoach() throws Exception {
        MyCoachFragment page = (MyCoachFragment) coaches.getSupportFragmentManager().getFragments().get(0);
        assertEquals("张教练", ((TextView) page.getView().findViewById(R.id.tv_coach_name)).getText().toString());
        assertEquals("京A12345", ((TextView) page.getView().findViewById(R.id.tv_car)).getText().toString());
        // One row per subject the coach teaches the student.
        click(coaches.findViewById(R.id.ll_right));
        // The dialog lists one row per subject, two for this student.
        assertEquals(2, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rl_coach)).getAdapter().getItemCount());
    }

    @Test
    public void changingCoachSendsTheApplication() throws Exception {
        CoachChangeActivity change = changeForm();
        assertEquals("科目二", ((TextView) change.findViewById(R.id.subjectName)).getText().toString());
        ((EditText) change.findViewById(R.id.et_content)).setText("练车时间总是对不上");

        click(change.findViewById(R.id.commit));

        // The form closes once the server accepts it. Waiting for isFinishing ensures the record
        // exists before it is read.
        Waits.until(change::isFinishing);
        assertEquals("练车时间总是对不上", StudentServer.start().where("coachChangeApplies", "phone", PHONE)
                .get(0).getAsJsonObject().get("applyReason").getAsString());
        // The same coach and subject a second time waits for the first application.
        change = changeForm();
        ((EditText) change.findViewById(R.id.et_content)).setText("练车时间总是对不上");
        click(change.findViewById(R.id.commit));
        // The refusal comes back from the server, so the toast is polled for rather than read at
        // once.
        Waits.until(() -> "您已提交过更换申请，请等待审核".equals(toast()));
    }

    @Test
    public void aChangeNeedsAReasonOfFiveCharacters() throws Exception {
        CoachChangeActivity change = changeForm();
        click(change.findViewById(R.id.commit));
        // An empty reason is refused at once, without a server call.
        assertEquals("请填写申请原因后再提交", toast());

        ((EditText) change.findViewById(R.id.et_content)).setText("换 教 练");
        click(change.findViewById(R.id.commit));
        // "换 教 练" is seven characters counting spaces but four without, and it is refused, so
        // spaces do not count toward the five.
        assertEquals("申请原因不少于5个字", toast());
        // Both refusals keep the form open.
        assertFalse(change.isFinishing());
    }
}
