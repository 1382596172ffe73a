/*
 * Binds one row per follower in item_search_personal. It hides empty location, sex and
 * constellation labels, loads the avatar, and shows a follow toggle on every row but the signed-in
 * user's own. A full bind goes through convert. A bind with a payload only repaints the follow
 * button, so a caller can change isAttention on a list item and notify that position with any
 * payload.
 */
package com.talbelix.student.module.community.personal.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talbelix.student.R;
import com.talbelix.student.module.community.personal.model.FansBean;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FansBean.DataBean, BaseViewHolder> {
    /**
     * Same list reference given to the base constructor. convert reads its size to find the last
     * row, and the payload bind indexes it by position.
     */
    private List<FansBean.DataBean> data;

    public FansAdapter(List<FansBean.DataBean> data) {
        super(R.layout.item_search_personal, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean.DataBean item) {
        // Taps on the follow button are reported through the adapter's child-click listener, not
        // handled here.
        helper.addOnClickListener(R.id.tv_guanzhu);
        // setGone(id, true) makes the view visible and false makes it gone, so an empty field
        // collapses its label instead of leaving a gap.
        if (TextUtils.isEmpty(item.getLocation())) {
            helper.setGone(R.id.tv_loaction, false);
        } else {
            helper.setGone(R.id.tv_loaction, true);
        }
        if (TextUtils.isEmpty(item.getSex())) {
            helper.setGone(R.id.tv_sex, false);

        } else {
            helper.setGone(R.id.tv_sex, true);
        }
        if (TextUtils.isEmpty(item.getConstellation())) {
            helper.setGone(R.id.tv_xingzuo, false);

        } else {
            helper.setGone(R.id.tv_xingzuo, true);
        }
        //显示隐藏分割线
        if (helper.getLayoutPosition() == data.size() - 1) {
            // With three items, layout position 2 is the last row: it shows view_line and hides
            // v_line, and positions 0 and 1 get the opposite.
            helper.setGone(R.id.view_line, true);
            helper.setGone(R.id.v_line, false);
        } else {
            helper.setGone(R.id.v_line, true);
            helper.setGone(R.id.view_line, false);
        }
        // Photo is a server-relative path appended to a fixed base URL, with the default icon
        // shown while it loads.
        GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getPhoto()).placeholder(R.mipmap.default_icon).into((RoundedImageView) helper.getView(R.id.iv_person));
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_loaction, item.getLocation())
                .setText(R.id.tv_sex, TbUtil.formatSex(item.getSex()))
                .setText(R.id.tv_xingzuo, item.getConstellation());
        // The follow button is hidden when the stored userId equals this row's fansId. Otherwise
        // an isAttention of "0" shows the white follow state and any other value shows the grey
        // followed state.
        if (SharedPreferencesUtil.getInstance().getString("userId").equals(item.getFansId())) {
            helper.setGone(R.id.tv_guanzhu, false);
        } else {
            helper.setGone(R.id.tv_guanzhu, true);
            //设置是否关注
            if ("0".equals(item.getIsAttention())) {
                helper.setText(R.id.tv_guanzhu, "关注");
                helper.setTextColor(R.id.tv_guanzhu, Color.parseColor("#ffffff"));
                helper.setBackgroundRes(R.id.tv_guanzhu, R.mipmap.ic_join_y);
            } else {
                helper.setText(R.id.tv_guanzhu, "已关注");
                helper.setTextColor(R.id.tv_guanzhu, Color.parseColor("#666666"));
                helper.setBackgroundRes(R.id.tv_guanzhu, R.mipmap.ic_join_n);

            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full bind. A non-empty one only repaints the follow button
        // from the current list item, leaving avatar and text as they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (SharedPreferencesUtil.getInstance().getString("userId").equals(data.get(position).getFansId())) {
                holder.setGone(R.id.tv_guanzhu, false);
            } else {
                holder.setGone(R.id.tv_guanzhu, true);
                //设置是否关注
                if ("0".equals(data.get(position).getIsAttention())) {
                    holder.setText(R.id.tv_guanzhu, "关注");
                    holder.setTextColor(R.id.tv_guanzhu, Color.parseColor("#ffffff"));
                    holder.setBackgroundRes(R.id.tv_guanzhu, R.mipmap.ic_join_y);
                } else {
                    holder.setText(R.id.tv_guanzhu, "已关注");
                    holder.setTextColor(R.id.tv_guanzhu, Color.parseColor("#666666"));
                    holder.setBackgroundRes(R.id.tv_guanzhu, R.mipmap.ic_join_n);

                }
            }
        }
    }
}
