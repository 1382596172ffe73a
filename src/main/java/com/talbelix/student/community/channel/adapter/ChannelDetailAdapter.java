/*
 * Binds each post in a channel feed: avatar, name, optional verified badge, time, location, text,
 * channel tag, counts, like and collection icons, and either the post's own media or a
 * forwarded-post preview. convert fills every row, splitting a comma-separated media address list
 * into one picture, one video, or up to three rows of three thumbnails. Taps on the avatar, name,
 * body, like, comment, forward and collection views reach the adapter's child-click listener,
 * while thumbnail taps open the image viewer directly. The payload overload redraws just the like
 * and collection icons after the caller changes the bean in the constructor's list.
 */
package com.talbelix.student.community.channel.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.community.channel.model.ChannelDetailBean;
import com.talbelix.student.utils.ActivityUtil;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class ChannelDetailAdapter extends BaseQuickAdapter<ChannelDetailBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * This is the list the base adapter displays. convert uses its size to find the last row, and
     * the payload overload reads beans from it by position.
     */
    private List<ChannelDetailBean.DataBean.ListBean> data;

    public ChannelDetailAdapter(@Nullable List<ChannelDetailBean.DataBean.ListBean> data) {
        super(R.layout.item_channel_detail, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChannelDetailBean.DataBean.ListBean bean) {
        // The holder is kept out of RecyclerView reuse, so thumbnails added to the image rows, or
        // blocks such as the forward preview shown by one branch below, never carry over to
        // another post's row.
        holder.setIsRecyclable(false);
        // Each registered id is delivered to the adapter's child-click listener; the screen that
        // owns the adapter handles those taps.
        holder.addOnClickListener(R.id.iv_user);
        holder.addOnClickListener(R.id.tv_name);
        holder.addOnClickListener(R.id.ll_detail);

        holder.addOnClickListener(R.id.iv_zan);
        holder.addOnClickListener(R.id.ll_comment);
        holder.addOnClickListener(R.id.ll_zhuanfa);

        holder.addOnClickListener(R.id.iv_shoucang);
        holder.setText(R.id.tv_zan,bean.getAgreeCount());
        holder.setText(R.id.tv_comment,bean.getCommentCount());
        holder.setText(R.id.tv_zhuanfa,bean.getForwardCount());

        /**
         * 认证v标记
         */
        if (TextUtils.isEmpty(bean.getAuthName())) {
            holder.setGone(R.id.iv_renzheng,false);
        } else {
            // A non-empty auth name loads the badge picture from BASE_URL plus its path, showing
            // the local ic_v image until it arrives; an empty name hides the badge.
            GlideApp.with(mContext)
                    .load(ActivityUtil.BASE_URL + bean.getAuthPicture())
                    .placeholder(R.mipmap.ic_v)
                    .into((ImageView) holder.getView(R.id.iv_renzheng));
            holder.setGone(R.id.iv_renzheng,true);
        }
        // Location stays visible unless it is the "不显示位置" marker or empty; a null location passes
        // both checks and is shown. Its text is set further down.
        if(!"不显示位置".equals(bean.getLocation())&&!"".equals(bean.getLocation())){
            holder.setGone(R.id.tv_loaction,true);
        }else{
            holder.setGone(R.id.tv_loaction,false);
        }

        // Any isAgree value other than "0", an empty string included, counts as liked here; the
        // collection icon follows the same rule.
        if ("0".equals(bean.getIsAgree())) {//点赞
            holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan);
        } else {
            holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan_yes);
        }
        if ("0".equals(bean.getIsCollection())) {//收藏
            holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang);
        } else {
            holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang_yes);
        }
        if (TextUtils.isEmpty(bean.getChannelName())) {
            holder.setGone(R.id.ll_channel,false);
        } else {
            holder.setGone(R.id.ll_channel,true);
        }
        // The divider shows only on the final row: with five beans, layout position 4 equals size
        // minus one.
        if(holder.getLayoutPosition()==data.size()-1){
            holder.setGone(R.id.view_line,true);
        }else{
            holder.setGone(R.id.view_line,false);
        }
        if (TextUtils.isEmpty(bean.getDynamicContent())) {
            holder.setGone(R.id.tv_content,false);
        } else {
            holder.setGone(R.id.tv_content,true);
        }
        GlideApp.with(mContext)
                .load(ActivityUtil.BASE_URL + bean.getUserPhoto())
                .placeholder(R.drawable.default_icon)
                .into((ImageView) holder.getView(R.id.iv_user));
        // Content text goes through CommonUtil.utf8ToString before display, while its visibility
        // was already decided above from whether the raw value is empty.
        holder.setText(R.id.tv_name, bean.getNickName())
                .setText(R.id.tv_date,bean.getViewTime())
                .setText(R.id.tv_loaction,bean.getLocation())
                .setText(R.id.tv_content, CommonUtil.utf8ToString(bean.getDynamicContent()))
                .setText(R.id.tv_channel_name,bean.getChannelName());

        //内容被省略时显示全文按钮
        final TextView tvTag= (TextView) holder.getView(R.id.tv_content);
        final TextView tvAlltext=(TextView) holder.getView(R.id.tvAlltext);
        // The check is posted so it runs after the TextView has laid out; before that getLayout
        // can be null. If the last line reports ellipsized characters, the text was cut and the
        // full-text button is shown, otherwise it is hidden. A null layout leaves the button as it
        // was.
        tvTag.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tvTag.getLayout();
                if(layout!=null){
                    int lineCount = layout.getLineCount();
                    if(layout.getEllipsisCount(lineCount - 1)>0){
                        tvAlltext.setVisibility(View.VISIBLE);
                    }else{
                        tvAlltext.setVisibility(View.GONE);
                    }
                }

            }
        });

        // An empty forward id marks an original post with its own media; otherwise only the
        // forwarded preview block is filled.
        if (TextUtils.isEmpty(bean.getForwardId())) {//不是转发
            final String imageUrl = bean.getPictureAddr();
            if (!TextUtils.isEmpty(imageUrl)) {
                // Addresses are comma-separated relative paths. A single entry becomes one picture
                // or video, and several entries go into the thumbnail grid; an empty string skips
                // media entirely.
                String[] ss = imageUrl.split(",");
                if (ss.length == 1) {//显示一张图片
                    // When CommonUtil.isVideo accepts the single address, every picture container
                    // is hidden and the first-frame image is loaded into the video view.
                    if(CommonUtil.isVideo(ss[0])){
                        //视频
                        holder.setGone(R.id.ll_one_picture,false);//显示一张图片
                        holder.setGone(R.id.ll_image1,false);//显示多张图片1
                        holder.setGone(R.id.ll_image2,false);//显示多张图片2
                        holder.setGone(R.id.ll_image3,false);//显示多张图片3
                        FrameLayout frameLayout= (FrameLayout) holder.getView(R.id.ll_video);

                        GlideApp.with(mContext)
                                .load(ActivityUtil.BASE_URL + bean.getFirstFrameChartUrl())
                                .into((ImageView) holder.getView(R.id.iv_video));

                        // The frame container, the bean's width and height, the full video address
                        // and the first-frame path are all handed to
                        // CommonUtil.toLookVideoActivity.
                        CommonUtil.toLookVideoActivity(mContext,frameLayout,bean.getWidth(),bean.getHeight(),
                                ActivityUtil.BASE_URL + ss[0],bean.getFirstFrameChartUrl());

                    }else{
                        holder.setGone(R.id.ll_video,false);
                        holder.setGone(R.id.ll_one_picture,true);//显示一张图片
                        holder.setGone(R.id.ll_image1,false);//显示多张图片1
                        holder.setGone(R.id.ll_image2,false);//显示多张图片2
                        holder.setGone(R.id.ll_image3,false);//显示多张图片3
                        ImageView iv_one_picture = (ImageView) holder.getView(R.id.iv_one_picture);
                        GlideApp.with(mContext)//加载图片
                                .load(ActivityUtil.BASE_URL + ss[0])
                                .into(iv_one_picture);
                        // Tapping the single picture opens the viewer at index 0 with the whole
                        // address string.
                        iv_one_picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonUtil.lookImageDetail(mContext,0,imageUrl);
                            }
                        });
                    }
                } else {//显示多张图片
                    LinearLayout ll_image1 = (LinearLayout) holder.getView(R.id.ll_image1);
                    LinearLayout ll_image2 = (LinearLayout) holder.getView(R.id.ll_image2);
                    LinearLayout ll_image3 = (LinearLayout) holder.getView(R.id.ll_image3);
                    // Rows are cleared first because thumbnails are appended; without this, a
                    // rebind would stack a second set onto the first.
                    ll_image1.removeAllViews();
                    ll_image2.removeAllViews();
                    ll_image3.removeAllViews();
                    holder.setGone(R.id.ll_video,false);
                    holder.setGone(R.id.ll_one_picture,false);//显示一张图片
                    // Thumbnails fill rows of three. Two or three images use row one only. Four to
                    // six put indices 0–2 in row one and the rest in row two, so 5 images give 0–2
                    // and 3–4. Seven to nine add row three from index 6. Ten or more match no
                    // branch, so the rows stay empty and their visibility is left unchanged.
                    if (ss.length < 4) {//两三张
                        holder.setGone(R.id.ll_image1,true);//显示多张图片1
                        holder.setGone(R.id.ll_image2,false);//显示多张图片2
                        holder.setGone(R.id.ll_image3,false);//显示多张图片3
                        for (int i = 0; i < ss.length; i++) {
                            // Each thumbnail gets its own inflated item view and a click handler
                            // carrying its index in the full list.
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)//加载图片
                                    .load(ActivityUtil.BASE_URL + ss[i])
                                    .into(iv_item_image);
                            ll_image1.addView(view);//添加到第一行控件中
                            setImageClick(iv_item_image,i,imageUrl);
                        }
                    } else if (ss.length < 7) {//4，5，6张
                        holder.setGone(R.id.ll_image1,true);//显示多张图片1
                        holder.setGone(R.id.ll_image2,true);//显示多张图片2
                        holder.setGone(R.id.ll_image3,false);//显示多张图片3
                        for (int i = 0; i < 3; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)//加载图片
                                    .load(ActivityUtil.BASE_URL + ss[i])
                                    .into(iv_item_image);
                            ll_image1.addView(view);//添加到第一行控件中
                            setImageClick(iv_item_image,i,imageUrl);
                        }
                        for (int i = 3; i < ss.length; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)//加载图片
                                    .load(ActivityUtil.BASE_URL + ss[i])
                                    .into(iv_item_image);
                            ll_image2.addView(view);//添加到第二行控件中
                            setImageClick(iv_item_image,i,imageUrl);
                        }
                    } else if (ss.length < 10) {//7 8、9张
                        holder.setGone(R.id.ll_image1,true);//显示多张图片1
                        holder.setGone(R.id.ll_image2,true);//显示多张图片2
                        holder.setGone(R.id.ll_image3,true);//显示多张图片3
                        for (int i = 0; i < 3; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)//加载图片
                                    .load(ActivityUtil.BASE_URL + ss[i])
                                    .into(iv_item_image);
                            ll_image1.addView(view);//添加到第一行控件中
                            setImageClick(iv_item_image,i,imageUrl);
                        }
                        for (int i = 3; i < 6; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)//加载图片
                                    .load(ActivityUtil.BASE_URL + ss[i])
                                    .into(iv_item_image);
                            ll_image2.addView(view);//添加到第二行控件中
                            setImageClick(iv_item_image,i,imageUrl);
                        }
                        for (int i = 6; i < ss.length; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)//加载图片
                                    .load(ActivityUtil.BASE_URL + ss[i])
                                    .into(iv_item_image);
                            ll_image3.addView(view);//添加到第三行控件中
                            setImageClick(iv_item_image,i,imageUrl);
                        }
                    }
                }
            }
        } else {//是转发
            // The forwarded picture is shown only when its address is non-empty. The preview block
            // always becomes visible, with the forward nickname and decoded forward content.
            if (TextUtils.isEmpty(bean.getForwardPicAddr())) {
                holder.setGone(R.id.iv_zhuanfa,false);
            } else {
                holder.setGone(R.id.iv_zhuanfa,true);
                GlideApp.with(mContext)
                        .load(ActivityUtil.BASE_URL + bean.getForwardPicAddr())
                        .into((ImageView) holder.getView(R.id.iv_zhuanfa));
            }
            holder.setGone(R.id.rl_zhuanfa,true);
            holder.setText(R.id.tv_zhuangfa_name, bean.getForwardNickName())
                    .setText(R.id.tv_zhuangfa_content,CommonUtil.utf8ToString(bean.getForwardContent()));
        }
    }

    /**
     * Stores the thumbnail's index as its view id and reads it back on tap, so the viewer opens at
     * that picture within the whole comma-separated list; for example, the third thumbnail gets id
     * 2.
     */
    private void setImageClick(ImageView iv_item_image,int position,String imageUrl){
        iv_item_image.setId(position);
        iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.lookImageDetail(mContext,iv_item_image.getId(),imageUrl);
            }
        });
    }

    /**
     * 需要单个更新另一方法需要这样
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full rebind through convert. Any payload redraws only the
        // like and collection icons, reading the bean at position in the constructor's list.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            //通知部分刷新，更新item里面的视图
            if ("0".equals(data.get(position).getIsAgree())) {//点赞
                holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan);
            } else if(!"".equals(data.get(position).getIsAgree())){
                holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan_yes);
            }else{
                holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan);
            }
            if ("0".equals(data.get(position).getIsCollection())) {//收藏
                holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang);
            } else if(!"".equals(data.get(position).getIsCollection())){
                holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang_yes);
            }else{
                holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang);
            }
        }
    }
}
