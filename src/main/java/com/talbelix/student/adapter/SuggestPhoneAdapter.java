/*
 * Lists hotlines by showing each entry's hotline name and number, and makes the number view
 * clickable as a child of the row.
 */
package com.talbelix.student.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.bean.SuggestPhoneBean;

import java.util.List;

public class SuggestPhoneAdapter extends BaseQuickAdapter<SuggestPhoneBean.DataBean, BaseViewHolder> {

    public SuggestPhoneAdapter(List<SuggestPhoneBean.DataBean> data) {
        super(R.layout.item_suggest_phone, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuggestPhoneBean.DataBean item) {
        helper.setText(R.id.tv_phone_type, item.getHotLineName())
                .setText(R.id.tv_phone, item.getHotLine());
        // The click on tv_phone is delivered through the adapter's item child click listener, so
        // the screen that uses this adapter has to set that listener for taps to do anything.
        helper.addOnClickListener(R.id.tv_phone);
    }
}
