package com.talbelix.student.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OldScreenTest {

    @Before
    public void setUp() {
        StudentServer.start();
    }

    /** An older-version screen: its layout bound through its X_ViewBinder, under the old title bar. */
    @Test
    public void testScoresOpensWithItsLayoutThroughItsOldBinding() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestScoresActivity.class)
                .putExtra("time", "12:05").putExtra("correct", "90").putExtra("wrong", "6").putExtra("surplus", "4");
        TestScoresActivity scores = Robolectric.buildActivity(TestScoresActivity.class, intent).setup().get();

        assertEquals("考试成绩", ((TextView) scores.findViewById(R.id.tv_basetitle)).getText().toString());
        assertEquals("用时12分05秒", scores.Time.getText().toString());
        // 90 right answers pass, as on the exam's score screen.
        assertEquals("合格", scores.Type.getText().toString());
        assertEquals("做对90道,做错6道,4道未做", scores.Data.getText().toString());
    }

    private static SearchCourseActivity searchSavedDateAs(String phone) {
        SharedPreferencesUtil.getInstance().putString("phone", phone);
        SharedPreferencesUtil.getInstance().putString("searchCourseHistory", "{\"data\":[{\"coachName\":\"\",\"Date\":\"2026-01-05\"}]}");
        SearchCourseActivity search = Robolectric.buildActivity(SearchCourseActivity.class).setup().get();
        ((RecyclerView) search.findViewById(R.id.rl_search_history)).getChildAt(0).performClick();
        return search;
    }

    /** The older version's RetrofitService reaches the server replacement through the app's one client. */
    @Test
    public void aSavedCourseSearchIsCheckedWithTheServerThroughTheOldNetworkLayer() throws Exception {
        final SearchCourseActivity search = searchSavedDateAs("13800000002");
        // The server knows the student, so the search is accepted and the screen closes.
        Waits.until(search::isFinishing);
    }

    /** A refusal (flg 0) is shown as the server's message, and the screen stays. */
    @Test
    public void aSearchTheServerRefusesShowsItsMessage() throws Exception {
        final SearchCourseActivity search = searchSavedDateAs("13999999999");
        Waits.until(() -> "用户未登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, search.isFinishing());
    }
}
