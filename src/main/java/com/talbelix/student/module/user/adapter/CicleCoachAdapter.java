/*
 * Paints each row's circle marker with one of two background shapes, chosen from the row's string
 * flag.
 */
package com.talbelix.student.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;

import java.util.List;

public class CicleCoachAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CicleCoachAdapter(List<String> data) {
        super(R.layout.item_cicile_coach, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        // The flag is compared as text, not parsed: only the exact string "0" gets the unselected
        // shape, and "1", any other text or null gets the selected one.
        if ("0".equals(bean)) {
            helper.setBackgroundRes(R.id.tv_cicle, R.drawable.shape_coach_unselect);
        } else {
            helper.setBackgroundRes(R.id.tv_cicle, R.drawable.shape_coach_select);
        }
    }
}
