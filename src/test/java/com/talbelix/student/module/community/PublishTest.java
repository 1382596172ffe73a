/*
 * Exercises the publish screen end to end. Before each test, camera and storage permissions are
 * granted and a back camera is registered with ShadowCamera. Each test opens publishing from the
 * community tab, adds gallery pictures or a recorded video through activity results, and
 * publishes. It then reads the stored post from the server and fetches its files back through the
 * app's client to compare bytes.
 */
package com.talbelix.student.module.community;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.community.channel.activity.ChannelDetailActivity;
import com.talbelix.student.module.community.personal.activity.PersonalActivity;
import com.talbelix.student.module.community.publish.activity.LookVideo;
import com.talbelix.student.module.community.publish.activity.MyCameraActivity;
import com.talbelix.student.module.community.publish.activity.PublishActivity;
import com.talbelix.student.util.RetrofitFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;

import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class PublishTest extends CommunityCase {

    @Before
    public void aPhoneWithABackCamera() {
        // Granted up front so the app's permission checks pass without a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 as back-facing is what lets Camera.open() in PreviewSurfaceView find a
        // camera.
        ShadowCamera.addCameraInfo(0, back);
    }

    private PublishActivity openPublish(String phone) throws Exception {
        MainActivity main = openCommunity(phone);
        click(main.findViewById(R.id.iv_write));
        PublishActivity publish = open(PublishActivity.class, next(PublishActivity.class));
        // An empty post is refused first; the toast checks that refusal before content is added.
        click(publish.findViewById(R.id.tv_publish));
        assertEquals("请输入内容或选择图片、视频", toast());
        return publish;
    }

    /** Taps the picture tile and picks the sheet's item: 1 the gallery, 2 the camera's video. */
    private static void addMedia(PublishActivity publish, int item) throws Exception {
        // The tile tap follows earlier taps, so it waits out the one-second tap guard.
        aSecondLater();
        // Row 0 of rl_photo is the add tile.
        click(row((RecyclerView) publish.findViewById(R.id.rl_photo), 0));
        pick(item);
    }

    private static void choose(int id, int position) throws Exception {
        // The picker rows are in the latest dialog, not in the activity's own views.
        RecyclerView list = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rl_select);
        click(row(list, position));
    }

    private JsonObject publishAs(PublishActivity publish) throws Exception {
        aSecondLater();
        click(publish.findViewById(R.id.tv_publish));
        Waits.until(() -> "发布成功".equals(toast()));
        // The first post stored for this user, read directly from the server's posts table.
        return server.where("posts", "userId", userId()).get(0).getAsJsonObject();
    }

    private byte[] served(String path) throws Exception {
        // The stored address is relative, so it is resolved against the server's url and fetched
        // through the app's own client.
        return RetrofitFactory.getClient().newCall(new Request.Builder().url(server.url() + "/" + path).build())
                .execute().body().bytes();
    }

    @Test
    public void aPostWithGalleryPicturesInAChannelShowsOnTheUsersPage() throws Exception {
        PublishActivity publish = openPublish("13811110051");
        ((EditText) publish.findViewById(R.id.et_content)).setText("第一次发动态");
        addMedia(publish, 1);
        File one = new File(app.getCacheDir(), "one.png");
        File two = new File(app.getCacheDir(), "two.png");
        // Distinct bytes per file let each served picture be matched to its source.
        Files.write(one.toPath(), new byte[]{1, 2, 3});
        Files.write(two.toPath(), new byte[]{4, 5, 6});
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(one));
        // Two uris in one ClipData, as a multi-select gallery returns them.
        clip.addItem(new ClipData.Item(Uri.fromFile(two)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        ShadowActivity.IntentForResult gallery = shadowOf(publish).getNextStartedActivityForResult();
        // The result goes to the exact request the gallery item started.
        shadowOf(publish).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        // Three items: the two pictures and the add tile.
        assertEquals(3, ((RecyclerView) publish.findViewById(R.id.rl_photo)).getAdapter().getItemCount());
        click(publish.findViewById(R.id.rl_channel));
        // 全部频道, then 学车日记.
        Waits.until(() -> "选择频道".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_title)).getText()));
        choose(R.id.rl_select, 1);
        assertEquals("学车日记", ((TextView) publish.findViewById(R.id.tv_channel)).getText().toString());
        click(publish.findViewById(R.id.rl_location));
        // The first location row.
        choose(R.id.rl_select, 0);

        JsonObject post = publishAs(publish);
        assertEquals("61", post.get("channelId").getAsString());
        String[] pictures = post.get("pictureAddr").getAsString().split(",");
        // pictureAddr holds the picture addresses joined by commas, here two.
        assertEquals(2, pictures.length);
        assertArrayEquals(Files.readAllBytes(one.toPath()), served(pictures[0]));

        // First in its channel's newest posts, and on the user's page.
        ChannelDetailActivity channel = open(ChannelDetailActivity.class, new Intent(app, ChannelDetailActivity.class)
                .putExtra("type", 1).putExtra("channelId", "61"));
        // The channel's first fragment holds its newest posts.
        RecyclerView newest = (RecyclerView) channel.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rl_attention);
        Waits.until(() -> newest.getAdapter().getItemCount() > 0);
        assertEquals("第一次发动态", ((TextView) row(newest, 0).findViewById(R.id.tv_content)).getText().toString());
        PersonalActivity page = open(PersonalActivity.class, new Intent(app, PersonalActivity.class).putExtra("lookUserId", userId()));
        RecyclerView posts = (RecyclerView) page.findViewById(R.id.rl_user_trend);
        // Two items, with the new post in row 1.
        Waits.until(() -> posts.getAdapter().getItemCount() == 2);
        assertEquals("第一次发动态", ((TextView) row(posts, 1).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aVideoTakenWithTheCameraIsWatchedAndPosted() throws Exception {
        // Registers a 480P profile for camera 0, the one startRecord asks CamcorderProfile for.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P,
                ShadowCamcorderProfile.createProfile(0, 2, 2, 3000000, 30, 480, 640, 3, 96000, 44100, 1, 0));
        PublishActivity publish = openPublish("13811110052");
        addMedia(publish, 2);
        ShadowActivity.IntentForResult take = shadowOf(publish).getNextStartedActivityForResult();
        MyCameraActivity camera = open(MyCameraActivity.class, take.intent);
        click(camera.findViewById(R.id.iv_take));
        wait(2);
        // The first tap starts recording and the second, two seconds later, stops it and finishes
        // with code 1003.
        click(camera.findViewById(R.id.iv_take));
        assertEquals(1003, shadowOf(camera).getResultCode());
        // What the camera recorded into the file it named.
        Intent video = shadowOf(camera).getResultIntent();
        String path = video.getStringExtra("uri");
        // The test writes the file at the named path itself and gives ShadowMediaMetadataRetriever
        // a width, a height and a frame for it, so the publish screen can read them.
        Files.write(new File(path).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "480");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "640");
        ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888));
        // The video intent is handed back to publish as the camera screen's result.
        shadowOf(publish).receiveResult(take.intent, 1003, video);

        click(publish.findViewById(R.id.fl_video));
        // Tapping the video opens the player with the recorded file's path.
        Intent watch = next(LookVideo.class);
        assertEquals(path, watch.getStringExtra("videoPath"));
        open(LookVideo.class, watch);

        JsonObject post = publishAs(publish);
        assertTrue(post.get("pictureAddr").getAsString().endsWith(".mp4"));
        assertEquals("480", post.get("width").getAsString());
        // The served video must be byte for byte the recorded file.
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()), served(post.get("pictureAddr").getAsString()));
        // The first frame is uploaded and served as a non-empty file.
        assertTrue(served(post.get("firstFrameChartUrl").getAsString()).length > 0);
    }

    @Test
    public void aPhoneWithoutTheVideoProfileSaysItCannotRecord() throws Exception {
        PublishActivity publish = openPublish("13811110053");
        addMedia(publish, 2);
        // No 480P profile is registered in this test, so the recorder cannot start.
        MyCameraActivity camera = open(MyCameraActivity.class, shadowOf(publish).getNextStartedActivityForResult().intent);
        click(camera.findViewById(R.id.iv_take));
        assertEquals("无法录制视频", toast());
        // The camera screen stays open after the refusal.
        assertFalse(camera.isFinishing());
    }
}
