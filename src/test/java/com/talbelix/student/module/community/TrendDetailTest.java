/*
 * Opens a post by another user from the recommended feed and exercises everything a reader can do
 * with it. The reader comments, likes and deletes a comment, likes, collects and follows, and
 * reports. The test checks the server's stores and a reopened copy of the screen. A second test
 * forwards the post, finds the forward on the user's own page and deletes it there. openPost is
 * the shared entry, and it returns only once the author's name has loaded.
 */
package com.talbelix.student.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.community.personal.activity.PersonalActivity;
import com.talbelix.student.module.community.publish.activity.ForwardActivity;
import com.talbelix.student.module.community.report.ReportActivity;
import com.talbelix.student.module.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.util.ShareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrendDetailTest extends CommunityCase {

    /** Opens the feed's second recommended post (801, by 老司机) as the phone's user. */
    private TrendsDetailActivity openPost(String phone) throws Exception {
        MainActivity main = openCommunity(phone);
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.rl_recommend);
        // The feed has three rows; the third row's detail area is tapped.
        Waits.until(() -> feed.getAdapter().getItemCount() == 3);
        tap(feed, 2, R.id.ll_detail);
        TrendsDetailActivity detail = open(TrendsDetailActivity.class, next(TrendsDetailActivity.class));
        Waits.until(() -> "老司机".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
        return detail;
    }

    @Test
    public void aPostIsCommentedLikedCollectedFollowedAndReported() throws Exception {
        TrendsDetailActivity detail = openPost("13811110011");
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.rl_pinglun);
        TextView likes = (TextView) detail.findViewById(R.id.tv_zan);
        // The like count before the like, so the reopened screen can be checked for one more.
        int before = Integer.parseInt(likes.getText().toString());

        // An empty comment is not sent.
        click(detail.findViewById(R.id.tv_send_comment));
        // The list still holds only its one row.
        assertEquals(1, comments.getAdapter().getItemCount());
        ((EditText) detail.findViewById(R.id.et_shuru)).setText("说得好");
        click(detail.findViewById(R.id.tv_send_comment));
        // The new comment makes a second row, and the toast is read only after it arrives.
        Waits.until(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("评论成功", toast());
        tap(comments, 1, R.id.iv_zan);
        aSecondLater();
        // The delete tap comes a second after the like, and the comment goes only after 确认 in the
        // dialog.
        tap(comments, 1, R.id.tv_delete);
        press("确认");
        assertEquals(1, comments.getAdapter().getItemCount());

        click(detail.findViewById(R.id.iv_zan));
        click(detail.findViewById(R.id.iv_shoucang));
        TextView follow = (TextView) detail.findViewById(R.id.tv_guanzhu);
        click(follow);
        Waits.until(() -> "已关注".contentEquals(follow.getText()));
        // What the server keeps shows when the post is opened again.
        Waits.until(() -> !server.where("agrees", "userId", userId()).isEmpty());
        // A second screen is built from the same intent, so its values come back from the server
        // instead of the first screen's state.
        TrendsDetailActivity again = open(TrendsDetailActivity.class, detail.getIntent());
        // The count goes up by one from the like: for example, a count of 5 before must read 6
        // here.
        Waits.until(() -> String.valueOf(before + 1).contentEquals(((TextView) again.findViewById(R.id.tv_zan)).getText()));
        assertEquals("已关注", ((TextView) again.findViewById(R.id.tv_guanzhu)).getText().toString());
        // The deleted comment leaves no comments record for this user, while the collection stays.
        Waits.until(() -> server.where("comments", "userId", userId()).isEmpty()
                && !server.where("collections", "userId", userId()).isEmpty());

        // 举报: the menu of another's post offers it.
        click(detail.findViewById(R.id.ll_right));
        // On another user's post, the first entry of the menu is 举报.
        pick(0);
        ReportActivity report = open(ReportActivity.class, next(ReportActivity.class));
        RecyclerView reasons = (RecyclerView) report.findViewById(R.id.rl_report);
        // Sending with no reason chosen only shows a toast.
        click(report.findViewById(R.id.btn_report));
        assertEquals("请选择举报类型", toast());
        Waits.until(() -> reasons.getAdapter().getItemCount() == 5);
        tap(reasons, 1, R.id.ll_item);
        click(report.findViewById(R.id.btn_report));
        Waits.until(() -> "举报成功".equals(toast()));
        // The reason in row 1 is stored as tipOffTypeId 2.
        assertEquals("2", server.where("tipOffs", "userId", userId()).get(0).getAsJsonObject().get("tipOffTypeId").getAsString());
    }

    @Test
    public void aForwardedPostShowsOnTheUsersPageAndItsAuthorDeletesIt() throws Exception {
        // Another phone is used, so this test's forward and the records it checks belong to a
        // separate user.
        TrendsDetailActivity detail = openPost("13811110012");
        click(detail.findViewById(R.id.ll_zhuanfa));
        // The share popup is reached through ShareUtil's static popupWindow, and share_trend in it
        // opens the forward screen.
        click(ShareUtil.popupWindow.getContentView().findViewById(R.id.share_trend));
        ForwardActivity forward = open(ForwardActivity.class, next(ForwardActivity.class));
        ((EditText) forward.findViewById(R.id.et_content)).setText("转给大家");
        aSecondLater();
        click(forward.findViewById(R.id.tv_publish));
        Waits.until(() -> "转发成功".equals(toast()));

        // The forward stands on the user's own page.
        PersonalActivity page = open(PersonalActivity.class, new Intent(app, PersonalActivity.class).putExtra("lookUserId", userId()));
        RecyclerView posts = (RecyclerView) page.findViewById(R.id.rl_user_trend);
        // Two rows, and row 1 holds the forward.
        Waits.until(() -> posts.getAdapter().getItemCount() == 2);
        aSecondLater();
        tap(posts, 1, R.id.ll_detail);
        TrendsDetailActivity mine = open(TrendsDetailActivity.class, next(TrendsDetailActivity.class));
        Waits.until(() -> "转给大家".contentEquals(((TextView) mine.findViewById(R.id.tv_content)).getText()));
        click(mine.findViewById(R.id.ll_right));
        // On the user's own post, the first menu entry deletes it, and the toast confirms this.
        pick(0);
        Waits.until(() -> "删除成功".equals(toast()));
        // Deleting the forward leaves no posts record for this user.
        assertTrue(server.where("posts", "userId", userId()).isEmpty());
    }
}
