/*
 * Checks My Collections against three collection tables on the test server: posts by user id, and
 * news and coaches by the student's phone. setUp opens the screen from the user tab and takes the
 * list on the 全部 page. The other pages are found by fragment class through UserScreens.list. One
 * test first collects a news item from the Find tab, so it reopens My Collections to load that
 * item. Another deletes a row by long press and checks that the server total drops by one.
 */
package com.talbelix.student.module.user;

import static com.talbelix.student.module.user.UserScreens.PHONE;
import static com.talbelix.student.module.user.UserScreens.click;
import static com.talbelix.student.module.user.UserScreens.list;
import static com.talbelix.student.module.user.UserScreens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.module.find.FindTest;
import com.talbelix.student.module.user.activity.MyCollectionActivity;
import com.talbelix.student.module.user.fragment.AllCollectionFragment;
import com.talbelix.student.module.user.fragment.CollectionCoachFragment;
import com.talbelix.student.module.user.fragment.CollectionNewsFragment;
import com.talbelix.student.module.user.fragment.CollectionTrendFragment;
import com.talbelix.student.module.user.model.CollectionBean;
import com.talbelix.student.webview.ZiXunX5WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    private MyCollectionActivity collections;
    private RecyclerView all;

    @Before
    public void setUp() throws Exception {
        collections = open(UserScreens.userTab().findViewById(R.id.ll_my_collection), MyCollectionActivity.class);
        all = list(collections, AllCollectionFragment.class, R.id.rl_all_collection);
    }

    /**
     * Adds up the rows in the three tables for this student, which is the count the 全部 list must
     * show.
     */
    private static int saved() {
        StudentServer server = StudentServer.start();
        return server.where("collections", "userId", "9512").size() + server.where("newsCollections", "account", PHONE).size()
                + server.where("coachCollections", "account", PHONE).size();
    }

    /**
     * Reads the row's CollectionBean.DataBean through the BaseQuickAdapter. The tests expect type
     * 1 on the post page, 2 on the news page and 3 on the coach page.
     */
    private static int type(RecyclerView list, int position) {
        return ((CollectionBean.DataBean) ((BaseQuickAdapter) list.getAdapter()).getItem(position)).getType();
    }

    @Test
    public void myCollectionsShowThePostsNewsAndCoachesCollected() throws Exception {
        // The saved() > 0 check keeps an empty server and an empty list from passing together.
        Waits.until(() -> all.getAdapter().getItemCount() == saved() && saved() > 0);
        int[] types = {1, 2, 3};
        Class<?>[] pages = {CollectionTrendFragment.class, CollectionNewsFragment.class, CollectionCoachFragment.class};
        RecyclerView[] lists = new RecyclerView[pages.length];
        for (int i = 0; i < pages.length; i++) {
            // pages holds Class<?>, so each entry is passed as a raw Class, and the unchecked
            // warning that this causes is suppressed.
            @SuppressWarnings("unchecked")
            RecyclerView page = list(collections, (Class) pages[i], R.id.rl_all_collection);
            lists[i] = page;
        }
        // Each page loads its own list: together they show what 全部 shows.
        Waits.until(() -> {
            int shown = 0;
            for (RecyclerView page : lists) {
                // A page whose adapter isn't set yet counts as zero, so the wait keeps polling
                // instead of throwing while the pages load.
                shown += page.getAdapter() == null ? 0 : page.getAdapter().getItemCount();
            }
            return shown == all.getAdapter().getItemCount();
        });
        for (int i = 0; i < pages.length; i++) {
            for (int row = 0; row < lists[i].getAdapter().getItemCount(); row++) {
                // Every row on a page must carry that page's type from the types array.
                assertEquals(types[i], type(lists[i], row));
            }
        }
    }

    @Test
    public void aNewsItemCollectedOnItsPageOpensFromMyCollections() throws Exception {
        // The Find tab's news list is reached through the FindTest helpers.
        final RecyclerView news = (RecyclerView) FindTest.openFindTab().findViewById(R.id.rl_jpzx);
        Waits.until(() -> news.getAdapter().getItemCount() == 2);
        FindTest.tap(news, 1);
        click(FindTest.next(ZiXunX5WebView.class).findViewById(R.id.iv_collect));
        final StudentServer server = StudentServer.start();
        // Collecting posts to the server, and the wait ends once exactly one news record with
        // collectionId 22 exists.
        Waits.until(() -> server.where("newsCollections", "collectionId", "22").size() == 1);

        // The screen from setUp was loaded before this collection existed, so a fresh one is
        // opened and both lists are taken again.
        collections = open(UserScreens.userTab().findViewById(R.id.ll_my_collection), MyCollectionActivity.class);
        all = list(collections, AllCollectionFragment.class, R.id.rl_all_collection);
        final RecyclerView newsPage = list(collections, CollectionNewsFragment.class, R.id.rl_all_collection);
        // The news page must reach 2 items with the new one included, and the 全部 list must match
        // the server again.
        Waits.until(() -> all.getAdapter().getItemCount() == saved() && newsPage.getAdapter() != null
                && newsPage.getAdapter().getItemCount() == 2);
        for (RecyclerView page : new RecyclerView[]{all, newsPage}) {
            int row = 0;
            // Scans for the row whose collectionId is "22". The wait above has made sure it is
            // listed on both pages.
            while (!"22".equals(((CollectionBean.DataBean) ((BaseQuickAdapter) page.getAdapter()).getItem(row)).getCollectionId())) {
                row++;
            }
            UserScreens.clickItem(page, row);
            ZiXunX5WebView opened = UserScreens.follow(ZiXunX5WebView.class);
            WebView web = (WebView) ((ViewGroup) opened.findViewById(R.id.webview)).getChildAt(0);
            // From either page, the news item loads the same server URL for news 22.
            assertEquals(server.url() + "/files/lexiang/news/22.html", shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void deletingACollectionRemovesItFromTheServer() throws Exception {
        Waits.until(() -> all.getAdapter().getItemCount() == saved() && saved() > 0);
        // The total is taken only after the list matches the server.
        final int before = saved();
        // A long press on the first row opens a confirmation dialog, whose confirm button sends
        // the delete.
        UserScreens.row(all, 0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));

        Waits.until(() -> all.getAdapter().getItemCount() == before - 1);
        // The three server tables together lose exactly one row.
        assertEquals(before - 1, saved());
    }
}
