/*
 * Binds each coach entry to an item_coach row: photo, name, a teaching line, a read-only star
 * rating and two identity badges whose flags come from TbUtil.formatIdentity.
 */
package com.talbelix.student.module.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.home.model.CoachBean;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RatingBar;

import java.util.List;

public class SchoolCoachAdapter extends BaseQuickAdapter<CoachBean.DataBean.ListBean, BaseViewHolder> {
    public SchoolCoachAdapter(List<CoachBean.DataBean.ListBean> data) {
        super(R.layout.item_coach, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachBean.DataBean.ListBean item) {
        // A slash is placed between the server prefix and the photo path; on failure
        // ic_defalut_coach is shown.
        GlideApp.with(mContext).load("http://203.0.113.1:9001/" + item.getCoachPhoto())
                .error(R.mipmap.ic_defalut_coach)
                .into((ImageView) helper.getView(R.id.img_coach));
        // A teaching age of 0 leaves only the teach type; otherwise the age, a fixed label and the
        // type are joined.
        helper.setText(R.id.name_coach, item.getCoachName()).setText(R.id.Project,
                item.getTeachAge() == 0 ? item.getTeachType() : item.getTeachAge() + "年教龄·" + item.getTeachType());
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rb);
        ratingBar.setClickable(false);
        if (!TextUtils.isEmpty(item.getCoachStar())) {
            // The star string is scaled by 5/10 before TbUtil.formatStar: "8" becomes 4.0 and "10"
            // becomes 5.0. A null or empty value sets 0 stars.
            ratingBar.setStar(TbUtil.formatStar(Float.parseFloat(item.getCoachStar()) / 10f * 5));
        } else {
            ratingBar.setStar(0f);
        }
        if (!TextUtils.isEmpty(item.getIdentity())) {
            boolean[] res = TbUtil.formatIdentity(item.getIdentity());
            // Each badge is shown or hidden from its flag, so a recycled row never keeps a
            // previous coach's badge.
            helper.setVisible(R.id.iv_jinpai, res[0]);
            helper.setVisible(R.id.iv_shijia, res[1]);
        } else {
            helper.setVisible(R.id.iv_jinpai, false);
            helper.setVisible(R.id.iv_shijia, false);
        }

    }
}
