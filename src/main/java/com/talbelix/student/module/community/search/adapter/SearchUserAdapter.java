/*
 * Binds each user found by a community search into the item_search_personal row: avatar, nickname,
 * optional location, sex and constellation labels, a verification badge and a follow button. Only
 * the follow button is registered as a child click, so its taps are reported through the adapter's
 * item-child click callback.
 */
package com.talbelix.student.module.community.search.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talbelix.student.R;
import com.talbelix.student.module.community.search.model.SearchCommunityBean;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

/**
 * 搜索后用户的Adapter
 */
public class SearchUserAdapter extends BaseQuickAdapter<SearchCommunityBean.DataBean.AccountArrayBean, BaseViewHolder> {
    /**
     * The list passed to the constructor and to super, read only to find the index of the last
     * row.
     */
    private List<SearchCommunityBean.DataBean.AccountArrayBean> data;

    public SearchUserAdapter(List<SearchCommunityBean.DataBean.AccountArrayBean> data) {
        super(R.layout.item_search_personal, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchCommunityBean.DataBean.AccountArrayBean item) {
        holder.addOnClickListener(R.id.tv_guanzhu);
        // Location, sex and constellation are shown only when the item has them.
        holder.setGone(R.id.tv_loaction, !TextUtils.isEmpty(item.getLocation()));
        holder.setGone(R.id.tv_sex, !TextUtils.isEmpty(item.getSex()));
        holder.setGone(R.id.tv_xingzuo, !TextUtils.isEmpty(item.getConstellation()));
        //最后一个不加线，其余加线
        if (holder.getLayoutPosition() == data.size() - 1) {
            holder.setGone(R.id.v_line, false);
        } else {
            holder.setGone(R.id.v_line, true);
        }

        //v认证
        if (TextUtils.isEmpty(item.getAuthName())) {
            holder.setGone(R.id.iv_renzheng, false);
        } else {
            GlideApp.with(mContext)
                    .load("http://203.0.113.10:9001/" + item.getAuthPicture()).placeholder(R.mipmap.ic_v)
                    .into((ImageView) holder.getView(R.id.iv_renzheng));

            holder.setGone(R.id.iv_renzheng, true);
        }

        // Avatar paths are relative and get the server base address prepended, with default_icon
        // as the placeholder.
        GlideApp.with(mContext)
                .load("http://203.0.113.10:9001/" + item.getPhoto()).placeholder(R.mipmap.default_icon)
                .into((RoundedImageView) holder.getView(R.id.iv_person));
        holder.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_loaction, item.getLocation())
                .setText(R.id.tv_sex, TbUtil.formatSex(item.getSex()))
                .setText(R.id.tv_xingzuo, item.getConstellation());
        // The follow button is made visible first, so a holder that last showed a "-1" item shows
        // it again. "-1" hides it, "0" gives the white-on-ic_join_y unfollowed style, and any
        // other value, null included, gives the grey followed style.
        holder.setGone(R.id.tv_guanzhu, true);
        if ("-1".equals(item.getIsFollowd())) {
            holder.setGone(R.id.tv_guanzhu, false);
        } else if ("0".equals(item.getIsFollowd())) {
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
