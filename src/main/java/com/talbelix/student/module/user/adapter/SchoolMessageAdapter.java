/*
 * Shows school messages, each in a layout chosen by its item type as registered in the
 * constructor. Every row first shows an unread dot when the read status is "0". The type then
 * decides which fields are written, covering reply threads, plain notices, class notices and coach
 * changes. Two button ids are registered for child clicks on each row, so a listener set on the
 * adapter receives those taps.
 */
package com.talbelix.student.module.user.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.user.model.MessageBean;

import java.util.List;

public class SchoolMessageAdapter extends BaseMultiItemQuickAdapter<MessageBean.DataBean, BaseViewHolder> {
    public SchoolMessageAdapter(List<MessageBean.DataBean> data) {
        super(data);
        // Types 0 and 1 share one layout and are bound the same way below.
        addItemType(0, R.layout.item_school_msg_0);
        addItemType(1, R.layout.item_school_msg_0);
        addItemType(2, R.layout.item_school_msg_2);
        addItemType(3, R.layout.item_school_msg_3);
        addItemType(5, R.layout.item_school_msg_5);
        addItemType(4, R.layout.item_school_msg_4);
        addItemType(6, R.layout.item_school_msg_6);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean item) {
        // Only "0" counts as unread; null or any other value hides the dot.
        if ("0".equals(item.getReadStatus())) {
            helper.setGone(R.id.v_read, true);
        } else {
            helper.setGone(R.id.v_read, false);
        }
        // Switching on the holder's view type rather than the item keeps the binding matched to
        // the layout that was inflated.
        switch (helper.getItemViewType()) {
            case 0:
                // Reply rows show the replying school's name with a suffix, then the reply, then
                // the student's original text.
                helper.setText(R.id.tv_school_replay, item.getReplySchool() + "回复")
                        .setText(R.id.tv_replay_content, item.getReplyContent())
                        .setText(R.id.tv_student_sugg, item.getPubContent());


                break;
            case 1:
                helper.setText(R.id.tv_school_replay, item.getReplySchool() + "回复")
                        .setText(R.id.tv_replay_content, item.getReplyContent())
                        .setText(R.id.tv_student_sugg, item.getPubContent());
                break;
            case 2:
                helper.setText(R.id.tv_system_msg, item.getPubContent());
                break;
            case 3:
                helper.setText(R.id.tv_coach_name, item.getCoachName())
                        .setText(R.id.tv_sub_name, item.getSubjectName())
                        .setText(R.id.tv_time, item.getPeriodTime());

                break;
            case 4:
                helper.setText(R.id.tv_coach_name, item.getCoachName())
                        .setText(R.id.tv_sub_name, item.getSubjectName())
                        .setText(R.id.tv_time, item.getPeriodTime());
                // The action row is shown only when the course status is 5; every other status
                // hides it.
                if (item.getCourseStatus() == 5) {
                    helper.setGone(R.id.ll_opreate, true);
                } else {
                    helper.setGone(R.id.ll_opreate, false);
                }
                break;
            case 5:
                // Type 5 adds a reason line to the coach, subject and time fields it shares with
                // types 3 and 4.
                helper.setText(R.id.tv_coach_name, item.getCoachName())
                        .setText(R.id.tv_sub_name, item.getSubjectName())
                        .setText(R.id.tv_time, item.getPeriodTime())
                        .setText(R.id.tv_reason,item.getReason());
                break;
            case 6:
                // Coach change rows show the old and the new coach names.
                helper.setText(R.id.tv_coach_1, item.getCoachName())
                        .setText(R.id.tv_coach_2, item.getChangeCoachName());
                break;
        }

        // These are registered for every row, whatever its type, after the switch.
        helper.addOnClickListener(R.id.btn_no_class);
        helper.addOnClickListener(R.id.btn_yes_class);
    }

}
