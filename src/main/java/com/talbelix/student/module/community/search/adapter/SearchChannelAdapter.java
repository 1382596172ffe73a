/*
 * Binds each search-result post into a recycler row built from item_recommend: its counters,
 * author badge, location, like and collect icons, channel link, text with a full-text label, and
 * either the post's own media or a preview of a forwarded post. The post's own media is one video,
 * one picture, or a grid of up to three rows of three. convert does the full bind, while the
 * payload overload of onBindViewHolder only refreshes the like and collect icons, reading the same
 * list that is kept in the data field. Control taps are reported through the base adapter's
 * child-click mechanism, while picture, video and forward-preview taps are wired here to TbUtil
 * helpers.
 */
package com.talbelix.student.module.community.search.adapter;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.community.search.model.SearchCommunityBean;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class SearchChannelAdapter extends BaseQuickAdapter<SearchCommunityBean.DataBean.DynamicArryBean, BaseViewHolder> {

    /**
     * Same list passed to the base class, kept so the payload bind and the divider check can look
     * items up by position.
     */
    private List<SearchCommunityBean.DataBean.DynamicArryBean> data;

    public SearchChannelAdapter(List<SearchCommunityBean.DataBean.DynamicArryBean> data) {
        super(R.layout.item_recommend, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCommunityBean.DataBean.DynamicArryBean item) {
        // Tells RecyclerView not to recycle this holder, so a row's inflated grid images and
        // listeners are not reused for another item.
        helper.setIsRecyclable(false);
        // Each id registered here is reported as a child click to the adapter's child-click
        // listener: avatar, name, detail area, like, comment, forward and collect.
        helper.addOnClickListener(R.id.iv_user);//头像
        helper.addOnClickListener(R.id.tv_name);//名字
        helper.addOnClickListener(R.id.ll_detail);//详情
        helper.addOnClickListener(R.id.iv_zan);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.ll_zhuanfa);
        helper.addOnClickListener(R.id.iv_shoucang);


        //赞,评论,转发
        helper.setText(R.id.tv_zan, item.getAgreeCount());
        helper.setText(R.id.tv_comment, item.getCommentCount());
        helper.setText(R.id.tv_zhuanfa, item.getForwardCount());


        // The verification badge shows only when the post has an auth name; its picture path is
        // appended to the server base URL, with ic_v as placeholder.
        if (TextUtils.isEmpty(item.getAuthName())) {
            helper.setGone(R.id.iv_renzheng, false);
        } else {
            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getAuthPicture()).placeholder(R.mipmap.ic_v).into((ImageView) helper.getView(R.id.iv_renzheng));
            helper.setGone(R.id.iv_renzheng, true);
        }

        // Location is hidden for the "不显示位置" marker or an empty string; a null location matches
        // neither test and leaves the view visible.
        if ("不显示位置".equals(item.getLocation()) || "".equals(item.getLocation())) {
            helper.setGone(R.id.tv_loaction, false);
        } else {
            helper.setGone(R.id.tv_loaction, true);
        }


        //点赞
        if ("0".equals(item.getIsAgree())) {
            // Only the exact string "0" gives the not-liked icon here; any other value, including
            // empty or null, gives the liked icon.
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
        } else {
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);

        }

        //收藏
        if ("0".equals(item.getIsCollection())) {
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
        } else {
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang_yes);

        }

        //频道
        if (TextUtils.isEmpty(item.getChannelName())) {
            // With a channel name, TbUtil wires the channel row to open that channel's detail by
            // id.
            helper.setGone(R.id.ll_channel, false);
        } else {
            helper.setGone(R.id.ll_channel, true);
            TbUtil.toChannelDetailActivity((LinearLayout) helper.getView(R.id.ll_channel), mContext, item.getChannelId(), "");
        }


        // The divider is shown only when the layout position equals the list size; with 5 items,
        // position 5 shows it and positions 0 to 4 hide it.
        if (helper.getLayoutPosition() == data.size()) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setGone(R.id.view_line, false);
        }


        // Content is hidden only when empty; the text itself is set below after passing through
        // TbUtil.utf8ToString.
        if (TextUtils.isEmpty(item.getDynamicContent())) {
            helper.setGone(R.id.tv_content, false);
        } else {
            helper.setGone(R.id.tv_content, true);
        }

        // The avatar path is joined to the server base URL like every other image here; the
        // setText calls chain because each returns the holder.
        GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getUserPhoto()).placeholder(R.mipmap.default_icon).into((ImageView) helper.getView(R.id.iv_user));
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_date, item.getViewTime())
                .setText(R.id.tv_loaction, item.getLocation())
                .setText(R.id.tv_content, TbUtil.utf8ToString(item.getDynamicContent()))
                .setText(R.id.tv_channel_name, item.getChannelName());

        //文字展开按钮
        final TextView tvTag = helper.getView(R.id.tv_content);
        final TextView tvAlltext = helper.getView(R.id.tvAlltext);
        // Posted to the view's queue because the TextView has no Layout until it has been
        // measured; if getLayout is still null, the full-text label keeps its earlier visibility.
        tvTag.post(new Runnable() {
            @Override
            public void run() {
                //最后一行被省略时显示全文按钮
                Layout layout = tvTag.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    // When the text is cut to fit, the last shown line reports ellipsized
                    // characters, so a count above zero means the label must appear.
                    boolean isShowButton = layout.getEllipsisCount(lines - 1) > 0;

                    if (isShowButton) {
                        tvAlltext.setVisibility(View.VISIBLE);
                    } else {
                        tvAlltext.setVisibility(View.GONE);
                    }
                }
            }
        });


        //九宫格,图片,视频
        if (TextUtils.isEmpty(item.getForwardId())) {
            // The post's own media shows only when it is not a forward; pictureAddr is a
            // comma-separated list of relative paths, so "a.jpg,b.jpg" gives two entries.
            final String imageUrl = item.getPictureAddr();
            if (!TextUtils.isEmpty(imageUrl)) {
                final String[] images = imageUrl.split(",");
                if (images.length == 1) {
                    // A single entry is either a video, shown as a first-frame thumbnail, or one
                    // large picture; the grid rows are hidden in both cases.
                    if (TbUtil.isVideo(images[0])) {
                        helper.setGone(R.id.ll_one_picture, false);
                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        FrameLayout mGSVideoView = helper.getView(R.id.ll_video);
                        // The thumbnail comes from the first-frame URL, and toLookVideoActivity
                        // gets the size and full video URL to open the player from the video
                        // frame.
                        GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getFirstFrameChartUrl()).into((ImageView) helper.getView(R.id.iv_video));
                        //查看视频
                        TbUtil.toLookVideoActivity(mContext, mGSVideoView, item.getWidth(), item.getHeight(), "http://203.0.113.10:9001/" + images[0], item.getFirstFrameChartUrl());

                    } else {
                        helper.setGone(R.id.ll_video, false);
                        helper.setGone(R.id.ll_one_picture, true);
                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        ImageView oneImage = helper.getView(R.id.iv_one_picture);
                        GlideApp.with(mContext).load("http://203.0.113.10:9001/" + images[0]).into(oneImage);
                        // Tapping the single picture opens the viewer at index 0 with the whole
                        // address string.
                        oneImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //查看图片
                                TbUtil.lookImageDetail(mContext, 0, imageUrl);
                            }
                        });
                    }

                } else {
                    // The grid rows are emptied first so binding the same holder again does not
                    // append a second set of images.
                    LinearLayout imgs1 = (LinearLayout) helper.getView(R.id.ll_image1);
                    LinearLayout imgs2 = (LinearLayout) helper.getView(R.id.ll_image2);
                    LinearLayout imgs3 = (LinearLayout) helper.getView(R.id.ll_image3);
                    imgs1.removeAllViews();
                    imgs2.removeAllViews();
                    imgs3.removeAllViews();
                    helper.setGone(R.id.ll_video, false);
                    helper.setGone(R.id.ll_one_picture, false);

                    // 2 or 3 images fill row one; 4 to 6 put three in row one and the rest in row
                    // two; 7 to 9 use three, three, then the rest. For example, 5 images put
                    // indices 0 to 2 in row one and 3 to 4 in row two. Ten or more match no
                    // branch, so the emptied rows get no images.
                    if (images.length < 4) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < images.length; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + images[i]).into(iv_item_image);
                            imgs1.addView(view);
                            int finalI = i;
                            setImageClick(iv_item_image, finalI, imageUrl);
                        }

                    } else if (images.length < 7) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < 3; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + images[i]).into(iv_item_image);
                            imgs1.addView(view);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                        // Starts at index 3 because row one already holds indices 0 to 2; the
                        // global index is passed so the viewer opens at the right picture.
                        for (int j = 3; j < images.length; j++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + images[j]).into(iv_item_image);
                            imgs2.addView(view);
                            setImageClick(iv_item_image, j, imageUrl);
                        }
                    } else if (images.length < 10) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, true);
                        for (int i = 0; i < 3; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + images[i]).into(iv_item_image);
                            imgs1.addView(view);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                        for (int j = 3; j < 6; j++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + images[j]).into(iv_item_image);
                            imgs2.addView(view);
                            setImageClick(iv_item_image, j, imageUrl);
                        }
                        // The third row takes indices 6 up to the last, so 8 images put indices 6
                        // and 7 here.
                        for (int i = 6; i < images.length; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + images[i]).into(iv_item_image);
                            imgs3.addView(view);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    }

                }
            }
        } else {
            //转发
            if (TextUtils.isEmpty(item.getForwardPicAddr())) {
                // Forwarded post: the preview frame is hidden when the forward carries no media.
                helper.setGone(R.id.fl_zhuanfa, false);
            } else {
                helper.setGone(R.id.fl_zhuanfa, true);
                // A video forward shows the play overlay, and tapping the preview opens the
                // forwarded post by its forward id and user id; a picture forward gets no tap
                // listener here.
                if (TbUtil.isVideo(item.getForwardPicAddr())) {
                    helper.setGone(R.id.iv__zhuanfa_play, true);
                    RelativeLayout rl_zhuanfa = helper.getView(R.id.rl_zhuanfa);
                    rl_zhuanfa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TbUtil.forwardDetail(mContext, item.getForwardId(), item.getForwardUserId());
                        }
                    });
                } else {
                    helper.setGone(R.id.iv__zhuanfa_play, false);
                }
                helper.setGone(R.id.iv_zhuanfa, true);
                GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getForwardPicAddr()).into((ImageView) helper.getView(R.id.iv_zhuanfa));
            }
            // The forwarded author's name and decoded content show whether or not the forward has
            // media.
            helper.setGone(R.id.rl_zhuanfa, true);
            helper.setText(R.id.tv_zhuangfa_name, item.getForwardNickName()).setText(R.id.tv_zhuangfa_content, TbUtil.utf8ToString(item.getForwardContent()));

        }
    }


    //获取图片并点击
    private void setImageClick(final ImageView iv_item_image, final int i, final String imageUrl) {
        // The image's index is stored as its view id and read back at click time, so the grid
        // picture at index 4 opens the viewer at 4 within the full comma-separated list.
        iv_item_image.setId(i);
        iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看图片
                TbUtil.lookImageDetail(mContext, iv_item_image.getId(), imageUrl);
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Without payloads the plain two-argument bind runs; with any payload only the like and
        // collect icons are reset from the list item at this position.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Here "0" and empty both give the not-liked icon and any other value gives the liked
            // icon; a null isAgree fails both string tests and so also gives the liked icon.
            if ("0".equals(data.get(position).getIsAgree())) {
                //未点赞
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            } else if (!"".equals(data.get(position).getIsAgree())) {
                //已点赞
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
            } else {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            }


            // Collection follows the same rule: "0" or empty shows not collected, and any other
            // value, including null, shows collected.
            if ("0".equals(data.get(position).getIsCollection())) {
                //未收藏
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
            } else if (!"".equals(data.get(position).getIsCollection())) {
                //已收藏
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang_yes);
            } else {
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
            }

        }
    }


}
