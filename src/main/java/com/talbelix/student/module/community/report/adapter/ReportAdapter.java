/*
 * Binds each report category to an item_report row. Each tap on ll_item goes to the activity's
 * onItemChildClick, not to onItemClick. A selected row gets blue text and a visible check icon,
 * and an unselected row gets dark text and the icon set to GONE.
 */
package com.talbelix.student.module.community.report.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.community.report.model.ReportTypeBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportTypeBean.DataBean, BaseViewHolder> {

    public ReportAdapter(List<ReportTypeBean.DataBean> data) {
        super(R.layout.item_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeBean.DataBean item) {
        // Registers the row container as a child-click target, so the adapter position reaches
        // onItemChildClick.
        helper.addOnClickListener(R.id.ll_item);
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_report, Color.parseColor("#4498ff"));
            helper.setGone(R.id.iv_has_select, true);
        } else {
            helper.setTextColor(R.id.tv_report, Color.parseColor("#1a1a1a"));
            helper.setGone(R.id.iv_has_select, false);
        }
        helper.setText(R.id.tv_report, item.getName());
    }
}
