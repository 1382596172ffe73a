/*
 * Fills each item_subject_video__detail row with a video entry's title and creation time, using
 * the same SubVideoBean entry type as SubjectVideoAdapter.
 */
package com.talbelix.student.module.home.activity.theory.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.activity.theory.video.model.SubVideoBean;

import java.util.List;

public class SubjectVideoDetailAdapter extends BaseQuickAdapter<SubVideoBean.DataBean.ListBean, BaseViewHolder> {
    public SubjectVideoDetailAdapter(List<SubVideoBean.DataBean.ListBean> data) {
        super(R.layout.item_subject_video__detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubVideoBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getVideoTitle());
        // Both texts are set on every bind, so a reused row never shows an earlier entry's values.
        helper.setText(R.id.tv_time,item.getCreatTime());
    }
}
