/*
 * Lays out shuttle bus stations as a route: each row shows a station name, hides its upper
 * connector on the first row and its lower one on the last, and lists that station's arrival times
 * as child views.
 */
package com.talbelix.student.module.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.model.ShuttleBusDetailBean;

import java.util.List;

public class RouteAdapter extends BaseQuickAdapter<ShuttleBusDetailBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * The same list object passed to super; convert reads its size to spot the last row.
     */
    private List<ShuttleBusDetailBean.DataBean.ListBean> data;

    public RouteAdapter(List<ShuttleBusDetailBean.DataBean.ListBean> data) {
        super(R.layout.item_route_adapter, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShuttleBusDetailBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_station, item.getStation());

        // With a single station both connectors are hidden, since position 0 is also the last.
        if (helper.getAdapterPosition() == data.size() - 1) {
            helper.setGone(R.id.view, false);

        } else {
            helper.setGone(R.id.view, true);

        }
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view_top, false);

        } else {
            helper.setGone(R.id.view_top, true);

        }
        LinearLayout layout = (LinearLayout) helper.getView(R.id.ll_station_time);
        // Clearing first is needed because the row is reused; without it, times from an earlier
        // station would stay and the new ones would be appended after them.
        layout.removeAllViews();
        String times = item.getArrivalTime();
        if (!TextUtils.isEmpty(times)) {
            // Each comma-separated time gets its own inflated item_route_time view: "08:00,12:30"
            // adds two. Empty or null adds none.
            String[] str = times.split(",");
            for (int i = 0; i < str.length; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_route_time, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_time);
                textView.setText(str[i]);
                layout.addView(view);
            }
        }
    }
}
