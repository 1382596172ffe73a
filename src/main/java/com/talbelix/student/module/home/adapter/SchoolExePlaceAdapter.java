/*
 * Shows each SchoolExePlaceBean entry's name and address and, when the entry has lngLat and
 * App.latitude is not empty, a rounded distance computed by TbUtil.getDistance.
 */
package com.talbelix.student.module.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.module.home.model.SchoolExePlaceBean;
import com.talbelix.student.util.TbUtil;

import java.util.List;

public class SchoolExePlaceAdapter extends BaseQuickAdapter<SchoolExePlaceBean.DataBean.ListBean, BaseViewHolder> {
    public SchoolExePlaceAdapter(List<SchoolExePlaceBean.DataBean.ListBean> data) {
        super(R.layout.item_exe_place, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolExePlaceBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_place, "地址：" + item.getAddress());
        if (!TextUtils.isEmpty(item.getLngLat()) && !"".equals(App.latitude)) {
            // lngLat must hold at least two comma-separated numbers: the first is passed alongside
            // App.longtitude and the second alongside App.latitude, and fewer parts throw
            // ArrayIndexOutOfBoundsException.
            String[] strings = item.getLngLat().split(",");
            double classLongTicuDou = Double.parseDouble(strings[0]);
            double classLaticuDou = Double.parseDouble(strings[1]);
            // 经度
            double myLongTicuDou = Double.parseDouble(App.longtitude);
            // 纬度
            double myLaticuDou = Double.parseDouble(App.latitude);
            double dis = TbUtil.getDistance(classLongTicuDou, classLaticuDou, myLongTicuDou, myLaticuDou);
            // The distance is divided by 1000 and rounded, with no unit added: 2600 shows "3" and
            // 400 shows "0".
            helper.setText(R.id.tv_distance, "" + Math.round(dis / 1000));
        } else {
            // setVisible(false) makes the view invisible but keeps its space in the row.
            helper.setVisible(R.id.tv_distance,false);
        }
    }
}
