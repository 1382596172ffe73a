/*
 * Binds each brand school entry to an item_brand_school row: the school name as text and the
 * school photo loaded through GlideApp into the rounded image view.
 */
package com.talbelix.student.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.model.BrandSchoolBean;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RoundImageView;

import java.util.List;

public class BrandSchoolAdapter extends BaseQuickAdapter<BrandSchoolBean.DataBean.ListBean, BaseViewHolder> {
    public BrandSchoolAdapter(List<BrandSchoolBean.DataBean.ListBean> data) { super(R.layout.item_brand_school, data); }

    @Override
    protected void convert(BaseViewHolder helper, BrandSchoolBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_school_name,item.getSchoolName());
        RoundImageView imageView = (RoundImageView) helper.getView(R.id.iv_brand_school);
        // The photo path is appended directly to the server prefix with no slash added between
        // them; common_image is shown while the image loads.
        GlideApp.with(mContext).load("http://203.0.113.1:9001"+item.getSchoolPhoto()).placeholder(R.mipmap.common_image).into(imageView);
    }
}
