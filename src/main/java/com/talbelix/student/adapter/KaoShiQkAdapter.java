/*
 * Binds exam results into list rows. convert maps the subject type to a subject name, exam kind
 * and icon, picks a pass or fail mark, and shows the score with a unit suffix.
 */
package com.talbelix.student.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.bean.ExamResult;

import java.util.List;

public class KaoShiQkAdapter extends BaseQuickAdapter<ExamResult.DataBean.ListBean, BaseViewHolder>{
    public KaoShiQkAdapter(@Nullable List<ExamResult.DataBean.ListBean> data) {
        super(R.layout.item_xueshi,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamResult.DataBean.ListBean item) {
        //科目类型判断
        if (item.getSubType()==1){
            // Subject types 1 to 4 are the only ones handled; any other value leaves the name,
            // kind and icon as the layout or an earlier bind left them.
            helper.setText(R.id.tv_sub_name,"科目一").setText(R.id.tv_sub_type,"理论考试");
            helper.setImageResource(R.id.iv_sub,R.mipmap.ic_sub1);
        }else if (item.getSubType()==2){
            helper.setText(R.id.tv_sub_name,"科目二").setText(R.id.tv_sub_type,"实操考试");
            helper.setImageResource(R.id.iv_sub,R.mipmap.ic_sub2);
        }else if (item.getSubType()==3){
            helper.setText(R.id.tv_sub_name,"科目三").setText(R.id.tv_sub_type,"实操考试");
            helper.setImageResource(R.id.iv_sub,R.mipmap.ic_sub3);
        }else if (item.getSubType()==4){
            helper.setText(R.id.tv_sub_name,"科目四").setText(R.id.tv_sub_type,"文明驾驶");
            helper.setImageResource(R.id.iv_sub,R.mipmap.ic_sub4);
        }
        //是否合格判断
        if (item.getExamResult()==1){
            // Only examResult 1 counts as a pass; every other value, 0 included, shows the fail
            // mark.
            helper.setImageResource(R.id.iv_hege,R.mipmap.ic_hege);
        }else{
            helper.setImageResource(R.id.iv_hege,R.mipmap.ic_buhege);
        }
        helper.setText(R.id.tv_sub_score,item.getExamMarks()+"分");
    }
}
