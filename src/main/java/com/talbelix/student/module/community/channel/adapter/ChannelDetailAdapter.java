/*
 * Binds each post of a channel feed to an item_recommend row. The row shows the author avatar,
 * name, time, location and verification badge, the text content, the like, comment and forward
 * counts and icons, and either the post's own media or a preview of a forwarded post. Taps on the
 * user, detail, like, comment, forward and favourite views go to the host's child-click listener.
 * Picture taps open an image viewer through TbUtil, passing the tapped index and the full
 * comma-separated path string. The list in data is read by position to show the separator only on
 * the last row, and in the payload path to restyle only the like and favourite icons.
 */
package com.talbelix.student.module.community.channel.adapter;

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
import com.talbelix.student.module.community.channel.model.ChannelDetailBean;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

/**
 * 频道详情
 */
public class ChannelDetailAdapter extends BaseQuickAdapter<ChannelDetailBean.DataBean.ListBean, BaseViewHolder> {

    private List<ChannelDetailBean.DataBean.ListBean> data;

    /**
     * Kept so convert and the payload path can read entries by position, which must therefore
     * match indices in this list.
     */
    public ChannelDetailAdapter(List<ChannelDetailBean.DataBean.ListBean> data) {
        super(R.layout.item_recommend, data);
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChannelDetailBean.DataBean.ListBean item) {
        // The holder is kept out of the recycled pool, so thumbnails and listeners added for this
        // post are not handed to another post's row.
        helper.setIsRecyclable(false);
        // Each registration routes taps on that view to the adapter's child-click listener with
        // this row's position.
        helper.addOnClickListener(R.id.iv_user);
        helper.addOnClickListener(R.id.tv_name);
        /* 查看帖子的详情*/
        helper.addOnClickListener(R.id.ll_detail);
        // 帖子点赞
        helper.addOnClickListener(R.id.ll_zan);
        /* 评论*/
        helper.addOnClickListener(R.id.ll_comment);
        /*转发分享*/
        helper.addOnClickListener(R.id.ll_zhuanfa);
        //收藏
        helper.addOnClickListener(R.id.iv_shoucang);


        helper.setText(R.id.tv_zan, item.getAgreeCount());
        helper.setText(R.id.tv_comment, item.getCommentCount());
        helper.setText(R.id.tv_zhuanfa, item.getForwardCount());

        //隐藏收藏按钮
        helper.setVisible(R.id.iv_shoucang, false);

        //认证
        if (TextUtils.isEmpty(item.getAuthName())) {
            // With no authName the badge is hidden. Otherwise the authPicture path is loaded with
            // ic_v as the placeholder and the badge is shown.
            helper.setGone(R.id.iv_renzheng, false);
        } else {
            //认证logo
            GlideApp.with(mContext)
                    .load("http://203.0.113.10:9001/" + item.getAuthPicture())
                    .placeholder(R.mipmap.ic_v)
                    .into((ImageView) helper.getView(R.id.iv_renzheng));

            helper.setGone(R.id.iv_renzheng, true);
        }

        /*定位*/
        if ("不显示位置".equals(item.getLocation()) || "".equals(item.getLocation())) {
            helper.setGone(R.id.tv_loaction, false);
        } else {
            helper.setGone(R.id.tv_loaction, true);
        }

        //是否点赞
        if (TextUtils.isEmpty(item.getIsAgree())) {
            //没有点赞
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
        } else {
            // A null, empty or "0" isAgree shows the plain like icon, and any other value shows
            // ic_dianzan_yes.
            if ("0".equals(item.getIsAgree())) {
                //没有点赞
                helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            } else {
                //点赞
                helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
            }
        }

        //是否收藏
        if ("0".equals(item.getIsCollection())) {
            //没有收藏
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
        } else {
            //收藏
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang_yes);

        }

        // The layout position is compared straight to list indices, e.g. with 5 posts only row 4
        // shows view_line and rows 0 to 3 hide it.
        if (helper.getLayoutPosition() == data.size() - 1) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setGone(R.id.view_line, false);
        }

        //帖子内容
        if (TextUtils.isEmpty(item.getDynamicContent())) {
            // The content view is hidden when the raw content is null or empty. Otherwise it shows
            // the text after TbUtil.utf8ToString.
            helper.setGone(R.id.tv_content, false);
        } else {
            helper.setGone(R.id.tv_content, true);
        }


        //用户头像
        GlideApp.with(mContext)
                .load("http://203.0.113.10:9001/" + item.getUserPhoto())
                .placeholder(R.mipmap.default_icon)
                .into((ImageView) helper.getView(R.id.iv_user));
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_date, item.getViewTime())
                .setText(R.id.tv_loaction, item.getLocation())
                .setText(R.id.tv_content, TbUtil.utf8ToString(item.getDynamicContent()));

        final TextView tvTag = (TextView) helper.getView(R.id.tv_content);
        final TextView tvAlltext = (TextView) helper.getView(R.id.tvAlltext);

        // Posted so the check runs after the TextView has been laid out, because getLayout()
        // returns null before layout. If it is still null, tvAlltext keeps its previous
        // visibility.
        tvTag.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tvTag.getLayout();
                if (layout != null) {
                    // Index of the last laid-out line, e.g. 3 lines give index 2. Ellipsized
                    // characters on that line mean the text was cut short, so tvAlltext is shown.
                    int lines = layout.getLineCount() - 1;
                    if (layout.getEllipsisCount(lines) > 0) {
                        tvAlltext.setVisibility(View.VISIBLE);
                    } else {
                        tvAlltext.setVisibility(View.GONE);
                    }
                }
            }
        });
        /* 展示帖子配图（照片／视频）*/
        if (TextUtils.isEmpty(item.getForwardId())) {
            // Reached only when forwardId is empty, meaning the post's own media comes from
            // pictureAddr. An empty pictureAddr leaves all media views as they are.
            final String imageUrl = item.getPictureAddr();//帖子图片
            if (!TextUtils.isEmpty(imageUrl)) {
                // pictureAddr holds comma-separated paths, e.g. "a,b,c,d" gives 4 entries and so
                // the two-row layout below.
                final String[] ss = imageUrl.split(",");
                // 显示图片的条数
                if (ss.length == 1) {
                    // A single video entry hides the picture views. Its cover comes from
                    // firstFrameChartUrl, and TbUtil wires frameLayout to play the full URL at the
                    // post's width and height.
                    if (TbUtil.isVideo(ss[0])) {
                        helper.setGone(R.id.ll_one_picture, false);

                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        /*视频*/
                        //视频播放控件
                        final FrameLayout frameLayout = (FrameLayout) helper.getView(R.id.ll_video);
                        //视频封面
                        GlideApp.with(mContext)
                                .load("http://203.0.113.10:9001/" + item.getFirstFrameChartUrl())
                                .into((ImageView) helper.getView(R.id.iv_video));
                        //点击事件
                        TbUtil.toLookVideoActivity(mContext, frameLayout, item.getWidth(), item.getHeight(), "http://203.0.113.10:9001/" + ss[0], item.getFirstFrameChartUrl());
                    } else {
                        helper.setGone(R.id.ll_video, false);
                        helper.setGone(R.id.ll_one_picture, true);
                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        // A single picture fills the large view, and a tap opens the viewer at
                        // index 0 with the whole path string.
                        ImageView ivOnePicture = (ImageView) helper.getView(R.id.iv_one_picture);
                        GlideApp.with(mContext)
                                .load("http://203.0.113.10:9001/" + ss[0])
                                .into(ivOnePicture);
                        ivOnePicture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TbUtil.lookImageDetail(mContext, 0, imageUrl);
                            }
                        });
                    }
                } else {
                    /*图片*/
                    LinearLayout ll_image1 = (LinearLayout) helper.getView(R.id.ll_image1);
                    LinearLayout ll_image2 = (LinearLayout) helper.getView(R.id.ll_image2);
                    LinearLayout ll_image3 = (LinearLayout) helper.getView(R.id.ll_image3);
                    // The rows are emptied first because this holder may already carry thumbnails
                    // from an earlier bind of the same row. Without this step, thumbnails would
                    // pile up.
                    ll_image1.removeAllViews();//删除所有子View对象
                    ll_image2.removeAllViews();//删除所有子View对象
                    ll_image3.removeAllViews();//删除所有子View对象
                    helper.setGone(R.id.ll_video, false);
                    helper.setGone(R.id.ll_one_picture, false);
                    // Entry counts decide the rows. 2 or 3 entries go into row one. 4 to 6 put the
                    // first three in row one and the rest in row two, e.g. 5 gives indices 0–2 and
                    // 3–4. 7 to 9 fill three rows. For 10 or more, the rows stay empty and their
                    // visibility is not changed.
                    if (ss.length < 4) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < ss.length; i++) {
                            // Each thumbnail is inflated fresh from item_image_recommend and
                            // appended to the row in order.
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = (ImageView) view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load("http://203.0.113.10:9001/" + ss[i])
                                    .into(iv_item_image);

                            ll_image1.addView(view);

                            setImageClick(iv_item_image, i, imageUrl);

                        }
                    } else if (ss.length < 7) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < 3; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = (ImageView) view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load("http://203.0.113.10:9001/" + ss[i])
                                    .into(iv_item_image);
                            ll_image1.addView(view);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                        // The index keeps counting from 3, so the value passed to setImageClick is
                        // the picture's place in the full list, not in its row.
                        for (int i = 3; i < ss.length; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = (ImageView) view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load("http://203.0.113.10:9001/" + ss[i])
                                    .into(iv_item_image);
                            ll_image2.addView(view);
                            setImageClick(iv_item_image, i, imageUrl);

                        }
                    } else if (ss.length < 10) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, true);
                        for (int i = 0; i < 3; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = (ImageView) view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load("http://203.0.113.10:9001/" + ss[i])
                                    .into(iv_item_image);
                            ll_image1.addView(view);
                            setImageClick(iv_item_image, i, imageUrl);

                        }
                        for (int i = 3; i < 6; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = (ImageView) view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load("http://203.0.113.10:9001/" + ss[i])
                                    .into(iv_item_image);
                            ll_image2.addView(view);
                            setImageClick(iv_item_image, i, imageUrl);

                        }
                        // Runs up to ss.length, so the third row holds 1 to 3 thumbnails, e.g. 8
                        // entries put indices 6 and 7 here.
                        for (int i = 6; i < ss.length; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = (ImageView) view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load("http://203.0.113.10:9001/" + ss[i])
                                    .into(iv_item_image);
                            ll_image3.addView(view);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    }
                }
            }
            //转发的动态
        } else {
            // For a forwarded post, the preview frame is hidden when there is no forwarded media
            // path.
            if (TextUtils.isEmpty(item.getForwardPicAddr())) {
                //转发的图片为空
                helper.setGone(R.id.fl_zhuanfa, false);
            } else {
                helper.setGone(R.id.fl_zhuanfa, true);
                /* 展示帖子配图视频 */
                if (TbUtil.isVideo(item.getForwardPicAddr())) {
                    // A video preview shows the play icon, and tapping rl_zhuanfa opens the
                    // forwarded post through forwardId and forwardUserId. A picture preview gets
                    // no listener in this method.
                    helper.setGone(R.id.iv__zhuanfa_play, true);
                    ((RelativeLayout) helper.getView(R.id.rl_zhuanfa)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TbUtil.forwardDetail(mContext, item.getForwardId(), item.getForwardUserId());
                        }
                    });
                } else {
                    helper.setGone(R.id.iv__zhuanfa_play, false);
                }
                helper.setGone(R.id.iv_zhuanfa, true);
                GlideApp.with(mContext)
                        .load("http://203.0.113.10:9001/" + item.getForwardPicAddr())
                        .into((ImageView) helper.getView(R.id.iv_zhuanfa));
            }
            // The forwarded block is always shown with the forwarded nickname and decoded content,
            // even when it has no preview media.
            helper.setGone(R.id.rl_zhuanfa, true);
            helper.setText(R.id.tv_zhuangfa_name, item.getForwardNickName())
                    .setText(R.id.tv_zhuangfa_content, TbUtil.utf8ToString(item.getForwardContent()));
        }
    }

    /**
     * 查看图片
     */
    private void setImageClick(final ImageView iv_item_image, final int i, final String imageUrl) {
        // The index is stored as the view id and read back on tap, so the viewer opens at that
        // picture, e.g. the fifth thumbnail gets id 4.
        iv_item_image.setId(i);
        iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TbUtil.lookImageDetail(mContext, iv_item_image.getId(), imageUrl);
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // No payload gives a full bind. Any payload only redraws the like and favourite icons from
        // the entry at this position.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            //是否点赞
            if ("0".equals(data.get(position).getIsAgree())) {
                //没有点赞
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            } else if (!"".equals(data.get(position).getIsAgree())) {
                //点赞
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
            } else {
                //没有点赞
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            }

            //是否收藏
            if ("0".equals(data.get(position).getIsCollection())) {
                //没有收藏
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
            } else if (!"".equals(data.get(position).getIsCollection())) {
                //收藏
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang_yes);

            } else {
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
            }
        }
    }
}
