/*
 * Renders the pending-event list: an unread dot, an event type with its icon and tip text, and an
 * operation row with two buttons. Message type "3" is a class booking. Type "4" is an attendance
 * record, and it shows the operation row only when its status is 5. Any other type clears the type
 * fields. The row buttons are wired as child clicks. When a payload refresh arrives, the row only
 * updates its read dot.
 */
package com.talbelix.student.module.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.model.WaitListBean;

import java.util.List;

public class WaitEventAdapter extends BaseQuickAdapter<WaitListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * This is the same list given to the superclass. The payload branch reads it by position.
     */
    private List<WaitListBean.DataBean.ListBean> data;

    public WaitEventAdapter(List<WaitListBean.DataBean.ListBean> data) {
        super(R.layout.item_wait_event, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitListBean.DataBean.ListBean item) {
        //阅读状态标记
        if ("0".equals(item.getReadStatus())) {
            // A read status of "0" shows the unread dot. Any other value removes it.
            helper.setGone(R.id.v_read, true);
        } else {
            helper.setGone(R.id.v_read, false);
        }

        if ("3".equals(item.getMsgType())) {
            //约课
            helper.setText(R.id.tv_event_type, "约课");
            helper.setImageResource(R.id.iv_event_type, R.mipmap.ic_appoint_class);
            helper.setText(R.id.tv_class_tip, "记得按时上课！");
            helper.setTextColor(R.id.tv_class_tip, Color.parseColor("#3398ff"));

            helper.setGone(R.id.ll_opreate, false);
        } else if ("4".equals(item.getMsgType())) {
            //考勤
            if (item.getStatus() == 5) {
                helper.setGone(R.id.ll_opreate, true);
            } else {
                helper.setGone(R.id.ll_opreate, false);
            }
            helper.setText(R.id.tv_event_type, "考勤");
            helper.setImageResource(R.id.iv_event_type, R.mipmap.ic_kaoqing);
            helper.setText(R.id.tv_class_tip, "课程已结束，请记录考勤！");
            helper.setTextColor(R.id.tv_class_tip, Color.parseColor("#999999"));
        } else {
            //其他
            helper.setText(R.id.tv_event_type, "");
            // The icon is cleared too, so a recycled row does not keep a booking or attendance
            // icon from earlier.
            helper.setImageDrawable(R.id.iv_event_type, null);
            helper.setText(R.id.tv_class_tip, "");
            helper.setGone(R.id.ll_opreate, false);
        }

        helper.setText(R.id.tv_coach_name, item.getCoachName())
                .setText(R.id.tv_sub_name, item.getSubjectName())
                .setText(R.id.tv_time, item.getPeriodTime());
        // These ids are registered as child clicks, so the adapter's item-child click listener
        // receives taps on the two buttons.
        helper.addOnClickListener(R.id.btn_no_class);
        helper.addOnClickListener(R.id.btn_yes_class);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full bind. A non-empty list comes from a partial notify
        // and touches only the read dot.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            //局部刷新只更新阅读状态
            if ("0".equals(data.get(position).getReadStatus())) {
                holder.setGone(R.id.v_read, true);
            } else {
                holder.setGone(R.id.v_read, false);
            }
        }
    }
}
