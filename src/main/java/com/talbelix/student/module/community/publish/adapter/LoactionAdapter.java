/*
 * Renders location choices: it marks the selected entry, colours one fixed name differently, and
 * hides the second line when an entry has no address.
 */
package com.talbelix.student.module.community.publish.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.community.publish.model.LoactionSelectBean;
import com.talbelix.student.util.DensityUtils;

import java.util.List;

public class LoactionAdapter extends BaseQuickAdapter<LoactionSelectBean, BaseViewHolder> {


    public LoactionAdapter(List<LoactionSelectBean> data) {
        super(R.layout.item_loaction, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoactionSelectBean item) {
        // Visibility is set in both branches because a recycled holder keeps its last state. The
        // check mark shows only for the selected entry.
        if (item.isSelect()) {
            helper.setGone(R.id.iv_has_select, true);
        } else {
            helper.setGone(R.id.iv_has_select, false);
        }
        // Only the entry whose name equals this fixed string is drawn blue. Every other name,
        // including null, is near-black.
        if (!"不显示位置".equals(item.getName())) {
            helper.setTextColor(R.id.tv_address1, Color.parseColor("#010101"));
        } else {
            helper.setTextColor(R.id.tv_address1, Color.parseColor("#4498ff"));
        }
        // With a null or empty address the second line is gone and the name gets 15dp top padding.
        // Otherwise it gets 7dp.
        if (TextUtils.isEmpty(item.getAddress())) {
            helper.setGone(R.id.tv_address2, false);
            TextView view = helper.getView(R.id.tv_address1);
            view.setPadding(0, DensityUtils.dp2px(mContext, 15), 0, 0);
        } else {
            helper.setGone(R.id.tv_address2, true);
            TextView view = helper.getView(R.id.tv_address1);
            view.setPadding(0, DensityUtils.dp2px(mContext, 7), 0, 0);
        }
        helper.setText(R.id.tv_address1, item.getName()).setText(R.id.tv_address2, item.getAddress());
    }


}
