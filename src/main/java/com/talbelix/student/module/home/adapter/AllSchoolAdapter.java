/*
 * Binds each school entry to an item_all_school row: short name, photo, region with an optional
 * distance, up to three level icons and two badges driven by "1" flags. Most views are set on both
 * sides of their condition, because rows are reused and convert runs on every bind.
 */
package com.talbelix.student.module.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.module.home.model.AllSchoolBean;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RoundImageView;

import java.util.List;

public class AllSchoolAdapter extends BaseQuickAdapter<AllSchoolBean.DataBean.ListBean, BaseViewHolder> {
    public AllSchoolAdapter(List<AllSchoolBean.DataBean.ListBean> data) {
        super(R.layout.item_all_school, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AllSchoolBean.DataBean.ListBean item) {
        // 学校名称
        if (!TextUtils.isEmpty(item.getShortName())) {
            helper.setText(R.id.tv_school_name, item.getShortName());
        } else {
            // Null or empty clears the text so a reused row drops the previous school's name.
            helper.setText(R.id.tv_school_name, "");
        }

        // 图片
        RoundImageView imageView = (RoundImageView) helper.getView(R.id.iv_school_img);
        // common_image shows while the photo loads; the path is appended to the prefix with no
        // slash added.
        GlideApp.with(mContext).load("http://203.0.113.1:9001" + item.getAppPhoto()).placeholder(R.mipmap.common_image).into(imageView);

        // 距离
        if (TextUtils.isEmpty(App.latitude)) {
            helper.setText(R.id.tv_distance, item.getRegionName());
        } else {
            if (!TextUtils.isEmpty(item.getDistance()) && !"0".equals(item.getDistance())) {
                // Example: "2600" gives round(2.6) = 3, so the text is the region, a space and
                // "3km"; a non-numeric distance makes parseDouble throw NumberFormatException
                // here.
                helper.setText(R.id.tv_distance, item.getRegionName() + " " + Math.round(Double.parseDouble(item.getDistance()) / 1000) + "km");
            } else {
                helper.setText(R.id.tv_distance, item.getRegionName());
            }
        }

        // 星级
        if (!TextUtils.isEmpty(item.getReputationLevel())) {

            helper.setVisible(R.id.ll_leave, true);
            double y = Double.parseDouble(item.getReputationLevel());
            // 3 or more shows all three icons, exactly 2 shows two, exactly 1 shows one; any other
            // value, such as 0 or 2.5, hides all three.
            if (y > 3 || y == 3) {
                helper.setVisible(R.id.iv_leave1, true);
                helper.setVisible(R.id.iv_leave2, true);
                helper.setVisible(R.id.iv_leave3, true);
            } else if (y == 2) {
                helper.setVisible(R.id.iv_leave1, true);
                helper.setVisible(R.id.iv_leave2, true);
                helper.setVisible(R.id.iv_leave3, false);
            } else if (y == 1) {
                helper.setVisible(R.id.iv_leave1, true);
                helper.setVisible(R.id.iv_leave2, false);
                helper.setVisible(R.id.iv_leave3, false);
            } else {
                helper.setVisible(R.id.iv_leave1, false);
                helper.setVisible(R.id.iv_leave2, false);
                helper.setVisible(R.id.iv_leave3, false);
            }

        } else {
            helper.setVisible(R.id.ll_leave, false);
        }

        // setGone shows the view on true and removes it from layout on false; "1" here shows
        // iv_gold_school, and any other value, including null, hides it.
        if ("1".equals(item.getIsUnion())) {
            helper.setGone(R.id.iv_gold_school, true);
        } else {
            helper.setGone(R.id.iv_gold_school, false);
        }

        if ("1".equals(item.getIsGoldMedal())) {
            helper.setGone(R.id.iv_dangyuan, true);
        } else {
            helper.setGone(R.id.iv_dangyuan, false);
        }
    }
}
