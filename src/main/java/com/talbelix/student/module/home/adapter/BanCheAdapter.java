/*
 * Shows each shuttle bus entry's name and its start and end places joined by a dash, colouring
 * both texts by the entry's click value.
 */
package com.talbelix.student.module.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.model.ShuttleBusBean;

import java.util.List;

public class BanCheAdapter extends BaseQuickAdapter<ShuttleBusBean.DataBean.ListBean, BaseViewHolder> {
    public BanCheAdapter(List<ShuttleBusBean.DataBean.ListBean> data) {
        super(R.layout.item_banche_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShuttleBusBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_school_name, item.getShuttleBusName()).setText(R.id.tv_route, item.getStartPlace() + "-" + item.getEndPlace());

        // Only a click value of exactly 1 picks the first colour; every other value picks the
        // second, and both views are set in each branch so a reused row never keeps the other
        // colour.
        if (item.getClick() == 1) {
            helper.setTextColor(R.id.tv_school_name, Color.parseColor("#1a1a1a"));
            helper.setTextColor(R.id.tv_route, Color.parseColor("#1a1a1a"));
        } else {
            helper.setTextColor(R.id.tv_school_name, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_route, Color.parseColor("#999999"));
        }

    }
}
