/*
 * Binds training-place items to item_exe_place rows with a name, an address and, when coordinates
 * exist, the distance from the device position stored in MyApp. convert splits lngLat at the comma
 * into longitude then latitude and hands both points to GetJuLiUtils.getDistance. It shows the
 * whole-kilometre part of the result with no unit.
 */
package com.talbelix.student.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.bean.SchoolExePlaceBean;
import com.talbelix.student.utils.GetJuLiUtils;

import java.util.List;

public class SchoolExePlaceAdapter extends BaseQuickAdapter<SchoolExePlaceBean.DataBean.ListBean, BaseViewHolder> {
    public SchoolExePlaceAdapter(@Nullable List<SchoolExePlaceBean.DataBean.ListBean> data) {
        super(R.layout.item_exe_place, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolExePlaceBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_place, "地址：" + item.getAddress());
        // With no coordinates the distance view is hidden instead of filled.
        if (TextUtils.isEmpty(item.getLngLat())) {
            helper.setVisible(R.id.tv_distance, false);
        } else {
            String[] lntlat = item.getLngLat().split(",");
            //计算距离
            double juli = GetJuLiUtils.getDistance(Double.parseDouble(lntlat[0]), Double.parseDouble(lntlat[1]), Double.parseDouble(MyApp.longtitude), Double.parseDouble(MyApp.latitude));
            // Dividing by 1000 treats getDistance's result as metres. The text is then cut at the
            // dot without rounding, for example 2345.6 gives 2.3456 and shows "2".
            double distance = juli / 1000;
            helper.setText(R.id.tv_distance, (distance + "").substring(0, (distance + "").indexOf(".")));
        }
    }
}
