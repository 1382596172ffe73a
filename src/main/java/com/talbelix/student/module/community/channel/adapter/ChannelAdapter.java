/*
 * Binds each channel entry to an item_channel row, showing its icon, name, introduction, member
 * count and a join button. The icon is loaded through Glide from a fixed server base URL plus the
 * entry's icon path. The adapter keeps the list it was built with, so the payload bind path can
 * read the current isJoin value by position. A caller that changes isJoin in that list and
 * notifies the row with any payload gets only the join button restyled, without reloading the
 * icon.
 */
package com.talbelix.student.module.community.channel.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.community.channel.model.ChannelBean;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

/**
 * 频道
 */

public class ChannelAdapter extends BaseQuickAdapter<ChannelBean.DataBean.ListBean, BaseViewHolder> {

    // 设置局部刷新
    private List<ChannelBean.DataBean.ListBean> data;

    /**
     * The list is kept in data so partial binds can look entries up by adapter position, so
     * positions must line up with indices in this list.
     */
    public ChannelAdapter(List<ChannelBean.DataBean.ListBean> data, int height) {
        super(R.layout.item_channel, data);
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelBean.DataBean.ListBean item) {
        // Registers the join button as a child click target, so taps reach the adapter's
        // child-click listener together with this row's position.
        helper.addOnClickListener(R.id.tv_is_add);
        //频道图标
        GlideApp.with(mContext)
                .load("http://203.0.113.10:9001/" + item.getIcon())
                .into((ImageView) helper.getView(R.id.iv_sub));
        helper.setText(R.id.tv_sub, item.getChannelName())
                .setText(R.id.tv_detail, item.getIntroduce())
                .setText(R.id.tv_add_count, item.getChannelCount());

        // Makes the join button visible before it is styled below.
        helper.setGone(R.id.tv_is_add, true);
        // A null or empty isJoin and "0" both give the white 加入 label on ic_join_y, while any
        // other value, e.g. "1", gives grey 已加入 on ic_join_n.
        if (TextUtils.isEmpty(item.getIsJoin())) {
            helper.setText(R.id.tv_is_add, "加入");
            helper.setTextColor(R.id.tv_is_add, Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.tv_is_add, R.mipmap.ic_join_y);
        } else {
            if ("0".equals(item.getIsJoin())) {
                helper.setText(R.id.tv_is_add, "加入");
                helper.setTextColor(R.id.tv_is_add, Color.parseColor("#ffffff"));
                helper.setBackgroundRes(R.id.tv_is_add, R.mipmap.ic_join_y);
            } else {
                helper.setText(R.id.tv_is_add, "已加入");
                helper.setTextColor(R.id.tv_is_add, Color.parseColor("#666666"));
                helper.setBackgroundRes(R.id.tv_is_add, R.mipmap.ic_join_n);
            }
        }
    }

    // 加入局部刷新
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // No payload means a full bind through convert, while any payload, whatever it holds, only
        // restyles the join button.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            holder.setGone(R.id.tv_is_add, true);
            // Only "0" gives 加入 here, so a null or empty isJoin shows 已加入 in this path, whereas
            // convert shows 加入 for those values.
            if ("0".equals(data.get(position).getIsJoin())) {
                holder.setText(R.id.tv_is_add, "加入");
                holder.setTextColor(R.id.tv_is_add, Color.parseColor("#ffffff"));
                holder.setBackgroundRes(R.id.tv_is_add, R.mipmap.ic_join_y);
            } else {
                holder.setText(R.id.tv_is_add, "已加入");
                holder.setTextColor(R.id.tv_is_add, Color.parseColor("#666666"));
                holder.setBackgroundRes(R.id.tv_is_add, R.mipmap.ic_join_n);
            }
        }
    }
}
