/*
 * Each item is a drawable resource id, set as the background of the row's iv_zan view, so the list
 * holds ids rather than images.
 */
package com.talbelix.student.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;

import java.util.List;

public class DianZanAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public DianZanAdapter(List<Integer> data) {
        super(R.layout.item_zan, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Integer item) { helper.setBackgroundRes(R.id.iv_zan, item); }
}
