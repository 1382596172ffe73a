/*
 * Fills one shuttle-bus route row with its name, its start and end places, and its start and end
 * times.
 */
package com.talbelix.student.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.bean.BanCheBean;

import java.util.List;

public class CarRouteAdapter extends BaseQuickAdapter<BanCheBean.DataBean.ListBean, BaseViewHolder> {
    public CarRouteAdapter(@Nullable List<BanCheBean.DataBean.ListBean> data) {
        super(R.layout.item_car_route, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BanCheBean.DataBean.ListBean item) {
        // The route reads as start place, then "- >", then end place, for example "A- >B".
        helper.setText(R.id.tv_car_title,item.getShuttleBusName())
                .setText(R.id.tv_route,item.getStartPlace()+"- >"+item.getEndPlace())
                .setText(R.id.tv_start,item.getStartTime())
                .setText(R.id.tv_end,item.getEndTime());
    }
}
