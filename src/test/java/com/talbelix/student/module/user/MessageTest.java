/*
 * Checks that reading messages on the message screen lowers the unread badge on the user tab. The
 * test logs in through UserScreens.userTab, waits for the badge, opens MessageActivity and finds
 * the lists of the school, system and community fragments. It then clicks one row at a time, and
 * each click must bring the badge down by one, from 4 to empty. The badge is a view of the
 * MainActivity built first, so its text shows changes made from the other screen.
 */
package com.talbelix.student.module.user;

import static com.talbelix.student.module.user.UserScreens.clickItem;
import static com.talbelix.student.module.user.UserScreens.list;
import static com.talbelix.student.module.user.UserScreens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.module.user.activity.MessageActivity;
import com.talbelix.student.module.user.fragment.CommunityMessageFragment;
import com.talbelix.student.module.user.fragment.SchoolMessageFragment;
import com.talbelix.student.module.user.fragment.SystemMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void readingMessagesOnTheThreePagesLowersTheUnreadCountOnTheUserPage() throws Exception {
        MainActivity main = UserScreens.userTab();
        final TextView unread = (TextView) main.findViewById(R.id.tv_msg);
        // The seed rows give this student four unread messages, which matches the 2 + 1 + 1 rows
        // waited for below.
        Waits.until(() -> "4".contentEquals(unread.getText()));

        MessageActivity messages = open(main.findViewById(R.id.iv_message), MessageActivity.class);
        final RecyclerView school = list(messages, SchoolMessageFragment.class, R.id.rl_message);
        final RecyclerView system = list(messages, SystemMessageFragment.class, R.id.rl_message);
        final RecyclerView community = list(messages, CommunityMessageFragment.class, R.id.rl_message);
        // All three pages must have their rows before any click, because a row can only be clicked
        // once the adapter has that position.
        Waits.until(() -> school.getAdapter().getItemCount() == 2
                && system.getAdapter().getItemCount() == 1 && community.getAdapter().getItemCount() == 1);

        // Each click reads one message, and the badge of the earlier screen is then expected to
        // follow: 4, 3, 2, 1, empty.
        clickItem(school, 0);
        Waits.until(() -> "3".contentEquals(unread.getText()));
        clickItem(system, 0);
        Waits.until(() -> "2".contentEquals(unread.getText()));
        // A community message opens the post it is about.
        clickItem(community, 0);
        // getNextStartedActivity takes the intent off the application's queue of started screens,
        // so it returns the one this click started.
        assertEquals(TrendsDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Waits.until(() -> "1".contentEquals(unread.getText()));
        // With nothing left unread the page shows no number.
        clickItem(school, 1);
        Waits.until(() -> "".contentEquals(unread.getText()));
    }
}
