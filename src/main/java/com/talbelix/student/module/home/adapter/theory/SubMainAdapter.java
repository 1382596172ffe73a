/*
 * Shows each plain string from the list as the school name in an item_all_school row, with no
 * other fields or states.
 */
package com.talbelix.student.module.home.adapter.theory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;

import java.util.List;

public class SubMainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SubMainAdapter(List<String> data) {
        super(R.layout.item_all_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_school_name, item);
    }


}
