/*
 * Binds each coach entry, taken straight from DataBean rather than a nested list type, to an
 * item_gold_coach row with two texts and a photo.
 */
package com.talbelix.student.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.model.GoldCoachBean;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RoundImageView;

import java.util.List;

public class GoldCoachAdapter extends BaseQuickAdapter<GoldCoachBean.DataBean, BaseViewHolder> {
    public GoldCoachAdapter(List<GoldCoachBean.DataBean> data) { super(R.layout.item_gold_coach, data); }

    @Override
    protected void convert(BaseViewHolder helper, GoldCoachBean.DataBean item) {
        // The studio name goes into tv_coach_name and the school name into tv_school_name.
        helper.setText(R.id.tv_coach_name,item.getStudioName()).setText(R.id.tv_school_name,item.getSchoolName());

        RoundImageView imageView = (RoundImageView) helper.getView(R.id.iv_coach_img);
        // The coach photo path is appended to the server prefix with no slash added; common_image
        // shows while it loads.
        GlideApp.with(mContext).load("http://203.0.113.1:9001"+item.getCoachPhoto()).placeholder(R.mipmap.common_image).into(imageView);
    }
}
