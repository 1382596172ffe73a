/*
 * Walks the subject-one sign pages through four screens. It goes from the list of kinds to a sign
 * category, its list of signs and a pager of sign details. It then opens an indicator-lamp
 * category, and finally the traffic-police hand signals, whose pages are local HTML shown in a
 * WebView. Each tapped row must start the expected screen, which is then built from that Intent
 * through Theory. The sign picture comes from the test server, so the test waits for it with
 * Waits.until.
 */
package com.talbelix.student.module.home.theory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.module.home.activity.theory.SubjectOneFourActivity;
import com.talbelix.student.module.home.activity.theory.exercise.activity.IconsActivity;
import com.talbelix.student.module.home.activity.theory.exercise.activity.IconsOneActivity;
import com.talbelix.student.module.home.activity.theory.exercise.activity.IconsTwoActivity;
import com.talbelix.student.module.home.activity.theory.exercise.activity.IconsTwoDetailedInfoActivity;
import com.talbelix.student.module.home.activity.theory.exercise.activity.SignDetailActivity;
import com.talbelix.student.module.home.activity.theory.exercise.activity.SignWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignsTest {

    private static String title(IconsTwoDetailedInfoActivity detail) {
        return ((TextView) detail.findViewById(R.id.common_title)).getText().toString();
    }

    @Test
    public void trafficSignsIndicatorLampsAndHandSignalsOpenTheirPages() throws Exception {
        SubjectOneFourActivity subject = Theory.subject(1);
        // The kinds list stays on the same IconsActivity, and the test taps it again below for the
        // other categories.
        Theory.click(subject, R.id.rl_tbjq);
        IconsActivity icons = Theory.open(IconsActivity.class);
        RecyclerView kinds = (RecyclerView) icons.findViewById(R.id.shorthand_recy);

        // 交通标志 -> 禁令标志 (cid 1): four signs; the tapped one opens among them.
        Theory.clickRow(kinds, 0);
        IconsOneActivity signKinds = Theory.open(IconsOneActivity.class);
        Theory.clickRow((RecyclerView) signKinds.findViewById(R.id.sh_one_rv), 0);
        IconsTwoActivity signs = Theory.open(IconsTwoActivity.class);
        // This sign category holds four signs.
        assertEquals(4, ((RecyclerView) signs.findViewById(R.id.sh_two_rv)).getAdapter().getItemCount());
        Theory.clickRow((RecyclerView) signs.findViewById(R.id.sh_two_rv), 2);
        // Theory.next is used here instead of open so that the Intent is kept and its "title"
        // extra can be compared with the title the screen shows.
        Intent opened = Theory.next(IconsTwoDetailedInfoActivity.class);
        IconsTwoDetailedInfoActivity detail = org.robolectric.Robolectric.buildActivity(IconsTwoDetailedInfoActivity.class, opened).setup().get();
        ViewPager pages = (ViewPager) detail.findViewById(R.id.icon_det_vp);
        assertEquals(4, pages.getAdapter().getCount());
        // The pager opens on the index of the tapped row, 2, rather than on the first sign.
        assertEquals(2, pages.getCurrentItem());
        assertEquals(opened.getStringExtra("title"), title(detail));
        // The tapped sign's picture comes from the server.
        ImageView sign = (ImageView) ((ViewGroup) pages.getChildAt(pages.getCurrentItem())).findViewById(R.id.icon_sh_det_iv);
        // The drawable is set only after the download, so the test polls until the ImageView has
        // one.
        Waits.until(() -> sign.getDrawable() != null);

        // 仪表指示灯 (cid 13) shows its lamps at once.
        Theory.clickRow(kinds, 1);
        IconsOneActivity lamps = Theory.open(IconsOneActivity.class);
        Theory.clickRow((RecyclerView) lamps.findViewById(R.id.sh_one_rv), 0);
        assertEquals(4, Theory.open(IconsTwoDetailedInfoActivity.class).<ViewPager>findViewById(R.id.icon_det_vp).getAdapter().getCount());

        // 新版交警手势: each signal's page from the assets.
        Theory.clickRow(kinds, 3);
        SignWebActivity signals = Theory.open(SignWebActivity.class);
        Theory.clickRow((RecyclerView) signals.findViewById(R.id.shorthand_recy), 1);
        SignDetailActivity signal = Theory.open(SignDetailActivity.class);
        assertEquals("直行信号", ((TextView) signal.findViewById(R.id.common_title)).getText().toString());
        // Robolectric's WebView renders nothing, so the shadow's last loaded URL shows which asset
        // page the signal loaded.
        assertEquals("file:///android_asset/sign/straight.html",
                shadowOf((WebView) signal.findViewById(R.id.sign_detail)).getLastLoadedUrl());
    }
}
