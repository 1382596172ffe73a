/*
 * Shows each subject name in an item_sub_type row, and shows a background marker on the row whose
 * click flag is 1. The marker uses setVisible, so when hidden it becomes invisible but keeps its
 * space.
 */
package com.talbelix.student.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.model.ClassTypeBean;

import java.util.List;

public class SubTypeAdapter extends BaseQuickAdapter<ClassTypeBean.DataBean, BaseViewHolder> {

    public SubTypeAdapter(List<ClassTypeBean.DataBean> data) {
        super(R.layout.item_sub_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTypeBean.DataBean item) {
        helper.setText(R.id.tv_sub_name, item.getSubjectName());
        // Only the value 1 counts as selected. Any other value hides the marker. Because both
        // cases are set, a recycled row does not keep an old highlight.
        if (item.getClick() == 1) {
            helper.setVisible(R.id.tv_bg, true);
        } else {
            helper.setVisible(R.id.tv_bg, false);
        }
    }
}
