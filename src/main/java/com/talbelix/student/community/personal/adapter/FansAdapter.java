/*
 * Binds each fan entry to an item_search_personal row: convert fills the avatar, the nickname, the
 * optional location, sex and constellation labels, and the follow button. The adapter keeps the
 * same list it gives BaseQuickAdapter, so the last-row check and the payload path read entries
 * that the caller changed in place. A notify call with a payload reaches onBindViewHolder, which
 * redraws only the follow button from that list; an empty payload list falls back to a full bind.
 * The follow button is registered as a child click target, so the follow action itself is handled
 * by whatever listener the caller attaches.
 */
package com.talbelix.student.community.personal.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talbelix.student.R;
import com.talbelix.student.community.personal.model.FansBean;
import com.talbelix.student.utils.ActivityUtil;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FansBean.DataBean, BaseViewHolder> {
    /**
     * This is the same list reference passed to the base adapter. convert reads its size for the
     * last-row check and the payload bind indexes it by position, so callers must update entries
     * in this list before notifying.
     */
    private List<FansBean.DataBean> data;

    public FansAdapter(@Nullable List<FansBean.DataBean> data) {
        super(R.layout.item_search_personal, data);
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, FansBean.DataBean bean) {
        // Registering the id lets a listener set with setOnItemChildClickListener receive taps on
        // the follow button; it is repeated on every bind.
        holder.addOnClickListener(R.id.tv_guanzhu);
        // Empty location, sex or constellation hides its label. A present value shows it again,
        // since the row view may be reused.
        if(TextUtils.isEmpty(bean.getLocation())){
            holder.setGone(R.id.tv_loaction,false);
        }else {
            holder.setGone(R.id.tv_loaction,true);
        }
        if(TextUtils.isEmpty(bean.getSex())){
            holder.setGone(R.id.tv_sex,false);
        }else {
            holder.setGone(R.id.tv_sex,true);
        }
        if(TextUtils.isEmpty(bean.getConstellation())){
            holder.setGone(R.id.tv_xingzuo,false);
        }else {
            holder.setGone(R.id.tv_xingzuo,true);
        }
        // view_line is made visible only on the row whose layout position is the last index of
        // data and is hidden on every other row; with 5 entries, only position 4 shows it.
        if(holder.getLayoutPosition()==data.size()-1){
            holder.setGone(R.id.view_line,true);
        }else {
            holder.setGone(R.id.view_line,false);
        }
        // The photo field is a path appended to ActivityUtil.BASE_URL, and default_icon shows
        // until the load finishes.
        GlideApp.with(mContext).load(ActivityUtil.BASE_URL+bean.getPhoto()).placeholder(R.drawable.default_icon).into((RoundedImageView) holder.getView(R.id.iv_person));
        holder.setText(R.id.tv_name,bean.getNickName()).setText(R.id.tv_loaction,bean.getLocation())
                .setText(R.id.tv_sex, CommonUtil.formatSex(bean.getSex())).setText(R.id.tv_xingzuo,bean.getConstellation());
        // The button is hidden on the row whose fan id equals the id stored under the userId key,
        // so that row offers no follow action.
        if(SharedPreferencesUtil.getInstance().getString("userId").equals(bean.getFansId())){
            holder.setGone(R.id.tv_guanzhu,false);
        }else {
            holder.setGone(R.id.tv_guanzhu,true);
            // Only the exact string "0" gives the white "关注" style. Any other value gives the grey
            // "已关注" style, and so does null, because the literal is the receiver of equals.
            if("0".equals(bean.getIsAttention())){
                holder.setText(R.id.tv_guanzhu,"关注");
                holder.setTextColor(R.id.tv_guanzhu, Color.parseColor("#ffffff"));
                holder.setBackgroundRes(R.id.tv_guanzhu,R.drawable.bg_guanzhu);
            }else {
                holder.setText(R.id.tv_guanzhu,"已关注");
                holder.setTextColor(R.id.tv_guanzhu, Color.parseColor("#666666"));
                holder.setBackgroundRes(R.id.tv_guanzhu,R.drawable.bg_guanzhu_geren);
            }
        }
    }
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // With no payload, this is a full rebind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
                // Partial refresh: only the follow button state is updated
                if(SharedPreferencesUtil.getInstance().getString("userId").equals(data.get(position).getFansId())){
                    holder.setGone(R.id.tv_guanzhu,false);
                }else {
                    holder.setGone(R.id.tv_guanzhu,true);
                    // These are the same rules as in convert, and both copies must change
                    // together; otherwise a partial refresh would draw the button differently from
                    // a full bind.
                    if("0".equals(data.get(position).getIsAttention())){
                        holder.setText(R.id.tv_guanzhu,"关注");
                        holder.setTextColor(R.id.tv_guanzhu, Color.parseColor("#ffffff"));
                        holder.setBackgroundRes(R.id.tv_guanzhu,R.drawable.bg_guanzhu);
                    }else {
                        holder.setText(R.id.tv_guanzhu,"已关注");
                        holder.setTextColor(R.id.tv_guanzhu, Color.parseColor("#666666"));
                        holder.setBackgroundRes(R.id.tv_guanzhu,R.drawable.bg_guanzhu_geren);
                    }
                }
        }
    }
}
