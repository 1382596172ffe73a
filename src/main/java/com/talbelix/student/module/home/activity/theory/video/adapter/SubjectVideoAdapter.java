/*
 * Binds each video entry to an item_subject_video row: a rounded cover image loaded through
 * GlideApp from the server prefix plus the entry's cover path, with the duration and title as
 * text.
 */
package com.talbelix.student.module.home.activity.theory.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.activity.theory.video.model.SubVideoBean;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RoundImageView;

import java.util.List;

public class SubjectVideoAdapter extends BaseQuickAdapter<SubVideoBean.DataBean.ListBean, BaseViewHolder> {
    public SubjectVideoAdapter(List<SubVideoBean.DataBean.ListBean> data) { super(R.layout.item_subject_video, data); }

    @Override
    protected void convert(BaseViewHolder helper, SubVideoBean.DataBean.ListBean item) {
        // A slash is placed between the prefix and the cover path; if the load fails, ic_video_img
        // is shown instead.
        GlideApp.with(mContext).load("http://203.0.113.1:9001/"+item.getCoverPic()).error(R.mipmap.ic_video_img).into((RoundImageView) helper.getView(R.id.iv_video_image));
        helper.setText(R.id.tv_video_durition,item.getVideoTime()).setText(R.id.tv_video_title,item.getVideoTitle());

    }
}
