/*
 * Walks one user from the recommended feed to the channel list, joins the first channel, and opens
 * that channel's page. It checks the joined label, the member count and both post tabs, then taps
 * the label again to leave. Every tap waits first on the server's store or a list's adapter, so
 * each screen has loaded before it is used.
 */
package com.talbelix.student.module.community;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.community.channel.activity.ChannelActivity;
import com.talbelix.student.module.community.channel.activity.ChannelDetailActivity;
import com.talbelix.student.module.community.channel.fragment.ChannelDetailHotFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest extends CommunityCase {

    @Test
    public void theChannelListJoinsAChannelWhosePageShowsItsNewAndHotPosts() throws Exception {
        MainActivity main = openCommunity("13811110021");
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.rl_recommend);
        // The feed has three rows, and the first of them holds the link to all channels.
        Waits.until(() -> feed.getAdapter().getItemCount() == 3);
        click(row(feed, 0).findViewById(R.id.tv_all_channel));
        ChannelActivity channels = open(ChannelActivity.class, next(ChannelActivity.class));
        RecyclerView list = (RecyclerView) channels.findViewById(R.id.rl_rv);
        Waits.until(() -> list.getAdapter().getItemCount() == 2);
        tap(list, 0, R.id.tv_is_add);
        // The join only counts once the server holds a channelMembers record for this user. The
        // pause keeps the row tap a second after the join tap.
        Waits.until(() -> !server.where("channelMembers", "userId", userId()).isEmpty());
        aSecondLater();
        click(row(list, 0));

        ChannelDetailActivity channel = open(ChannelDetailActivity.class, next(ChannelDetailActivity.class));
        TextView join = (TextView) channel.findViewById(R.id.tv_is_add);
        // The subtitle is the last thing to load, so the other fields are read only after it
        // appears.
        Waits.until(() -> "学车日记".contentEquals(((TextView) channel.findViewById(R.id.tv_sub)).getText()));
        assertEquals("已加入", join.getText().toString());
        assertEquals("2", ((TextView) channel.findViewById(R.id.tv_add_count)).getText().toString());
        // 最新: eight of its eleven posts, newest first; 热门: the most liked first.
        RecyclerView newest = list(channel, 0);
        RecyclerView hot = list(channel, 1);
        // Both tabs must be full before a row is read. Row 0 of the hot tab is the most liked
        // post.
        Waits.until(() -> newest.getAdapter().getItemCount() == 8 && hot.getAdapter().getItemCount() == 8);
        assertEquals("达人笔记第10篇", ((TextView) row(hot, 0).findViewById(R.id.tv_content)).getText().toString());
        click(join);
        // Tapping the joined label leaves the channel, and the label goes back to 加入.
        Waits.until(() -> "加入".contentEquals(join.getText()));
    }

    /**
     * Returns a tab's post list. The assertion requires tab 1 to be the hot fragment and tab 0 not
     * to be, so a change in fragment order fails here instead of reading the wrong list.
     */
    private static RecyclerView list(ChannelDetailActivity channel, int tab) {
        Fragment page = channel.getSupportFragmentManager().getFragments().get(tab);
        assertEquals(tab == 1, page instanceof ChannelDetailHotFragment);
        return (RecyclerView) page.getView().findViewById(R.id.rl_attention);
    }
}
