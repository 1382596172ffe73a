/*
 * Turns exam results into rows with a subject label, an exam kind label, a subject icon, a pass or
 * fail badge and a score. The subject type picks the first three and the result code picks the
 * badge.
 */
package com.talbelix.student.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.user.model.ExamResultBean;

import java.util.List;

public class KaoShiQkAdapter extends BaseQuickAdapter<ExamResultBean.DataBean.ListBean, BaseViewHolder> {
    public KaoShiQkAdapter(List<ExamResultBean.DataBean.ListBean> data) {
        super(R.layout.item_xueshi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamResultBean.DataBean.ListBean item) {
        // Types 1 to 4 each set their own two labels and icon, and any other value sets none of
        // them here.
        if (item.getSubType() == 1) {
            helper.setText(R.id.tv_sub_name, "科目一").setText(R.id.tv_sub_type, "理论考试");
            helper.setImageResource(R.id.iv_sub, R.mipmap.ic_sub1);
        } else if (item.getSubType() == 2) {
            helper.setText(R.id.tv_sub_name, "科目二").setText(R.id.tv_sub_type, "实操考试");
            helper.setImageResource(R.id.iv_sub, R.mipmap.ic_sub2);
        } else if (item.getSubType() == 3) {
            helper.setText(R.id.tv_sub_name, "科目三").setText(R.id.tv_sub_type, "实操考试");
            helper.setImageResource(R.id.iv_sub, R.mipmap.ic_sub3);
        } else if (item.getSubType() == 4) {
            helper.setText(R.id.tv_sub_name, "科目四").setText(R.id.tv_sub_type, "文明驾驶");
            helper.setImageResource(R.id.iv_sub, R.mipmap.ic_sub4);
        }
        // Only result 1 counts as a pass; 0 or any other code shows the fail badge.
        if (item.getExamResult() == 1) {
            helper.setImageResource(R.id.iv_hege, R.mipmap.ic_hege);
        } else {
            helper.setImageResource(R.id.iv_hege, R.mipmap.ic_buhege);
        }
        // Marks get a unit suffix, so 90 shows as "90分".
        helper.setText(R.id.tv_sub_score, item.getExamMarks() + "分");

    }
}
