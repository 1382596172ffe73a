/*
 * Tests a user's personal page. One test follows and unfollows another user and checks the fans
 * list each time. One edits the user's own name and picture and checks them through the server.
 * One checks that more posts load only when the list is scrolled to its end. The fans helpers open
 * a fresh FansActivity on each call and return the row of a name, or -1 when it is missing, so one
 * method covers both listed and not listed.
 */
package com.talbelix.student.module.community;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.community.personal.activity.EditPersonalActivity;
import com.talbelix.student.module.community.personal.activity.FansActivity;
import com.talbelix.student.module.community.personal.activity.PersonalActivity;
import com.talbelix.student.util.RetrofitFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest extends CommunityCase {

    /**
     * This user's name in a fans list is this phone number, which is why fans() searches for ME.
     */
    private static final String ME = "13811110031";

    @Test
    public void aUsersPageIsFollowedAndUnfollowedAndListsItsFans() throws Exception {
        MainActivity main = openCommunity(ME);
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.rl_recommend);
        Waits.until(() -> feed.getAdapter().getItemCount() == 3);
        // The avatar in the feed's third row opens that author's page, here 老司机's.
        tap(feed, 2, R.id.iv_user);
        PersonalActivity page = open(PersonalActivity.class, next(PersonalActivity.class));
        RecyclerView posts = (RecyclerView) page.findViewById(R.id.rl_user_trend);
        TextView follow = (TextView) page.findViewById(R.id.tv_guanzhu);
        // 老司机's two posts under the header.
        Waits.until(() -> "老司机".contentEquals(((TextView) page.findViewById(R.id.tv_name)).getText())
                && posts.getAdapter().getItemCount() == 3);
        assertEquals("关注", follow.getText().toString());

        click(follow);
        Waits.until(() -> "已关注".contentEquals(follow.getText()));
        // Following puts ME into 老司机's fans list at some row, so the index is at least 0.
        assertTrue(fans(page, ME) >= 0);
        click(follow);
        Waits.until(() -> "关注".contentEquals(follow.getText()));
        // After unfollowing, a fresh fans list no longer holds ME.
        assertEquals(-1, fans(page, ME));
    }

    @Test
    public void theUserEditsHisNameAndPictureWhichHisPageThenShows() throws Exception {
        // Camera and storage are granted first, so the picture step is not stopped by a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openCommunity("13811110032");
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.rl_recommend);
        Waits.until(() -> feed.getAdapter().getItemCount() == 3);
        tap(feed, 2, R.id.iv_user);
        // His own page, reached through 老司机's fans after following him.
        PersonalActivity other = open(PersonalActivity.class, next(PersonalActivity.class));
        Waits.until(() -> "老司机".contentEquals(((TextView) other.findViewById(R.id.tv_name)).getText()));
        click(other.findViewById(R.id.tv_guanzhu));
        Waits.until(() -> "已关注".contentEquals(((TextView) other.findViewById(R.id.tv_guanzhu)).getText()));
        FansActivity fans = openFans(other);
        RecyclerView list = (RecyclerView) fans.findViewById(R.id.rl_personal);
        // The row that holds this user's own phone number; tapping it opens his own page.
        int me = fans(fans, "13811110032");
        aSecondLater();
        click(row(list, me));
        PersonalActivity mine = open(PersonalActivity.class, next(PersonalActivity.class));
        TextView name = (TextView) mine.findViewById(R.id.tv_name);
        // An unedited user shows his phone number as his name.
        Waits.until(() -> "13811110032".contentEquals(name.getText()));

        aSecondLater();
        click(mine.findViewById(R.id.iv_bj));
        EditPersonalActivity edit = open(EditPersonalActivity.class, next(EditPersonalActivity.class));
        EditText nickName = (EditText) edit.findViewById(R.id.tv_name);
        Waits.until(() -> "13811110032".contentEquals(nickName.getText()));
        nickName.setText("练车达人");
        click(edit.findViewById(R.id.rl_picture));
        // pick opens the second entry of the action sheet, and the activity then starts an
        // activity for a result, answered below.
        pick(1);
        File picture = new File(app.getCacheDir(), "me.png");
        // A small file whose first bytes are a PNG signature, passed back to the edit screen as
        // the chosen picture's Uri.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        // receiveResult hands the file Uri to the edit screen as if the started activity had
        // returned RESULT_OK.
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picture is compressed while the user looks at it.
        aSecondLater();
        // After the pause, the main looper runs the delayed work for one second.
        wait(1);
        click(edit.findViewById(R.id.tv_save));
        Waits.until(() -> "保存成功".equals(toast()));

        // The page shows the new name and the picture the server now serves.
        Waits.until(() -> "练车达人".contentEquals(name.getText()));
        // userPhoto is a server path, and the app's own HTTP client fetches it below to compare
        // bytes.
        String photo = server.where("communityUsers", "userId", userId()).get(0).getAsJsonObject().get("userPhoto").getAsString();
        byte[] served = RetrofitFactory.getClient().newCall(new Request.Builder().url(server.url() + "/" + photo).build())
                .execute().body().bytes();
        // What the server serves must equal the bytes of the file that was picked.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), served);
    }

    @Test
    public void aUsersPageLoadsMorePostsOnlyAtItsEnd() throws Exception {
        openCommunity(ME);
        // The page is opened straight by intent, with lookUserId 9003.
        PersonalActivity page = open(PersonalActivity.class, new Intent(app, PersonalActivity.class).putExtra("lookUserId", "9003"));
        RecyclerView posts = (RecyclerView) page.findViewById(R.id.rl_user_trend);
        // The header and the first eight of 驾考达人's ten posts; the other two are fetched ahead.
        Waits.until(() -> posts.getAdapter().getItemCount() == 9);
        Waits.answered();

        // A 50-pixel scroll does not reach the end, so no more posts are loaded and the count
        // stays at 9.
        posts.smoothScrollBy(0, 50);
        wait(3);
        assertEquals(9, posts.getAdapter().getItemCount());
        scrollToEnd(posts);
        // Reaching the end adds the other two posts: the header plus ten posts gives 11.
        assertEquals(11, posts.getAdapter().getItemCount());
    }

    /**
     * The tap comes a second after the last tap, and the FansActivity it starts is returned
     * already set up.
     */
    private FansActivity openFans(PersonalActivity page) throws Exception {
        aSecondLater();
        click(page.findViewById(R.id.ll_add_fans));
        return open(FansActivity.class, next(FansActivity.class));
    }

    /** The row of the user named so in the page's fans list, or -1. */
    private int fans(PersonalActivity page, String name) throws Exception {
        // Opens a new fans screen, so the list reflects the server at the moment of the call.
        return fans(openFans(page), name);
    }

    private static int fans(FansActivity fans, String name) throws Exception {
        RecyclerView list = (RecyclerView) fans.findViewById(R.id.rl_personal);
        // The list must have at least one row before the scan, so a list that is still loading is
        // not read as having no match.
        Waits.until(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // row() scrolls each row into view, because rows that are off screen have no view
            // holder to read.
            if (name.contentEquals(((TextView) row(list, i).findViewById(R.id.tv_name)).getText())) {
                return i;
            }
        }
        return -1;
    }
}
