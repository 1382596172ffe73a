/*
 * Binds each account from a community search result into an item_search_personal row: avatar,
 * verification badge, name, location, sex, constellation and a follow button. Optional text views
 * are hidden when their value is empty, and the follow button's look follows isFollowd. Taps on
 * the button reach the item-child-click listener set on the adapter by its caller.
 */
package com.talbelix.student.community.search.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talbelix.student.R;
import com.talbelix.student.community.search.model.SearchCommunityBean;
import com.talbelix.student.utils.ActivityUtil;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<SearchCommunityBean.DataBean.AccountArrayBean,BaseViewHolder> {

    public SearchUserAdapter(@Nullable List<SearchCommunityBean.DataBean.AccountArrayBean> data) {
        super(R.layout.item_search_personal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCommunityBean.DataBean.AccountArrayBean item) {
        helper.addOnClickListener(R.id.tv_guanzhu);
        // setGone takes visibility, so location, sex and constellation show only when their values
        // are non-empty.
        helper.setGone(R.id.tv_loaction,!TextUtils.isEmpty(item.getLocation()));

        helper.setGone(R.id.tv_sex,!TextUtils.isEmpty(item.getSex()));

        helper.setGone(R.id.tv_xingzuo,!TextUtils.isEmpty(item.getConstellation()));

        if(TextUtils.isEmpty(item.getAuthName())){
            helper.setGone(R.id.iv_renzheng,false);
        }else {
            GlideApp.with(mContext).load(ActivityUtil.BASE_URL+item.getAuthPicture()).placeholder(R.mipmap.ic_v).into((ImageView) helper.getView(R.id.iv_renzheng));
            helper.setGone(R.id.iv_renzheng,true);
        }
        // The avatar path is joined to BASE_URL and shows default_icon until it loads.
        GlideApp.with(mContext).load(ActivityUtil.BASE_URL+item.getPhoto()).placeholder(R.drawable.default_icon).into((RoundedImageView) helper.getView(R.id.iv_person));
        helper.setText(R.id.tv_name,item.getNickName())
                .setText(R.id.tv_loaction,item.getLocation())
                .setText(R.id.tv_sex,CommonUtil.formatSex(item.getSex()))
                .setText(R.id.tv_xingzuo,item.getConstellation());

        // "-1" hides the button; "0" shows white "关注" on bg_guanzhu; any other value, null
        // included, shows grey "已关注" on bg_guanzhu_geren.
        if("-1".equals(item.getIsFollowd())){
            helper.setGone(R.id.tv_guanzhu,false);
        }else {
            helper.setGone(R.id.tv_guanzhu,true);
            if("0".equals(item.getIsFollowd())){
                //关注
                helper.setText(R.id.tv_guanzhu,"关注");
                helper.setTextColor(R.id.tv_guanzhu, Color.parseColor("#ffffff"));
                helper.setBackgroundRes(R.id.tv_guanzhu,R.drawable.bg_guanzhu);
            }else {
                //已关注
                helper.setText(R.id.tv_guanzhu,"已关注");
                helper.setTextColor(R.id.tv_guanzhu, Color.parseColor("#666666"));
                helper.setBackgroundRes(R.id.tv_guanzhu,R.drawable.bg_guanzhu_geren);
            }
        }

    }
}
