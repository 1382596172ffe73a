/*
 * Binds comment rows of item_pinglun. convert sets the avatar, name, date, decoded content, agree
 * count and agree icon, hides the bottom divider on the last comment, shows the badge only when an
 * auth name exists, and shows delete only on the current user's own comments. Clicks on four child
 * views are registered for the adapter's child-click listener. The code treats a row's adapter
 * position minus one as its index in data. A bind that carries payloads refreshes only the agree
 * icon.
 */
package com.talbelix.student.module.community.trend.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.community.trend.model.TrendDetailBean;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

/**
 * 动态详情评论adapter
 */

public class PingLunAdapter extends BaseQuickAdapter<TrendDetailBean.DataBean.CommentListBean, BaseViewHolder> {
    /**
     * The same list object given to the super constructor. It is read by index for the last-row
     * check and the payload refresh.
     */
    private List<TrendDetailBean.DataBean.CommentListBean> data;

    public PingLunAdapter(List<TrendDetailBean.DataBean.CommentListBean> data) {
        super(R.layout.item_pinglun, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrendDetailBean.DataBean.CommentListBean bean) {
        // The avatar URL is the photo path appended to a fixed server base. default_icon shows
        // while the image loads.
        GlideApp.with(mContext).load("http://203.0.113.10:9001/" + bean.getUserPhoto()).placeholder(R.mipmap.default_icon).into((ImageView) helper.getView(R.id.iv_user));
        helper.setText(R.id.tv_name, bean.getNickName())
                .setText(R.id.tv_date, bean.getViewTime())
                .setText(R.id.tv_content, TbUtil.utf8ToString(bean.getCommentContent()))
                .setText(R.id.tv_zan, bean.getAgreeCount());
        // The layout position minus one is the data index. With 3 comments, the row at position 3
        // gives 3 - 1 == 2, so its divider is hidden, while rows 1 and 2 keep theirs.
        if ((data.size() - 1) == helper.getLayoutPosition() - 1) {
            helper.setGone(R.id.v_bottom, false);
        } else {
            helper.setGone(R.id.v_bottom, true);
        }
        // A null or empty auth name hides the badge, and no badge image is loaded.
        if (TextUtils.isEmpty(bean.getAuthName())) {
            helper.setGone(R.id.iv_renzheng, false);
        } else {
            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + bean.getAuthPicture()).placeholder(R.mipmap.ic_v).into((ImageView) helper.getView(R.id.iv_renzheng));
            helper.setGone(R.id.iv_renzheng, true);
        }
        // The stored userId defaults to "". A comment whose user id is null or different never
        // shows delete.
        if (SharedPreferencesUtil.getInstance().getString("userId", "").equals(bean.getUserId())) {
            helper.setGone(R.id.tv_delete, true);
        } else {
            helper.setGone(R.id.tv_delete, false);
        }

        // Only "0" counts as not yet agreed. Any other value, null included, shows the agreed
        // icon.
        if ("0".equals(bean.getIsAgree())) {//未点赞
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
        } else {
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
        }
        // Registering these children makes their clicks reach the item-child-click listener and
        // not the row click.
        helper.addOnClickListener(R.id.iv_zan);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.fl_user);
        helper.addOnClickListener(R.id.tv_name);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Without payloads, the whole row is bound again.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // With payloads, only the agree icon is reset from data. For example, adapter position
            // 1 reads data index 0.
            if ("0".equals(data.get(position - 1).getIsAgree())) {//未点赞
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            } else {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
            }
        }
    }
}
