/*
 * Lists hotline entries, each row showing a name and a number.
 */
package com.talbelix.student.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.user.model.SuggestPhoneBean;

import java.util.List;

public class SuggestPhoneAdapter extends BaseQuickAdapter<SuggestPhoneBean.DataBean, BaseViewHolder> {
    public SuggestPhoneAdapter(List<SuggestPhoneBean.DataBean> data) {
        super(R.layout.item_suggest_phone, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuggestPhoneBean.DataBean item) {
        helper.setText(R.id.tv_phone_type, item.getHotLineName()).setText(R.id.tv_phone, item.getHotLine());
        // Only the number view is a click target, and its taps go to the adapter's child click
        // listener rather than the row click listener.
        helper.addOnClickListener(R.id.tv_phone);
    }
}
