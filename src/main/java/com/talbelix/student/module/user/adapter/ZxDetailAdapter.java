/*
 * Draws one row per string in the like item layout without reading the item's value.
 */
package com.talbelix.student.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;

import java.util.List;

public class ZxDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ZxDetailAdapter(List<String> data) {
        super(R.layout.item_zan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each bind hides the like icon, because passing false to setGone sets the view to gone.
        helper.setGone(R.id.iv_zan, false);
    }
}
