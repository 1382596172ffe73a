/*
 * Shows a plain list of strings, one text label per row.
 */
package com.talbelix.student.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;

import java.util.List;

public class CoachTipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CoachTipAdapter(List<String> data) {
        super(R.layout.item_tip_coach, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        // Each string is written as it is, with no trimming or formatting.
        helper.setText(R.id.tv_cc,bean);
    }
}
