/*
 * Binds sign-up point items to item_sign_place rows with a name, phone number, address and, when
 * coordinates exist, a distance in kilometres. convert splits lngLat at the comma into longitude
 * then latitude and measures to the device position in MyApp with GetJuLiUtils.getDistance. It
 * keeps only the whole part of the kilometre value.
 */
package com.talbelix.student.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.bean.SchoolPointBean;
import com.talbelix.student.utils.GetJuLiUtils;

import java.util.List;

public class SchoolPointAdapter extends BaseQuickAdapter<SchoolPointBean.DataBean.ListBean, BaseViewHolder> {
    public SchoolPointAdapter(@Nullable List<SchoolPointBean.DataBean.ListBean> data) {
        super(R.layout.item_sign_place, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolPointBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getPointName())
                .setText(R.id.tv_phone, item.getPointPhone())
                .setText(R.id.tv_place, "地址：" + item.getPointAddress());
        // An empty lngLat hides the distance view and skips the calculation.
        if (TextUtils.isEmpty(item.getLngLat())) {
            helper.setVisible(R.id.tv_distance, false);
        } else {
            String[] lntlat = item.getLngLat().split(",");
            //计算距离
            double juli = GetJuLiUtils.getDistance(Double.parseDouble(lntlat[0]), Double.parseDouble(lntlat[1]), Double.parseDouble(MyApp.longtitude), Double.parseDouble(MyApp.latitude));
            // The result is treated as metres, and the text keeps only the digits before the dot,
            // adding "km". For example 12500.0 becomes 12.5 and shows "12km", and 800.0 gives 0.8
            // and shows "0km".
            double distance = juli / 1000;
            helper.setText(R.id.tv_distance, (distance + "").substring(0, (distance + "").indexOf(".")) + "km");
        }
    }
}
