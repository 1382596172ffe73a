/*
 * Renders each collected post as an item_recommend row with author, view time, location,
 * certification badge, channel tag, counts, and like and collection icons. Below these comes
 * either the post's own media or a forwarded-post preview. convert builds multi-image grids by
 * inflating child views into three row containers, clearing them first so that a rebind does not
 * stack images. The adapter keeps the list it gave BaseQuickAdapter, and the payload overload of
 * onBindViewHolder reads from it to refresh only the like and collection icons. Taps on several
 * child views go through the base adapter's child click listener, while image, video and channel
 * clicks are wired here through CommonUtil helpers.
 */
package com.talbelix.student.community.personal.adapter;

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
import com.talbelix.student.community.channel.model.MyCollectionBean;
import com.talbelix.student.utils.ActivityUtil;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * This is the same list reference handed to the base adapter; it is used for the last-row
     * divider check and for the payload refresh, which indexes it by position.
     */
    private List<MyCollectionBean.DataBean.ListBean> data;

    public MyCollectionAdapter(@Nullable List<MyCollectionBean.DataBean.ListBean> data) {
        super(R.layout.item_recommend, data);
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, MyCollectionBean.DataBean.ListBean bean) {
        // While this flag is false, RecyclerView does not place this holder into its recycled
        // pool, so scrolled-off rows with dynamically built image rows are not handed to other
        // positions.
        holder.setIsRecyclable(false);
        // Each registered id is reported to the listener set with setOnItemChildClickListener,
        // which decides what the tap does; the counts below are shown as delivered, with no
        // formatting.
        holder.addOnClickListener(R.id.iv_user);
        holder.addOnClickListener(R.id.tv_name);
        holder.addOnClickListener(R.id.ll_detail);
        holder.addOnClickListener(R.id.iv_zan);
        holder.addOnClickListener(R.id.ll_comment);
        holder.addOnClickListener(R.id.ll_zhuanfa);
        holder.addOnClickListener(R.id.iv_shoucang);
        holder.setText(R.id.tv_zan, bean.getAgreeCount());
        holder.setText(R.id.tv_comment, bean.getCommentCount());
        holder.setText(R.id.tv_zhuanfa, bean.getForwardCount());
        // The badge appears only when authName is non-empty, and its image is loaded from
        // authPicture appended to BASE_URL, with ic_v as placeholder.
        if(TextUtils.isEmpty(bean.getAuthName())){
            holder.setGone(R.id.iv_renzheng,false);
        }else {
            GlideApp.with(mContext).load(ActivityUtil.BASE_URL + bean.getAuthPicture()).placeholder(R.mipmap.ic_v).into((ImageView) holder.getView(R.id.iv_renzheng));
            holder.setGone(R.id.iv_renzheng,true);
        }
        // The location is hidden for the literal "不显示位置" value or an empty string. A null location
        // still shows the label, because neither equals check matches null.
        if("不显示位置".equals(bean.getLocation())||"".equals(bean.getLocation())){
            holder.setGone(R.id.tv_loaction,false);
        }else {
            holder.setGone(R.id.tv_loaction,true);
        }
        // The like icon follows a three-way rule: "0" and "" both give the plain icon, and any
        // other value gives the filled one. Because the literals are the equals receivers, a null
        // flag falls into the middle branch and shows as liked.
        if("0".equals(bean.getIsAgree())){
            holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
        }else if(!"".equals(bean.getIsAgree())){
            holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
        }else {
            holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
        }
        // The collection icon uses the same three-way rule, including null showing the filled
        // icon.
        if("0".equals(bean.getIsCollection())){
            holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
        }else if(!"".equals(bean.getIsCollection())){
            holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang_yes);
        }else {
            holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
        }
        if(TextUtils.isEmpty(bean.getChannelName())){
            holder.setGone(R.id.ll_channel,false);
        }else {
            holder.setGone(R.id.ll_channel,true);
            // The channel container is passed with the context and channelId to
            // CommonUtil.toChannelDetailActivity only when a channel name is present.
            CommonUtil.toChannelDetailActivity(holder.getView(R.id.ll_channel),mContext,bean.getChannelId(),"");
        }
        // The divider rule is the same as in the fan list: view_line is visible only on the row at
        // the last index of data.
        if (holder.getLayoutPosition() == data.size() - 1) {
            holder.setGone(R.id.view_line, true);
        } else {
            holder.setGone(R.id.view_line, false);
        }

        if(TextUtils.isEmpty(bean.getDynamicContent())){
            holder.setGone(R.id.tv_content,false);
        }else {
            holder.setGone(R.id.tv_content,true);
        }
        GlideApp.with(mContext).load(ActivityUtil.BASE_URL + bean.getUserPhoto()).placeholder(R.drawable.default_icon).into((ImageView) holder.getView(R.id.iv_user));
        // The content text is passed through CommonUtil.utf8ToString before display, and the date
        // shown comes from viewTime.
        holder.setText(R.id.tv_name, bean.getNickName()).setText(R.id.tv_date, bean.getViewTime())
                .setText(R.id.tv_loaction, bean.getLocation()).setText(R.id.tv_content, CommonUtil.utf8ToString(bean.getDynamicContent()))
                .setText(R.id.tv_channel_name, bean.getChannelName());
        TextView tvTag = holder.getView(R.id.tv_content);
        TextView tvAlltext = holder.getView(R.id.tvAlltext);
        // Show the "full text" hint only when the content is ellipsized
        tvTag.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers this check until after the text view has been laid out, when
                // getLayout no longer returns null. If the layout is still null, the hint keeps
                // whatever visibility it had.
                Layout layout = tvTag.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    // A positive ellipsis count on the last laid-out line means the text was cut
                    // short, which turns the full-text hint on; a count of 0 hides it.
                    int ellipsisCount = layout.getEllipsisCount(lines - 1);
                    if (ellipsisCount > 0)
                        tvAlltext.setVisibility(View.VISIBLE);
                    else
                        tvAlltext.setVisibility(View.GONE);
                }
            }
        });
        // With no forwardId, the post's own pictureAddr drives the media area; otherwise only the
        // forwarded preview is filled.
        if (TextUtils.isEmpty(bean.getForwardId())) {
            String imageUrl = bean.getPictureAddr();
            if (!TextUtils.isEmpty(imageUrl)) {
                // pictureAddr is a comma-separated list of paths, each appended to BASE_URL. An
                // empty pictureAddr skips this block and leaves the media views unchanged.
                String picture[] = imageUrl.split(",");
                if (picture.length == 1) {
                    // A single entry is classified by CommonUtil.isVideo. For a video, the first
                    // frame is loaded from firstFrameChartUrl, and the container is handed to
                    // toLookVideoActivity with the width, height and full video URL.
                    if (CommonUtil.isVideo(picture[0])) {
                        holder.setGone(R.id.ll_one_picture, false);
                        holder.setGone(R.id.ll_image1, false);
                        holder.setGone(R.id.ll_image2, false);
                        holder.setGone(R.id.ll_image3, false);
                        FrameLayout ll_video = holder.getView(R.id.ll_video);
                        GlideApp.with(mContext).load(ActivityUtil.BASE_URL + bean.getFirstFrameChartUrl()).into((ImageView) holder.getView(R.id.iv_video));
                        CommonUtil.toLookVideoActivity(mContext, ll_video, bean.getWidth(), bean.getHeight(), ActivityUtil.BASE_URL + picture[0],bean.getFirstFrameChartUrl());
                    } else {
                        holder.setGone(R.id.ll_video, false);
                        holder.setGone(R.id.ll_one_picture, true);
                        holder.setGone(R.id.ll_image1, false);
                        holder.setGone(R.id.ll_image2, false);
                        holder.setGone(R.id.ll_image3, false);
                        ImageView imageView = holder.getView(R.id.iv_one_picture);
                        GlideApp.with(mContext).load(ActivityUtil.BASE_URL + picture[0]).into(imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The viewer receives index 0 with the whole address string, the
                                // same form that the grid images pass with their own index.
                                CommonUtil.lookImageDetail(mContext, 0, imageUrl);
                            }
                        });
                    }

                } else{
                    LinearLayout ll_image1 = holder.getView(R.id.ll_image1);
                    LinearLayout ll_image2 = holder.getView(R.id.ll_image2);
                    LinearLayout ll_image3 = holder.getView(R.id.ll_image3);
                    // The rows are filled by addView on every bind, so they are emptied first;
                    // without this, a rebind would append a second set of images.
                    ll_image1.removeAllViews();
                    ll_image2.removeAllViews();
                    ll_image3.removeAllViews();
                    holder.setGone(R.id.ll_one_picture, false);
                    holder.setGone(R.id.ll_video, false);
                    // Images go three per row: 2–3 entries fill ll_image1, 4–6 spill into
                    // ll_image2, and 7–9 reach ll_image3. For example, 5 entries put indices 0–2
                    // in ll_image1 and 3–4 in ll_image2, with ll_image3 gone.
                    if (picture.length<4) {
                        holder.setGone(R.id.ll_image1, true);
                        holder.setGone(R.id.ll_image2, false);
                        holder.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < picture.length; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL + picture[i]).into(iv_item_image);
                            ll_image1.addView(view);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    }else if(picture.length<7){
                        holder.setGone(R.id.ll_image1,true);
                        holder.setGone(R.id.ll_image2,true);
                        holder.setGone(R.id.ll_image3,false);
                        for (int i=0;i<3;i++){
                            View view=View.inflate(mContext,R.layout.item_image_recommend,null);
                            ImageView iv_item_image=view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL+picture[i]).into(iv_item_image);
                            ll_image1.addView(view);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                        for (int i=3;i<picture.length;i++){
                            View view=View.inflate(mContext,R.layout.item_image_recommend,null);
                            ImageView iv_item_image=view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL+picture[i]).into(iv_item_image);
                            ll_image2.addView(view);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    }else if(picture.length<10){
                        holder.setGone(R.id.ll_image1,true);
                        holder.setGone(R.id.ll_image2,true);
                        holder.setGone(R.id.ll_image3,true);
                        for (int i=0;i<3;i++){
                            View view=View.inflate(mContext,R.layout.item_image_recommend,null);
                            ImageView iv_item_image=view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL+picture[i]).into(iv_item_image);
                            ll_image1.addView(view);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                        for (int i=3;i<6;i++){
                            View view=View.inflate(mContext,R.layout.item_image_recommend,null);
                            ImageView iv_item_image=view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL+picture[i]).into(iv_item_image);
                            ll_image2.addView(view);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                        for (int i=6;i<picture.length;i++){
                            View view=View.inflate(mContext,R.layout.item_image_recommend,null);
                            ImageView iv_item_image=view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL+picture[i]).into(iv_item_image);
                            ll_image3.addView(view);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    }
                }
            }
        } else {
            // For a forward, iv_zhuanfa shows forwardPicAddr only when it is non-empty. rl_zhuanfa
            // is made visible with the forwarded nickname and the decoded forwarded content.
            if(TextUtils.isEmpty(bean.getForwardPicAddr())){
                holder.setGone(R.id.iv_zhuanfa,false);
            }else {
                holder.setGone(R.id.iv_zhuanfa,true);
                GlideApp.with(mContext).load(ActivityUtil.BASE_URL + bean.getForwardPicAddr()).into((ImageView) holder.getView(R.id.iv_zhuanfa));
            }
            holder.setGone(R.id.rl_zhuanfa, true);
            holder.setText(R.id.tv_zhuangfa_name, bean.getForwardNickName()).setText(R.id.tv_zhuangfa_content, CommonUtil.utf8ToString(bean.getForwardContent()));
        }
    }

    // The image index is stored as the view id and read back on click
    private void setImageClick(ImageView iv_item_image, int i, String imageUrl) {
        // Overwriting the id replaces R.id.iv_item_image on this freshly inflated view, so
        // findViewById with that id no longer finds it. The click passes the index together with
        // the whole comma-separated string to lookImageDetail.
        iv_item_image.setId(i);
        iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.lookImageDetail(mContext, iv_item_image.getId(), imageUrl);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // With no payload, this is a full rebind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Partial refresh: only the like and collection icons are updated
            if ("0".equals(data.get(position).getIsAgree())) {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            } else if (!"".equals(data.get(position).getIsAgree())) {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
            } else {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            }
            // These checks must mirror the rules in convert, including null giving the filled
            // icon; otherwise a partial refresh would disagree with a full bind.
            if ("0".equals(data.get(position).getIsCollection())) {
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
            } else if (!"".equals(data.get(position).getIsCollection())) {
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang_yes);
            } else {
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
            }
        }
    }
}
