/*
 * Shows each car type entry's name in the tv_name view of an item_my_car row, setting it on every
 * bind so reused rows show the current entry.
 */
package com.talbelix.student.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.model.CoachCarTypeBean;

import java.util.List;

public class MyCarAdapter extends BaseQuickAdapter<CoachCarTypeBean.DataBean, BaseViewHolder> {
    public MyCarAdapter(List<CoachCarTypeBean.DataBean> data) {
        super(R.layout.item_my_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachCarTypeBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
