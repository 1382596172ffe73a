/*
 * Pages through every icon of a category. initView inflates one page per IconBean in the
 * "Iconslist" extra, fills in its title, analysis text and image, and opens the pager on the
 * "ItemId" position. The page listener keeps index in step with the page on screen.
 */
package com.talbelix.student.module.exercise.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talbelix.student.R;
import com.talbelix.student.database.model.IconBean;
import com.talbelix.student.module.base.BaseActivity;
import com.talbelix.student.module.exercise.adapter.IconsDetPagerAdapter;
import com.talbelix.student.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class IconsTwoDetailedInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvBtl;
    @BindView(R.id.icon_det_vp)
    ViewPager icondetVp;

    /**
     * One inflated page per icon in list order, so page i shows iconslist.get(i).
     */
    private List<View> listViews = null;
    private String strtitels;

    private ArrayList<IconBean> iconList;
    private ArrayList<IconBean> iconslist;

    private int inttype;
    /**
     * Starts at the tapped position and then follows the selected page.
     */
    private int index;
    private int cid;


    @Override
    public void getData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_icons_sh_det;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        strtitels = intent.getStringExtra("Titles");
        // The header uses the single icon's "title" extra, not the category's "Titles" extra.
        tvBtl.setText(intent.getStringExtra("title"));
        inttype = intent.getIntExtra("Type", 0);
        index = intent.getIntExtra("ItemId", 0);
        // Requires the "Iconslist" extra, which both grid screens send; the loop below reads it
        // directly.
        iconslist = (ArrayList<IconBean>) intent.getSerializableExtra("Iconslist");
        listViews = new ArrayList<>();
        for (int i = 0; i < iconslist.size(); i++) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_icons_sh_det_item,
                    null);
            TextView tvTitle = (TextView) view.findViewById(R.id.icon_sh_det_tv_title);
            tvTitle.setText(iconslist.get(i).getTitle());
            TextView tvCont = (TextView) view.findViewById(R.id.icon_sh_det_tv_cont);
            tvCont.setText(iconslist.get(i).getAnalysis());
            ImageView detIv = (ImageView) view.findViewById(R.id.icon_sh_det_iv);
            // The image path is appended to ActivityUtil.Base_Image_Url; Glide loads it
            // asynchronously and ties the request to this activity's lifecycle.
            Glide.with(IconsTwoDetailedInfoActivity.this).load(ActivityUtil.Base_Image_Url + iconslist.get(i).getIcon
                    ()).into(detIv);
            listViews.add(view);
        }
        IconsDetPagerAdapter iconsDetPagerAdapter = new IconsDetPagerAdapter(listViews);
        icondetVp.setAdapter(iconsDetPagerAdapter);
        // ItemId is a position in the same list the pages were built from, so it selects the
        // tapped icon's page; ViewPager clamps an out-of-range value to the first or last page.
        icondetVp.setCurrentItem(index);
    }

    @Override
    public void initListener() {
        icondetVp.setOnPageChangeListener(new PageChangeListener());

    }

    @OnClick(R.id.ll_title_left)
    public void onViewClicked() {
        finish();
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Only the selection is recorded; the scroll callbacks are left empty.
            index = i;
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
