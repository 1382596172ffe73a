/*
 * Fills one row per bookable session with the coach photo, badges, time and booked and remaining
 * counts, plus a booking button. The button's look and its shadow come from the session's maximum
 * count and booking state. The adapter keeps its own reference to the list it is given. It reads
 * that list's size to find the last row and hide that row's divider.
 */
package com.talbelix.student.module.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.model.ClassListBean;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.FpShadowLayout;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class SubDetailAdapter extends BaseQuickAdapter<ClassListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * This is the same list that was passed to the superclass, read here only for its size.
     */
    private List<ClassListBean.DataBean.ListBean> data;

    public SubDetailAdapter(List<ClassListBean.DataBean.ListBean> data) {
        super(R.layout.item_sub_detail, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean.DataBean.ListBean item) {
        // Both branches set the divider because recycled holders keep whatever visibility the
        // previous binding left.
        if (helper.getLayoutPosition() == data.size() - 1) {
            helper.setVisible(R.id.v_line, false);
        } else {
            helper.setVisible(R.id.v_line, true);
        }

        //教练头像
        GlideApp.with(mContext)
                .load("http://203.0.113.10:9001/" + item.getCoachPhoto())
                .placeholder(R.mipmap.ic_defalut_coach)
                .into((ImageView) helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_coach_name, item.getCoachName());
        if (!TextUtils.isEmpty(item.getIdentity())) {
            // The first flag of the returned array drives the gold badge and the second drives the
            // party-member badge. setGone shows the view when the flag is true and removes it from
            // layout when false.
            boolean[] identity = TbUtil.formatIdentity(item.getIdentity());
            //是否是金牌
            helper.setGone(R.id.iv_jinpai, identity[0]);
            //是否是党员
            helper.setGone(R.id.iv_dangyuan, identity[1]);
        }else{
            // With no identity string, both badges are removed so a recycled row shows none.
            helper.setGone(R.id.iv_jinpai, false);
            helper.setGone(R.id.iv_dangyuan, false);
        }

        helper.setText(R.id.tv_sub_time, item.getShortPeriodTime());
        helper.setText(R.id.tv_has_yuyue, "已预约" + item.getAppointmentNum());
        helper.setText(R.id.tv_shengyu, "剩余" + item.getNoAppointmentNum());
        FpShadowLayout shadowLayout = helper.getView(R.id.fl_shadow);

        // A missing or "0" maximum means the session takes no bookings, so the button and its
        // shadow container are both taken out of layout.
        if (TextUtils.isEmpty(item.getMaxNum()) || "0".equals(item.getMaxNum())) {
            //没有可预约名额时不显示约课按钮
            helper.setGone(R.id.tv_yueke, false);
            shadowLayout.setVisibility(View.GONE);
        } else {
            helper.setGone(R.id.tv_yueke, true);
            helper.setGone(R.id.tv_yueke, true);
            shadowLayout.setVisibility(View.VISIBLE);
            // "-1" is treated as not yet booked by this student. The button then shows full when
            // the booked count equals the maximum (e.g. both 5), and otherwise shows the book
            // action.
            if ("-1".equals(item.getIsAppointment())) {
                if (item.getMaxNum().equals(item.getAppointmentNum())) {
                    helper.setBackgroundRes(R.id.tv_yueke, R.drawable.shape_yueman);
                    helper.setText(R.id.tv_yueke, "约满");
                    shadowLayout.setShadowColor(Color.parseColor("#e5e5e5"));
                } else {
                    helper.setBackgroundRes(R.id.tv_yueke, R.drawable.shape_quyueke);
                    helper.setText(R.id.tv_yueke, "约课");
                    shadowLayout.setShadowColor(Color.parseColor("#3399FF"));
                }
            } else if ("0".equals(item.getIsAppointment()) || "1".equals(item.getIsAppointment()) || "2".equals(item.getIsAppointment())) {
                helper.setBackgroundRes(R.id.tv_yueke, R.drawable.shape_yiyue);
                helper.setText(R.id.tv_yueke, "已约课");
                shadowLayout.setShadowColor(Color.parseColor("#FF9E2A"));
            } else {
                //其他状态 则不显示约课按钮
                helper.setGone(R.id.tv_yueke, false);
                // Any other state hides the button and shadow, just as a zero maximum does.
                shadowLayout.setVisibility(View.GONE);
            }
        }
    }
}
