/*
 * Binds each comment on a post to an item_pinglun row. A row shows the avatar, name, time, the
 * text passed through utf8ToString, the like count, a certification badge when there is one, a
 * delete option only on the signed-in user's own comments, and a liked or unliked icon. Clicks on
 * the like icon, the delete option, the avatar frame and the name are registered as child clicks.
 * A bind that carries payloads updates only the like icon.
 */
package com.talbelix.student.community.trend.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.community.trend.model.TrendDetailBean;
import com.talbelix.student.utils.ActivityUtil;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class PingLunAdapter extends BaseQuickAdapter<TrendDetailBean.DataBean.CommentListBean, BaseViewHolder> {
    /**
     * Holds the same list reference given to the base adapter, so the payload bind can read items
     * by position.
     */
    private List<TrendDetailBean.DataBean.CommentListBean> data;

    public PingLunAdapter(@Nullable List<TrendDetailBean.DataBean.CommentListBean> data) {
        super(R.layout.item_pinglun, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrendDetailBean.DataBean.CommentListBean item) {
        //评论者头像
        GlideApp.with(mContext)
                .load(ActivityUtil.BASE_URL + item.getUserPhoto())
                .placeholder(R.drawable.default_icon)//占位图
                .into((ImageView) helper.getView(R.id.iv_user));
        //用户名，评论时间，评论内容，评论点赞数量
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_date, item.getViewTime())
                .setText(R.id.tv_content, CommonUtil.utf8ToString(item.getCommentContent()))
                .setText(R.id.tv_zan, item.getAgreeCount());
        //是否显示认证
        if (TextUtils.isEmpty(item.getAuthName())) {
            // setGone(id, false) hides the badge. Rows are reused, so this branch must hide a
            // badge left over from an earlier comment.
            helper.setGone(R.id.iv_renzheng, false);
        } else {
            GlideApp.with(mContext)
                    .load(ActivityUtil.BASE_URL + item.getAuthPicture())
                    .placeholder(R.mipmap.ic_v)//占位图
                    .into((ImageView) helper.getView(R.id.iv_renzheng));
            helper.setGone(R.id.iv_renzheng, true);
        }
        //是否显示删除
        if (SharedPreferencesUtil.getInstance().getString("userId", "").equals(item.getUserId())) {
            // The option shows only when the stored userId equals the comment's userId. When no id
            // is stored, the default empty string matches only an empty author id.
            helper.setGone(R.id.tv_delete, true);
        } else {
            helper.setGone(R.id.tv_delete, false);
        }
        //是否赞
        if ("0".equals(item.getIsAgree())) {
            // Any value other than "0", including null, shows the liked icon.
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
        } else {
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
        }

        // Registers these views for child clicks, so the adapter's child click listener receives
        // them along with the row position.
        helper.addOnClickListener(R.id.iv_zan);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.fl_user);
        helper.addOnClickListener(R.id.tv_name);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, int positions, @NonNull List<Object> payloads) {
        super.onBindViewHolder(helper, positions, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(helper, positions);
        } else {
            //是否赞
            if ("0".equals(data.get(positions - 1).getIsAgree())) {
                // The item is read at positions - 1, so adapter position p maps to list index p -
                // 1 here, whereas convert is handed its item directly.
                helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            } else {
                helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
            }
        }
    }
}
