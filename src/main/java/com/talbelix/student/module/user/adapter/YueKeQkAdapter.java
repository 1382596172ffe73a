/*
 * Shows class booking totals for each subject, one row per subject with seven text fields.
 */
package com.talbelix.student.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.user.model.AppointmentClassBean;

import java.util.List;

public class YueKeQkAdapter extends BaseQuickAdapter<AppointmentClassBean.DataBean, BaseViewHolder> {

    public YueKeQkAdapter(List<AppointmentClassBean.DataBean> data) {
        super(R.layout.item_yue_ke, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentClassBean.DataBean item) {
        // The numbered views follow a fixed order: tv_1 to tv_5 hold the used, absent, really
        // used, remaining and added counts, and tv_course_sum holds the total.
        helper.setText(R.id.tv_sub_name, item.getSubjectName())
                .setText(R.id.tv_course_sum, item.getAllCount())
                .setText(R.id.tv_1, item.getUseCount())
                .setText(R.id.tv_2, item.getAbsenceCount())
                .setText(R.id.tv_3, item.getReallyUseCount())
                .setText(R.id.tv_4, item.getResidualCount())
                .setText(R.id.tv_5, item.getAddCount());
    }
}
