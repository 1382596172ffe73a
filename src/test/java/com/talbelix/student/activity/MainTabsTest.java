/*
 * Checks each of MainActivity's four tabs against StudentServer. The find tab fills its news and
 * brand-school lists, and the community tab fetches the user's id before showing its feed. The
 * home tab logs out a student the server does not know. The user tab shows the student, then
 * follows a logout event to the login entry. Each test first writes a login state into shared
 * preferences, opens a fresh main screen on one tab, and waits for the server's answers.
 */
package com.talbelix.student.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.module.login.activity.LoginActivity;
import com.talbelix.student.module.user.activity.MessageActivity;
import com.talbelix.student.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private Application app;

    @Before
    public void setUp() {
        StudentServer.start();
        Waits.newStart();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Executing pending transactions attaches the chosen tab's fragment, so its views can be found
     * through the activity right after this returns.
     */
    private MainActivity openTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(tab);
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    /**
     * Writes the phone and school id as the tabs' login state; the logout step writes empty
     * strings for both.
     */
    private static void logIn(String phone, String schoolId) {
        SharedPreferencesUtil.getInstance().putString("phone", phone);
        SharedPreferencesUtil.getInstance().putString("schoolId", schoolId);
    }

    @Test
    public void findTabShowsTheServersNewsAndBrandSchools() throws Exception {
        MainActivity main = openTab(R.id.rb_find);
        final RecyclerView news = (RecyclerView) main.findViewById(R.id.rl_jpzx);
        final RecyclerView schools = (RecyclerView) main.findViewById(R.id.rl_school_brand);

        // Two of the three news items and two of the three schools are for the home page.
        Waits.until(() -> news.getAdapter().getItemCount() == 2 && schools.getAdapter().getItemCount() == 2);
    }

    @Test
    public void communityTabAsksTheServerForTheUsersCommunityIdAndShowsTheFeed() throws Exception {
        logIn("13800000001", "11");
        MainActivity main = openTab(R.id.rb_community);
        final TabLayout tabs = (TabLayout) main.findViewById(R.id.tb_communt);

        // saveAccount goes through a whole URL with the code's fixed address, to the replacement.
        Waits.until(() -> tabs.getTabCount() == 2);
        // The community tab stores the user id from the server's answer; the feed is only checked
        // after this id is saved.
        assertEquals("9001", SharedPreferencesUtil.getInstance().getString("userId", ""));
        final RecyclerView feed = (RecyclerView) main.findViewById(R.id.rl_recommend);
        // Two recommended posts, after the list's header.
        Waits.until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 3);
    }

    @Test
    public void homeTabOfAStudentTheServerDoesNotKnowLogsOut() throws Exception {
        logIn("13999999999", "11");
        openTab(R.id.rb_home);

        // Peek leaves the intent queued while the test waits for the login screen to be started.
        Waits.until(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The default is null, so an empty string shows the app wrote an empty phone rather than
        // removing the key.
        assertEquals("", SharedPreferencesUtil.getInstance().getString("phone", null));
    }

    @Test
    public void userTabShowsTheStudentAndFollowsLoginAndLogout() throws Exception {
        logIn("13800000001", "11");
        MainActivity main = openTab(R.id.rb_user);
        final TextView name = (TextView) main.findViewById(R.id.tv_name);
        final TextView unread = (TextView) main.findViewById(R.id.tv_msg);

        // The name and the unread count may arrive at different times, so the test waits until
        // both are shown.
        Waits.until(() -> "王小明".contentEquals(name.getText()) && "3".contentEquals(unread.getText()));
        assertEquals("阳光驾校", ((TextView) main.findViewById(R.id.tv_school_name)).getText().toString());
        main.findViewById(R.id.iv_message).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Logging out posts 10001: the page shows the login entry, which opens the login screen.
        logIn("", "");
        EventBus.getDefault().post(new EventMsg(10001));
        // This is checked right after the post, with no idling, so the page must change while the
        // post runs.
        assertEquals("登录/注册", name.getText().toString());
        // Runs any work the post left queued on the main thread before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_my_coach).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().equals(LoginActivity.class.getName()));
    }
}
