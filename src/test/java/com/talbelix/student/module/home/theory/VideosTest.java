/*
 * Opens the subject-two video list from the home tab and waits for the two rows the test server
 * returns. It then follows the second row to the web screen. The Intent's "Link" extra is resolved
 * to a full URL and fetched with the app's own OkHttp client, and the body that the server sends
 * back names the video file.
 */
package com.talbelix.student.module.home.theory;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.home.activity.theory.video.activity.SubjectVideoActivity;
import com.talbelix.student.util.RetrofitFactory;
import com.talbelix.student.webview.BaseX5WebActivity;
import com.talbelix.student.webview.OnlineWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Test
    public void subjectTwoVideosAreListedAndOneOpensOnTheServersFile() throws Exception {
        MainActivity main = Theory.start();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2);
        Theory.click(main, R.id.ll_video_two);
        SubjectVideoActivity videos = Theory.open(SubjectVideoActivity.class);
        assertEquals("科目二技巧视频", ((TextView) videos.findViewById(R.id.common_title)).getText().toString());
        final RecyclerView list = (RecyclerView) videos.findViewById(R.id.rl_rv);
        // The rows arrive from a network call, so the test polls until both are listed.
        Waits.until(() -> list.getAdapter().getItemCount() == 2);

        Theory.clickRow(list, 1);
        Intent video = Theory.next(OnlineWebActivity.class);
        assertEquals("侧方停车", video.getStringExtra("title"));
        // resolveUrl turns the link extra into the URL that is requested.
        String link = BaseX5WebActivity.resolveUrl(video.getStringExtra("Link"));
        assertEquals("video files/lexiang/video/22.mp4", RetrofitFactory.getClient()
                .newCall(new Request.Builder().url(link).build()).execute().body().string());
    }
}
