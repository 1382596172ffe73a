/*
 * Checks the school screens reached from the home tab under Robolectric: search by name, the
 * school page's tabs and the screens their rows open, collecting a coach, and the sign-up form's
 * checks before it submits. openSchool builds the home screen, switches its list to all three
 * schools and opens one row's detail page, so callers must log in first. tab finds a view inside
 * the first fragment of a given class. That keeps apart the coach, point and bus lists that share
 * the view id rl_point. Results are checked through started intents, toasts, drawables and, for
 * sign-up, rows the test server stored.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.home.activity.BanCheDetailActivity;
import com.talbelix.student.module.home.activity.CoachDetailActivity;
import com.talbelix.student.module.home.activity.SchoolDetailActivity;
import com.talbelix.student.module.home.activity.SchoolSearchActivity;
import com.talbelix.student.module.home.activity.SchoolSearchResultActivity;
import com.talbelix.student.module.home.activity.SignUpActivity;
import com.talbelix.student.module.home.fragment.BanCheFragment;
import com.talbelix.student.module.home.fragment.BanXingFragment;
import com.talbelix.student.module.home.fragment.CoachFragment;
import com.talbelix.student.module.home.fragment.SchoolPointFragment;
import com.talbelix.student.module.home.fragment.SummaryFragment;
import com.talbelix.student.webview.StyleShowWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SchoolTest {

    /** The page of the school in the given row of the home tab's list of all schools. */
    private static SchoolDetailActivity openSchool(int row) throws Exception {
        // Row 0 of the three all-schools rows is the school at 市南区阳光路8号, which the tests below
        // wait for.
        MainActivity main = openHome();
        final RecyclerView schools = (RecyclerView) main.findViewById(R.id.rl_all_school);
        tap(main.findViewById(R.id.ll_search_all));
        Waits.until(() -> schools.getAdapter().getItemCount() == 3);
        tapRow(schools, row);
        return open(SchoolDetailActivity.class, next(SchoolDetailActivity.class));
    }

    private static View tab(SchoolDetailActivity school, Class<? extends Fragment> type, int id) {
        // Only fragments already added to the page's fragment manager are searched, and the first
        // one of the given class wins.
        for (Fragment fragment : school.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // The lookup runs inside that fragment's own view. A findViewById on the activity
                // would return the first rl_point of any tab.
                return fragment.getView().findViewById(id);
            }
        }
        // Fails the test when the page shows no fragment of that class.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static int rows(View list) {
        // The view must be a RecyclerView with an adapter set.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    @Test
    public void searchSchoolsByNameAndOpenOne() throws Exception {
        logIn("", "", "");
        MainActivity main = openHome();
        tap(main.findViewById(R.id.iv_search_school));
        SchoolSearchActivity search = open(SchoolSearchActivity.class, next(SchoolSearchActivity.class));
        tap(search.findViewById(R.id.tv_search));
        // Searching with an empty field gives only this prompt and starts no result screen.
        assertEquals("请输入搜索内容", toast());

        ((EditText) search.findViewById(R.id.et_search)).setText("长安");
        tap(search.findViewById(R.id.tv_search));
        SchoolSearchResultActivity result = open(SchoolSearchResultActivity.class, next(SchoolSearchResultActivity.class));
        final RecyclerView list = (RecyclerView) result.findViewById(R.id.rl_school);
        // The name 长安 matches one school, school 12.
        Waits.until(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        assertEquals("12", next(SchoolDetailActivity.class).getStringExtra("schoolId"));
    }

    @Test
    public void schoolPageShowsItsTabsAndOpensStylesCoachesAndBuses() throws Exception {
        logIn("", "", "");
        final SchoolDetailActivity school = openSchool(0);
        final TextView summary = (TextView) tab(school, SummaryFragment.class, R.id.tv_summary);
        final View styles = tab(school, SummaryFragment.class, R.id.rl_school_style);
        final View classes = tab(school, BanXingFragment.class, R.id.rl_banxing);
        final View points = tab(school, SchoolPointFragment.class, R.id.rl_point);
        final View coaches = tab(school, CoachFragment.class, R.id.rl_point);
        final View buses = tab(school, BanCheFragment.class, R.id.rl_point);
        // One condition waits for the address, the summary and two rows in each of the five lists,
        // so every tab has loaded before any row is tapped.
        Waits.until(() -> "市南区阳光路8号".contentEquals(((TextView) school.findViewById(R.id.tv_address)).getText())
                && summary.getText().toString().startsWith("阳光驾校成立")
                && rows(styles) == 2 && rows(classes) == 2 && rows(points) == 2 && rows(coaches) == 2 && rows(buses) == 2);

        tapRow((RecyclerView) styles, 1);
        // Row 1 of the style list opens style 52.
        assertEquals("52", next(StyleShowWebView.class).getStringExtra("styleId"));
        tapRow((RecyclerView) coaches, 1);
        // Row 1 of the coach list opens coach 82.
        assertEquals("82", next(CoachDetailActivity.class).getStringExtra("coachId"));
        tapRow((RecyclerView) buses, 0);
        // Bus rows pass their id under the plain key "id".
        assertEquals("91", next(BanCheDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void collectingACoachShowsWhenThePageOpensAgain() throws Exception {
        logIn("13800000002", "", "");
        SchoolDetailActivity school = openSchool(0);
        final View coaches = tab(school, CoachFragment.class, R.id.rl_point);
        Waits.until(() -> rows(coaches) == 2);
        tapRow((RecyclerView) coaches, 0);
        // The intent is kept so the same coach page can be built a second time.
        Intent page = next(CoachDetailActivity.class);

        final CoachDetailActivity coach = open(CoachDetailActivity.class, page);
        Waits.until(() -> "张教练".contentEquals(((TextView) coach.findViewById(R.id.coachName)).getText()));
        // Before any tap the star shows the ic_shoucang image.
        assertEquals(R.mipmap.ic_shoucang, collected(coach));
        tap(coach.findViewById(R.id.ll_right));
        Waits.until(() -> "收藏成功".equals(toast()));

        // A second page built from the same intent has to read the collected state back, and it
        // then shows ic_shoucang_yes.
        final CoachDetailActivity again = open(CoachDetailActivity.class, page);
        Waits.until(() -> collected(again) == R.mipmap.ic_shoucang_yes);
        tap(again.findViewById(R.id.ll_right));
        Waits.until(() -> "已取消收藏".equals(toast()));
        assertEquals(R.mipmap.ic_shoucang, collected(again));
    }

    /**
     * Returns the resource id the star's drawable was created from, or 0 when no drawable is set,
     * so it compares directly with mipmap ids.
     */
    private static int collected(CoachDetailActivity coach) {
        Drawable star = ((ImageView) coach.findViewById(R.id.iv_right_img)).getDrawable();
        return star == null ? 0 : shadowOf(star).getCreatedFromResId();
    }

    @Test
    public void signUpAsksForWhatIsMissingThenSignsUp() throws Exception {
        logIn("13800000002", "", "");
        SchoolDetailActivity school = openSchool(0);
        // Waiting for the address means the school page has loaded before sign-up is tapped.
        Waits.until(() -> "市南区阳光路8号".contentEquals(((TextView) school.findViewById(R.id.tv_address)).getText()));
        tap(school.findViewById(R.id.tv_baoming));
        SignUpActivity signUp = open(SignUpActivity.class, next(SignUpActivity.class));
        // Idles a second so the sign-up screen's delayed work runs before the first submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Submit checks fields in order: car type, then name, then phone. Each test step fills one
        // and expects the next prompt.
        tap(signUp.findViewById(R.id.Submit));
        assertEquals("请选择车型", toast());
        Waits.until(() -> {
            tap(signUp.findViewById(R.id.ll_select_car));
            // The dialog check sits inside the condition, so the selector is tapped again until a
            // showing dialog exists.
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Row 1 of the car list is "C2 自动挡".
        tapRow((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rl_coach), 1);
        assertEquals("C2 自动挡", ((TextView) signUp.findViewById(R.id.SelectCarType)).getText().toString());
        tap(signUp.findViewById(R.id.Submit));
        assertEquals("请输入姓名", toast());

        ((EditText) signUp.findViewById(R.id.EtName)).setText("李华");
        ((EditText) signUp.findViewById(R.id.EtCardNum)).setText("110101199001011234");
        // With the name and ID number filled, the next missing field reported is the phone.
        tap(signUp.findViewById(R.id.Submit));
        assertEquals("请输入手机号", toast());

        ((EditText) signUp.findViewById(R.id.EtPhone)).setText("13800000002");
        tap(signUp.findViewById(R.id.SelectTime));
        // Confirms the time dialog with whatever value it opened on.
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(signUp.findViewById(R.id.Submit));
        // Waits for both the success toast and the screen finishing.
        Waits.until(() -> "报名成功".equals(toast()) && signUp.isFinishing());
        boolean saved = false;
        for (JsonElement row : StudentServer.start().where("signUps", "mobile", "13800000002")) {
            // The flags are ORed, so one stored row for this phone with car type "C2 自动挡" is
            // enough, whatever other rows exist.
            saved |= row.getAsJsonObject().get("applyDriveCar").getAsString().equals("C2 自动挡");
        }
        assertTrue(saved);
    }

    /**
     * Returns the first TextView, depth first, whose text equals the given text, or null. It
     * descends into every ViewGroup.
     */
    private static View text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
