/*
 * Binds course records into rows showing a status label, the coach's photo, name, subject, hours
 * and time period. The status text comes from a shared helper that combines the record's status
 * with whether it has been evaluated.
 */
package com.talbelix.student.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.user.model.CourseRecordBean;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CourseRecordAdapter extends BaseQuickAdapter<CourseRecordBean.DataBean.ListBean, BaseViewHolder> {
    public CourseRecordAdapter(List<CourseRecordBean.DataBean.ListBean> data) {
        super(R.layout.item_course_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseRecordBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_course_type, TbUtil.formateCourseStatus(item.getStatus(), item.getIsEvaluation()));
        // The photo path is appended to a fixed server base, so it must be relative; the default
        // coach image shows until the load finishes.
        GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getCoachPhoto()).placeholder(R.mipmap.ic_defalut_coach).into((CircleImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_coach_name, item.getCoachName())
                .setText(R.id.tv_sub_name, item.getSubjectName())
                .setText(R.id.tv_sub_xueshi, item.getHours() + "课时")
                .setText(R.id.tv_class_time, item.getPeriodTime());
    }
}
