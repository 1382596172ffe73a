/*
 * Lists the stops of one shuttle-bus route as a vertical timeline: each row shows a station name,
 * its arrival times, and connector lines above and below that are hidden at the two ends.
 */
package com.talbelix.student.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.bean.BanCheDetailBean;

import java.util.List;

public class CarDetailAdapter extends BaseQuickAdapter<BanCheDetailBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Kept so convert can compare a row's position with the last index.
     */
    List<BanCheDetailBean.DataBean.ListBean> list;
    public CarDetailAdapter(@Nullable List<BanCheDetailBean.DataBean.ListBean> list) {
        super(R.layout.item_car_detail,list);
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, BanCheDetailBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_station,item.getStation());
        // setGone hides the view when passed false: the last row drops its lower line and the
        // first row its upper line.
        if(helper.getAdapterPosition() ==list.size()-1){
            helper.setGone(R.id.view,false);
        }else {
            helper.setGone(R.id.view,true);

        }

        if(helper.getAdapterPosition()==0){
            helper.setGone(R.id.view_top,false);
        }else {
            helper.setGone(R.id.view_top,true);

        }
        LinearLayout linearLayout = helper.getView(R.id.ll_station_time);
        // Rows are recycled, so earlier time labels are removed before new ones are added.
        linearLayout.removeAllViews();
        if(!TextUtils.isEmpty(item.getArrivalTime())){
            // Times are comma-separated, so "07:30,12:00" adds two labels; an empty string adds
            // none.
            String[] split = item.getArrivalTime().split(",");
            for (int i = 0; i < split.length; i++) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_textview, null);
                TextView textView = inflate.findViewById(R.id.tv_time);
                textView.setText(split[i]);
                linearLayout.addView(inflate);
            }

        }

    }
}
