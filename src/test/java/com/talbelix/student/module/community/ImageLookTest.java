/*
 * Follows a picture from a followed user's post into the full-screen viewer, then downloads it.
 * The test checks that the saved file matches, byte for byte, the upload the server holds for that
 * path. Each screen is reached by tapping, reading the next started intent, and building that
 * activity.
 */
package com.talbelix.student.module.community;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.community.image.ImageLookActivity;
import com.talbelix.student.module.community.trend.activity.TrendsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class ImageLookTest extends CommunityCase {

    @Test
    public void aPostsPictureOpensFullScreenAndDownloadsFromTheServer() throws Exception {
        // 学车小白 follows 驾考达人, whose newest post has two pictures.
        MainActivity main = openCommunity("13811110004");
        ((ViewPager) main.findViewById(R.id.vp_communt)).setCurrentItem(0);
        // Row 1 is tapped below, so the feed must hold more than one row.
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.rl_attention);
        Waits.until(() -> feed.getAdapter().getItemCount() > 1);
        // The detail pane of row 1 opens that post.
        tap(feed, 1, R.id.ll_detail);
        TrendsDetailActivity detail = open(TrendsDetailActivity.class, next(TrendsDetailActivity.class));
        ViewGroup pictures = (ViewGroup) detail.findViewById(R.id.ll_image1);
        Waits.until(() -> pictures.getChildCount() == 2);
        // The second picture's view is a container, so firstImage finds the ImageView inside it
        // that takes the tap.
        click(firstImage(pictures.getChildAt(1)));

        ImageLookActivity look = open(ImageLookActivity.class, next(ImageLookActivity.class));
        // The viewer counts from 1: the second picture shows as 2 over /2.
        assertEquals("2", ((TextView) look.findViewById(R.id.fragment_image_tv1)).getText().toString());
        assertEquals("/2", ((TextView) look.findViewById(R.id.fragment_image_tv2)).getText().toString());
        click(look.findViewById(R.id.activity_image_down));
        // Only this toast shows that the download has finished and the file has been written.
        Waits.until(() -> toast().startsWith("图片已下载到"));
        // The last listed file in the 乐享学驾 folder is taken as the download.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "乐享学驾").listFiles();
        // The expected bytes are the upload's stored Base64, decoded with the MIME decoder so that
        // line breaks in the text are ignored.
        byte[] seed = Base64.getMimeDecoder().decode(server.where("uploads", "path", "files/lexiang/dynamic/820b.png")
                .get(0).getAsJsonObject().get("base64").getAsString());
        assertArrayEquals(seed, Files.readAllBytes(saved[saved.length - 1].toPath()));
    }

    /**
     * Depth-first search that returns the first ImageView at or below the view, or null when there
     * is none.
     */
    private static View firstImage(View view) {
        if (view instanceof ImageView) {
            return view;
        }
        // The loop runs only when the view is a ViewGroup, so a leaf that is not an image ends the
        // search in that branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstImage(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
