/*
 * Robolectric tests of the community feeds against the server replacement, built on
 * CommunityCase's helpers. Each test waits on adapter counts and on the server's collections and
 * agrees tables instead of fixed delays. A pull to refresh then shows whether the rows reflect
 * what the server stored, not only the app's local change.
 */
package com.talbelix.student.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.util.ShareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedTest extends CommunityCase {

    @Test
    public void recommendedFeedLikesCollectsSharesRefreshesAndOpensAPost() throws Exception {
        MainActivity main = openCommunity("13811110004");
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.rl_recommend);
        // Three items: the search header in row 0 (SearchTest taps ll_search there) and two posts.
        Waits.until(() -> feed.getAdapter().getItemCount() == 3);
        TextView likes = (TextView) row(feed, 1).findViewById(R.id.tv_zan);
        // Read before liking so the refreshed count can be compared; for example 5 should come
        // back as 6.
        int before = Integer.parseInt(likes.getText().toString());

        tap(feed, 1, R.id.ll_zan);
        tap(feed, 1, R.id.iv_shoucang);
        // The like and the collection are kept by the server: a refresh shows them.
        Waits.until(() -> !server.where("collections", "userId", userId()).isEmpty()
                && !server.where("agrees", "userId", userId()).isEmpty());
        // The refresh reloads the rows, so the new count must come from the server and not from
        // the local increment.
        pull(main.findViewById(R.id.smart_refresh));
        Waits.until(() -> String.valueOf(before + 1).contentEquals(((TextView) row(feed, 1).findViewById(R.id.tv_zan)).getText()));

        // Sharing to WeChat: the share stand-in answers cancel and the sheet closes.
        tap(feed, 1, R.id.ll_zhuanfa);
        // The share sheet is a static popup of ShareUtil, so it is checked there and not through
        // the activity.
        assertTrue(ShareUtil.popupWindow.isShowing());
        click(ShareUtil.popupWindow.getContentView().findViewById(R.id.activity_onepicture_wx));
        assertFalse(ShareUtil.popupWindow.isShowing());

        // The detail tap would be dropped by the one-second tap guard without this pause.
        aSecondLater();
        tap(feed, 1, R.id.ll_detail);
        // The detail screen is started with the post's id from the server's data.
        assertEquals("802", next(TrendsDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void followedFeedLoadsTheNextPageAtTheEnd() throws Exception {
        MainActivity main = openCommunity("13811110004");
        ((ViewPager) main.findViewById(R.id.vp_communt)).setCurrentItem(0);
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.rl_attention);
        // 学车小白 follows 驾考达人 and his ten posts: a page of eight after the search header.
        Waits.until(() -> feed.getAdapter().getItemCount() == 9);
        // Per its own comment, any call still in flight is answered before the list is scrolled.
        Waits.answered();
        scrollToEnd(feed);
        // Scrolling to the end loads the remaining two posts: 9 + 2 = 11.
        Waits.until(() -> feed.getAdapter().getItemCount() == 11);
        scrollToEnd(feed);
        // Checked right away: a second scroll at the end finds no further page.
        assertEquals(11, feed.getAdapter().getItemCount());
    }

    @Test
    public void aSecondTapTakesBackTheLikeAndTheCollection() throws Exception {
        MainActivity main = openCommunity("13811110005");
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.rl_recommend);
        Waits.until(() -> feed.getAdapter().getItemCount() == 3);
        String before = ((TextView) row(feed, 2).findViewById(R.id.tv_zan)).getText().toString();
        tap(feed, 2, R.id.ll_zan);
        tap(feed, 2, R.id.iv_shoucang);
        Waits.until(() -> server.where("collections", "userId", userId()).size() == 1
                && server.where("agrees", "userId", userId()).size() == 1);
        tap(feed, 2, R.id.ll_zan);
        // Without this pause the second collection tap would fall inside the one-second guard.
        aSecondLater();
        tap(feed, 2, R.id.iv_shoucang);
        // The like count is restored at once on screen, before the server answers.
        assertEquals(before, ((TextView) row(feed, 2).findViewById(R.id.tv_zan)).getText().toString());
        Waits.until(() -> server.where("collections", "userId", userId()).isEmpty()
                && server.where("agrees", "userId", userId()).isEmpty());
        pull(main.findViewById(R.id.smart_refresh));
        // After the refresh the count, now from the server, is still the original text.
        Waits.until(() -> before.contentEquals(((TextView) row(feed, 2).findViewById(R.id.tv_zan)).getText()));
    }
}
