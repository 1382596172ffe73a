/*
 * Binds coach list items to item_coach rows. Each row gets a photo loaded through GlideApp with
 * default_coach on failure, the coach's name, a teaching line, a star rating and two badges.
 * convert sets every view it touches in both branches, so a reused row shows only the current
 * coach.
 */
package com.talbelix.student.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.bean.CoachBean;
import com.talbelix.student.utils.Utils;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class SchoolCoachAdapter extends BaseQuickAdapter<CoachBean.DataBean.ListBean, BaseViewHolder> {

    public SchoolCoachAdapter(@Nullable List<CoachBean.DataBean.ListBean> data) {
        super(R.layout.item_coach, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachBean.DataBean.ListBean item) {

        GlideApp.with(mContext).load(Utils.getimgUrl(item.getCoachPhoto())).error(R.drawable.default_coach)
                .into((ImageView) helper.getView(R.id.img_coach));
        // A teachAge of 0 shows only the teach type. Otherwise the age leads, for example 5 gives
        // "5年教龄·" followed by the type.
        helper.setText(R.id.name_coach, item.getCoachName())
                .setText(R.id.Project, item.getTeachAge() == 0 ? item.getTeachType() : (item.getTeachAge() + "年教龄·" + item.getTeachType()));

        // An empty star string gives a zero rating. A non-numeric one makes parseFloat throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(item.getCoachStar())) {
            // coachStar is read as a score out of 10 and scaled to 5 stars. For example "9" gives
            // 9 / 10 * 5 = 4.5, which Utils.formatStar then turns into the bar's value.
            float star = Float.parseFloat(item.getCoachStar()) / 10 * 5;
            helper.setRating(R.id.ratbar, Utils.formatStar(star));
        } else {
            helper.setRating(R.id.ratbar, 0f);
        }

        if (!TextUtils.isEmpty(item.getIdentity())) {
            boolean[] booleans = Utils.formatIdentity(item.getIdentity());
            // recycled rows must not keep the previous coach's badges
            helper.setVisible(R.id.iv_jinpai, booleans[0]);
            helper.setVisible(R.id.iv_shijia, booleans[1]);
        } else {
            helper.setVisible(R.id.iv_jinpai, false);
            helper.setVisible(R.id.iv_shijia, false);
        }
    }
}
