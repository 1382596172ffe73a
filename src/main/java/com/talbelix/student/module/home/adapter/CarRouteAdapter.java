/*
 * Fills each item_car_route row with a shuttle bus entry's name, route and start and end times,
 * all set in one chained call on the holder.
 */
package com.talbelix.student.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.model.BusBean;

import java.util.List;

public class CarRouteAdapter extends BaseQuickAdapter<BusBean.DataBean.ListBean, BaseViewHolder> {
    public CarRouteAdapter(List<BusBean.DataBean.ListBean> data) { super(R.layout.item_car_route, data); }

    @Override
    protected void convert(BaseViewHolder helper, BusBean.DataBean.ListBean item) {
        // The route text joins start and end with "- >", so "A" and "B" read "A- >B".
        helper.setText(R.id.tv_car_title,item.getShuttleBusName())
                .setText(R.id.tv_route,item.getStartPlace()+"- >"+item.getEndPlace())
                .setText(R.id.tv_start,item.getStartTime())
                .setText(R.id.tv_end,item.getEndTime());

    }
}
