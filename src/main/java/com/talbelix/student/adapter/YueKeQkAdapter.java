/*
 * Shows one row per subject in item_yue_ke, with the subject name followed by its course counts.
 * These are the total, used, absence, really used and residual counts, read straight from the
 * entry's getters.
 */
package com.talbelix.student.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.bean.YueKeQkBean;

import java.util.List;

public class YueKeQkAdapter extends BaseQuickAdapter<YueKeQkBean.DataBean,BaseViewHolder>{


    public YueKeQkAdapter(@Nullable List<YueKeQkBean.DataBean> data) {
        super(R.layout.item_yue_ke, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YueKeQkBean.DataBean item) {
        // Each setText returns the same holder, so all seven text views are filled in one chained
        // call. tv_4 and tv_5 both read getResidualCount.
        helper.setText(R.id.tv_sub_name,item.getSubjectName())
                .setText(R.id.tv_course_sum,item.getAllCount())
                .setText(R.id.tv_1,item.getUseCount())
                .setText(R.id.tv_2,item.getAbsenceCount())
                .setText(R.id.tv_3,item.getReallyUseCount())
                .setText(R.id.tv_4,item.getResidualCount())
                .setText(R.id.tv_5,item.getResidualCount());
    }
}
