/*
 * Presents the IconBean rows received in the "Iconslist" extra as swipeable pages, one per row,
 * each showing the row's title, analysis text and an image fetched over the network. initView
 * builds every page up front, hands the pages to IconsDetPagerAdapter and opens at the "ItemId"
 * position. The page listener set in initListener keeps index in step with the page the user has
 * moved to.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.database.model.IconBean;
import com.talbelix.student.module.home.activity.theory.exercise.adapter.IconsDetPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class IconsTwoDetailedInfoActivity extends BaseActivity {
    @BindView(R.id.icon_det_vp)
    ViewPager icondetVp;
    @BindView(R.id.common_title)
    TextView tvBtl;
    private String strtitels;
    private int cid;
    private int inttype;
    /**
     * One inflated view per row, in list order, so page n shows entry n of iconslist.
     */
    private List<View> listViews = null;
    /**
     * Starts as the tapped position and then tracks the selected page.
     */
    private int index;
    private ArrayList<IconBean> iconslist;
    private ArrayList<IconBean> iconList;

    @Override
    public void initView() {
        Intent intent = getIntent();
        strtitels = intent.getStringExtra("Titles");
        // The header shows the tapped row's title, not the group title passed in "Titles".
        tvBtl.setText(intent.getStringExtra("title"));
        inttype = intent.getIntExtra("Type", 0);
        index = intent.getIntExtra("ItemId", 0);
        // The cast relies on the sender passing an ArrayList of IconBean. Without this extra the
        // list is null and the loop below throws.
        iconslist = (ArrayList<IconBean>) intent.getSerializableExtra("Iconslist");
        listViews = new ArrayList<View>();
        for (int i = 0; i < iconslist.size(); i++) {
            // Inflated with no parent, because the pager adapter attaches each page itself.
            View vv = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.activity_icons_sh_det_item, null);
            ((TextView) vv.findViewById(R.id.icon_sh_det_tv_title)).setText(iconslist.get(i).getTitle());
            ((TextView) vv.findViewById(R.id.icon_sh_det_tv_cont)).setText(iconslist.get(i).getAnalysis());
            ImageView img = (ImageView) vv.findViewById(R.id.icon_sh_det_iv);
            // The row's icon file name is appended to a fixed server path. Glide fetches the image
            // asynchronously, tied to this activity's lifecycle.
            String url = "http://203.0.113.10:9001/files/lexiang/lxImages/" + iconslist.get(i).getIcon();
            Glide.with(this).load(url).into(img);
            listViews.add(vv);
        }
        IconsDetPagerAdapter pagerAdapter = new IconsDetPagerAdapter(listViews);
        icondetVp.setAdapter(pagerAdapter);
        // ViewPager clamps the index into the page range, so an out-of-range ItemId opens the
        // nearest end page.
        icondetVp.setCurrentItem(index);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_icons_sh_det;
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
        icondetVp.setOnPageChangeListener(new PageChangeListener());
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Only the selected page is recorded; scroll progress and state changes are ignored.
            index = i;
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }
}
