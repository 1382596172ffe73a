/*
 * Tests community search. A search can start from the feed's header or from a channel's search
 * box; both go through CommunitySearchActivity. From there the all-results screen shows user, post
 * and combined tabs, or a channel shows its own results. One test swaps a server route to hold
 * back the old word's next page until a new word is sent. It then checks that this late page does
 * not mix into the new results.
 */
package com.talbelix.student.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.community.channel.activity.ChannelDetailActivity;
import com.talbelix.student.module.community.search.activity.CommunitySearchActivity;
import com.talbelix.student.module.community.search.activity.CommunitySearchAllActivity;
import com.talbelix.student.module.community.search.activity.CommunitySearchChannelActivity;
import com.talbelix.student.module.community.search.fragment.SearchTypeAllFragment;
import com.talbelix.student.module.community.search.fragment.SearchTypeTrendFragment;
import com.talbelix.student.module.community.search.fragment.SearchTypeUserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends CommunityCase {

    private CommunitySearchActivity search(Intent intent, String words) {
        CommunitySearchActivity search = open(CommunitySearchActivity.class, intent);
        // An empty search is tried first; it must only show the prompt.
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", toast());
        ((EditText) search.findViewById(R.id.et_search)).setText(words);
        click(search.findViewById(R.id.tv_search));
        return search;
    }

    /** The words searched from the community feed's search box, as a user does. */
    private CommunitySearchAllActivity searchAll(String phone, String words) throws Exception {
        MainActivity main = openCommunity(phone);
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.rl_recommend);
        // The header row exists only once the feed has loaded, so the test waits for all three
        // items.
        Waits.until(() -> feed.getAdapter().getItemCount() == 3);
        click(row(feed, 0).findViewById(R.id.ll_search));
        search(next(CommunitySearchActivity.class), words);
        // The results screen is built from the intent the search started.
        return open(CommunitySearchAllActivity.class, next(CommunitySearchAllActivity.class));
    }

    @Test
    public void searchingAllFindsUsersAndPostsInItsThreeTabs() throws Exception {
        CommunitySearchAllActivity all = searchAll("13811110041", "达人");

        // 驾考达人 and his ten 达人笔记 posts, eight to a page.
        RecyclerView users = list(all, SearchTypeUserFragment.class, R.id.rl_personal);
        RecyclerView posts = list(all, SearchTypeTrendFragment.class, R.id.rl_search_channel);
        RecyclerView both = list(all, SearchTypeAllFragment.class, R.id.rl_search_all);
        // One page of eight posts; the combined tab holds at least that page, and the user tab any
        // match.
        Waits.until(() -> posts.getAdapter().getItemCount() == 8 && both.getAdapter().getItemCount() >= 8
                && users.getAdapter().getItemCount() > 0);
        assertTrue(((TextView) row(posts, 0).findViewById(R.id.tv_content)).getText().toString().contains("达人笔记"));
        boolean found = false;
        // The user may be in any row, so every row is checked.
        for (int i = 0; i < users.getAdapter().getItemCount(); i++) {
            found |= "驾考达人".contentEquals(((TextView) row(users, i).findViewById(R.id.tv_name)).getText());
        }
        assertTrue(found);
    }

    /** A new word searched while the old word's next page is on its way: the posts are the new word's. */
    @Test
    public void aNewWordShowsItsOwnPostsEvenWhileTheOldNextPageLoads() throws Exception {
        // The old word's second page of posts is slow: it comes once the new word is sent.
        Map<String, StudentServer.Route> routes = ReflectionHelpers.getField(StudentServer.start(), "routes");
        // Kept so the replacement can delegate to it and the finally block can put it back.
        StudentServer.Route search = routes.get("community/doDynamicInfoSearch");
        CountDownLatch sent = new CountDownLatch(1);
        routes.put("community/doDynamicInfoSearch", p -> {
            // Only the old word's second page is held back; every other request is answered at
            // once.
            if ("达人".equals(p.get("keyword")) && "2".equals(p.get("type")) && "2".equals(p.get("page"))) {
                try {
                    // The wait times out after five seconds, so the route still answers if the
                    // latch is never opened.
                    sent.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            return search.answer(p);
        });
        try {
            CommunitySearchAllActivity all = searchAll("13811110043", "达人");
            RecyclerView posts = list(all, SearchTypeTrendFragment.class, R.id.rl_search_channel);
            // Eight means the first page is shown; the next page may already be asked for and
            // held.
            Waits.until(() -> posts.getAdapter().getItemCount() == 8);

            EditText words = (EditText) all.findViewById(R.id.et_search);
            words.setText("科目二");
            // Runs the search as the keyboard's search key would.
            all.onEditorAction(words, EditorInfo.IME_ACTION_SEARCH, null);
            // The held page is let go only after the new word's request is sent, so it arrives
            // late.
            sent.countDown();
            // Waits until the late page has been answered and handled too.
            Waits.answered();
            assertTrue(posts.getAdapter().getItemCount() > 0);
            for (int i = 0; i < posts.getAdapter().getItemCount(); i++) {
                // Every row must be the new word's, so the late page was not appended.
                assertTrue(((TextView) row(posts, i).findViewById(R.id.tv_content)).getText().toString().contains("科目二"));
            }
        } finally {
            // Put back in finally so later tests in this JVM get the normal route even after a
            // failure.
            routes.put("community/doDynamicInfoSearch", search);
        }
    }

    @Test
    public void searchingInAChannelFindsItsPostsOnly() throws Exception {
        openCommunity("13811110042");
        ChannelDetailActivity channel = open(ChannelDetailActivity.class, new Intent(app, ChannelDetailActivity.class)
                .putExtra("type", 1).putExtra("channelId", "62"));
        click(channel.findViewById(R.id.ll_search));
        search(next(CommunitySearchActivity.class), "科目二");
        CommunitySearchChannelActivity found = open(CommunitySearchChannelActivity.class, next(CommunitySearchChannelActivity.class));
        RecyclerView posts = (RecyclerView) found.findViewById(R.id.rl_search_channel);
        Waits.until(() -> posts.getAdapter().getItemCount() > 0);
        // The channel's matching post is expected as the last row.
        assertEquals("今天科目二一把过！", ((TextView) row(posts, posts.getAdapter().getItemCount() - 1).findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * Looks up a tab's list. The fragments appear only after the pager creates them, so it polls
     * until one of the tab's class has a view. If several match, the last one is used.
     */
    private static RecyclerView list(FragmentActivity activity, Class<?> tab, int id) throws Exception {
        Fragment[] found = new Fragment[1];
        Waits.until(() -> {
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(page) && page.getView() != null) {
                    found[0] = page;
                }
            }
            return found[0] != null;
        });
        return (RecyclerView) found[0].getView().findViewById(id);
    }
}
