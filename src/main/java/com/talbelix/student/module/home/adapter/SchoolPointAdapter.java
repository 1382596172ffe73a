/*
 * Binds each point entry's name, phone and address, and shows a rounded distance from
 * TbUtil.getDistance when the entry has lngLat and App.latitude is not empty, following the same
 * steps as SchoolExePlaceAdapter.
 */
package com.talbelix.student.module.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.module.home.model.SchoolPointBean;
import com.talbelix.student.util.TbUtil;

import java.util.List;

public class SchoolPointAdapter extends BaseQuickAdapter<SchoolPointBean.DataBean.ListBean, BaseViewHolder> {
    public SchoolPointAdapter(List<SchoolPointBean.DataBean.ListBean> data) {
        super(R.layout.item_sign_place, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolPointBean.DataBean.ListBean item) {
        // Registers ll_phone as a child click view, so taps on it reach the adapter's item child
        // click listener with this row's position instead of firing the row click.
        helper.addOnClickListener(R.id.ll_phone);
        helper.setText(R.id.tv_name, item.getPointName())
                .setText(R.id.tv_phone, item.getPointPhone())
                .setText(R.id.tv_place, "地址：" + item.getPointAddress());
        if (!TextUtils.isEmpty(item.getLngLat()) && !"".equals(App.latitude)) {
            String[] strings = item.getLngLat().split(",");
            double classLongTicuDou = Double.parseDouble(strings[0]);
            double classLaticuDou = Double.parseDouble(strings[1]);
            // 经度
            double myLongTicuDou = Double.parseDouble(App.longtitude);
            // 纬度
            double myLaticuDou = Double.parseDouble(App.latitude);
            double dis = TbUtil.getDistance(classLongTicuDou, classLaticuDou, myLongTicuDou, myLaticuDou);
            // Example: a distance of 1499 shows "1" and 1500 shows "2", since Math.round rounds
            // halves up.
            helper.setText(R.id.tv_distance, "" + Math.round(dis / 1000));
        }else {
            helper.setVisible(R.id.tv_distance,false);
        }
    }
}
