/*
 * Binds each style entry into the item_brand_school layout also used by BrandSchoolAdapter,
 * filling the same tv_school_name and iv_brand_school ids with the style name and title cover.
 */
package com.talbelix.student.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.model.SchoolStyleBean;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RoundImageView;

import java.util.List;

public class SchoolStyleAdapter extends BaseQuickAdapter<SchoolStyleBean.DataBean.ListBean, BaseViewHolder> {
    public SchoolStyleAdapter(List<SchoolStyleBean.DataBean.ListBean> data) {
        super(R.layout.item_brand_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolStyleBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_school_name, item.getStyleName());
        RoundImageView imageView = (RoundImageView) helper.getView(R.id.iv_brand_school);
        // The cover path is appended to the server prefix with no slash added; common_image shows
        // while loading.
        GlideApp.with(mContext).load("http://203.0.113.1:9001" + item.getTitleCover()).placeholder(R.mipmap.common_image).into(imageView);
    }
}
