/*
 * Draws each report category as a row whose text color and check mark show whether it is selected.
 * It also registers the ll_item child click that ReportActivity uses to change the selection.
 */
package com.talbelix.student.community.report.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.community.report.model.ReportTypeBean;

import java.util.List;

/**
 * 举报类型列表
 */
public class ReportAdapter extends BaseQuickAdapter<ReportTypeBean.DataBean, BaseViewHolder> {

    public ReportAdapter(@Nullable List<ReportTypeBean.DataBean> data) {
        super(R.layout.item_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeBean.DataBean item) {
        // Registered on every bind, so recycled rows also report clicks through the item child
        // click listener.
        helper.addOnClickListener(R.id.ll_item);
        // Selected rows get blue text and a visible check mark; with true, setGone shows the view,
        // and with false it hides it.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_report, Color.parseColor("#4498ff"));
            helper.setGone(R.id.iv_has_select, true);
        } else {
            helper.setTextColor(R.id.tv_report, Color.parseColor("#010101"));
            helper.setGone(R.id.iv_has_select, false);
        }
        helper.setText(R.id.tv_report, item.getName());
    }
}
