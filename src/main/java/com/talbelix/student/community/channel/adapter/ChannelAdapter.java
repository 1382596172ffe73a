/*
 * Binds each channel row in a RecyclerView list: an icon loaded by Glide from
 * ActivityUtil.BASE_URL plus the bean's icon path, the name, introduction and member count, and a
 * join button whose label, colour and background follow the bean's isJoin flag. Taps on the button
 * go to the base adapter's child-click listener. The payload overload redraws only that button
 * from the list given to the constructor, so a caller first changes the bean in that list and then
 * notifies with a payload.
 */
package com.talbelix.student.community.channel.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.community.channel.model.ChannelBean;
import com.talbelix.student.utils.ActivityUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class ChannelAdapter extends BaseQuickAdapter<ChannelBean.DataBean.ListBean, BaseViewHolder> {
    private List<ChannelBean.DataBean.ListBean> data;
    private int type;

    public ChannelAdapter(@Nullable List<ChannelBean.DataBean.ListBean> data, int type) {
        super(R.layout.item_channel, data);
        this.data=data;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChannelBean.DataBean.ListBean bean) {
        // Registering the button makes its taps reach the adapter's child-click listener; no
        // handler is attached here.
        holder.addOnClickListener(R.id.tv_is_add);
        GlideApp.with(mContext)//加载图片
                .load((ActivityUtil.BASE_URL+bean.getIcon()))
                .into((ImageView) holder.getView(R.id.iv_sub));
        holder.setText(R.id.tv_sub,bean.getChannelName())
                .setText(R.id.tv_detail,bean.getIntroduce())
                .setText(R.id.tv_add_count,bean.getChannelCount());
        holder.setGone(R.id.tv_is_add,true);
        // Only the exact string "0" means not joined and shows the white "加入" label; any other
        // value, such as "1" or null, shows the grey "已加入" state.
        if("0".equals(bean.getIsJoin())){
            holder.setTextColor(R.id.tv_is_add, Color.parseColor("#ffffff"));
            holder.setText(R.id.tv_is_add,"加入");
            holder.setBackgroundRes(R.id.tv_is_add,R.drawable.bg_join_no);
        }else{
            holder.setTextColor(R.id.tv_is_add,Color.parseColor("#666666"));
            holder.setText(R.id.tv_is_add,"已加入");
            holder.setBackgroundRes(R.id.tv_is_add,R.drawable.bg_guanzhu_geren);
        }
    }

    /**
     * 需要单个更新另一方法需要这样
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind through convert. With any payload only the
        // join button is redrawn, using the bean at position in the constructor's list, so
        // position must index that list.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            //通知部分刷新，更新item里面的视图
            holder.setGone(R.id.tv_is_add,true);
                if ("0".equals(data.get(position).getIsJoin())) {
                    holder.setTextColor(R.id.tv_is_add, Color.parseColor("#ffffff"));
                    holder.setText(R.id.tv_is_add, "加入");
                    holder.setBackgroundRes(R.id.tv_is_add, R.drawable.bg_join_no);
                } else {
                    holder.setTextColor(R.id.tv_is_add, Color.parseColor("#666666"));
                    holder.setText(R.id.tv_is_add, "已加入");
                    holder.setBackgroundRes(R.id.tv_is_add, R.drawable.bg_guanzhu_geren);
                }
            }
        }
    }
