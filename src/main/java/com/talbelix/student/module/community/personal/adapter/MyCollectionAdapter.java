/*
 * Binds each collected post to item_recommend: author, badges, counters, like and collect icons,
 * channel link, body text with a show-all hint, and media. The media is a single video or picture,
 * a three-per-row thumbnail grid, or a forwarded-post preview. Taps on the author, detail, like,
 * comment, forward and collect views go to the base adapter's child-click listener, while image,
 * video and forward-preview taps are wired here through TbUtil. A payload bind only refreshes the
 * like and collect icons, so toggling isAgree or isCollection on a list item and notifying with a
 * payload avoids rebuilding the media.
 */
package com.talbelix.student.module.community.personal.adapter;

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
import com.talbelix.student.module.community.channel.model.MyCollectionBean;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Same list reference given to the base constructor, used for the last-row check and for item
     * lookups in the payload bind.
     */
    private List<MyCollectionBean.DataBean.ListBean> data;

    public MyCollectionAdapter(List<MyCollectionBean.DataBean.ListBean> data) {
        super(R.layout.item_recommend, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCollectionBean.DataBean.ListBean item) {
        // The holder is marked not recyclable, so its inflated thumbnails and click listeners are
        // never carried over to another item's row.
        helper.setIsRecyclable(false);
        //设置点击事件
        helper.addOnClickListener(R.id.iv_user);
        // These ids are reported through the base adapter's child-click listener, and whatever
        // listener is set on the adapter decides what each tap does.
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.ll_detail);
        helper.addOnClickListener(R.id.iv_zan);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.ll_zhuanfa);
        helper.addOnClickListener(R.id.iv_shoucang);

        helper.setText(R.id.tv_zan, item.getAgreeCount());
        helper.setText(R.id.tv_comment, item.getCommentCount());
        helper.setText(R.id.tv_zhuanfa, item.getForwardCount());
        //设置认证信息
        if (TextUtils.isEmpty(item.getAuthName())) {
            // Without an auth name the badge is gone. Otherwise it is loaded from authPicture,
            // with ic_v as placeholder, and shown.
            helper.setGone(R.id.iv_renzheng, false);
        } else {
            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getAuthPicture()).placeholder(R.mipmap.ic_v).into((ImageView) helper.getView(R.id.iv_renzheng));
            helper.setGone(R.id.iv_renzheng, true);
        }
        //设置位置
        if ("不显示位置".equals(item.getLocation()) || "".equals(item.getLocation())) {
            // The location label is hidden both for an empty value and for the literal option text
            // meaning the location should not be shown.
            helper.setGone(R.id.tv_loaction, false);
        } else {
            helper.setGone(R.id.tv_loaction, true);
        }
        //设置是否点赞
        if ("0".equals(item.getIsAgree())) {
            // An isAgree of "0" or "" shows the plain icon and any other value the filled one.
            // isCollection below follows the same rule, and the payload bind repeats both.
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
        } else if (!"".equals(item.getIsAgree())) {
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
        } else {
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
        }

        //设置是否收藏
        if ("0".equals(item.getIsCollection())) {
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
        } else if (!"".equals(item.getIsCollection())) {
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang_yes);
        } else {
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
        }
        //进入频道详情
        if (TextUtils.isEmpty(item.getChannelName())) {
            // With a channel name, the channel row is shown and handed to
            // TbUtil.toChannelDetailActivity together with the channel id.
            helper.setGone(R.id.ll_channel, false);
        } else {
            helper.setGone(R.id.ll_channel, true);
            TbUtil.toChannelDetailActivity((LinearLayout) helper.getView(R.id.ll_channel), mContext, item.getChannelId(), "");
        }
        //显示隐藏分割线
        if (helper.getLayoutPosition() == data.size() - 1) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setGone(R.id.view_line, false);
        }
        //判断展开文字正文是否为无
        if (TextUtils.isEmpty(item.getDynamicContent())) {
            // An empty body collapses tv_content, so only the media or the forward preview remain.
            helper.setGone(R.id.tv_content, false);
        } else {
            helper.setGone(R.id.tv_content, true);
        }

        //设置头像
        GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getUserPhoto()).placeholder(R.mipmap.default_icon).into((ImageView) helper.getView(R.id.iv_user));
        //设置正文
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_date, item.getViewTime())
                .setText(R.id.tv_loaction, item.getLocation())
                .setText(R.id.tv_content, TbUtil.utf8ToString(item.getDynamicContent()))
                .setText(R.id.tv_channel_name, item.getChannelName());
        // Ellipsis can only be measured once the text is laid out, so the check is posted to run
        // after layout. If getLayout is still null, tvAlltext keeps its current visibility.
        final TextView tvTag = helper.getView(R.id.tv_content);
        final TextView tvAlltext = helper.getView(R.id.tvAlltext);
        //判断正文是否被省略
        tvTag.post(new Runnable() {
            @Override
            public void run() {
                Layout l = tvTag.getLayout();
                if (l != null) {
                    //省略的行数
                    int lines = l.getEllipsisCount(l.getLineCount() - 1);
                    // getEllipsisCount on the last line gives how many characters were cut. For
                    // example, 12 cut characters marks the body as truncated and shows the
                    // show-all label, while 0 hides it.
                    if (lines > 0) {
                        tvAlltext.setVisibility(View.VISIBLE);
                    } else {
                        tvAlltext.setVisibility(View.GONE);
                    }
                }
            }
        });

        //不是转发
        if (TextUtils.isEmpty(item.getForwardId())) {
            // A non-forwarded post carries its media as one comma-separated string of
            // server-relative paths.
            final String imageUrl = item.getPictureAddr();
            if (!TextUtils.isEmpty(imageUrl)) {
                final String[] imageUrls = imageUrl.split(",");
                // A single entry is either a video or a picture. A video is shown by its first
                // frame and opened through TbUtil.toLookVideoActivity with the post's width and
                // height, and a picture is shown large.
                if (imageUrls.length == 1) {
                    if (TbUtil.isVideo(imageUrls[0])) {//是视频
                        helper.setGone(R.id.ll_one_picture, false);
                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        FrameLayout frameLayout = helper.getView(R.id.ll_video);
                        GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getFirstFrameChartUrl()).into((ImageView) helper.getView(R.id.iv_video));
                        TbUtil.toLookVideoActivity(mContext, frameLayout, item.getWidth(), item.getHeight(), "http://203.0.113.10:9001/" + imageUrls[0], item.getFirstFrameChartUrl());

                    } else {//是图片
                        helper.setGone(R.id.ll_video, false);
                        helper.setGone(R.id.ll_one_picture, true);
                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        ImageView imageView = helper.getView(R.id.iv_one_picture);
                        GlideApp.with(mContext).load("http://203.0.113.10:9001/" + imageUrls[0]).into(imageView);
                        // Tapping the single picture opens the viewer at index 0 with the full
                        // comma-separated string, which here holds one path.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TbUtil.lookImageDetail(mContext, 0, imageUrl);

                            }
                        });
                    }

                } else {
                    LinearLayout llImage1 = helper.getView(R.id.ll_image1);
                    LinearLayout llImage2 = helper.getView(R.id.ll_image2);
                    LinearLayout llImage3 = helper.getView(R.id.ll_image3);
                    // The row containers are emptied first, so binding the row again does not
                    // stack a second set of thumbnails on the old ones.
                    llImage1.removeAllViews();
                    llImage2.removeAllViews();
                    llImage3.removeAllViews();
                    helper.setGone(R.id.ll_one_picture, false);
                    helper.setGone(R.id.ll_video, false);
                    // Thumbnails fill rows of three: 1 to 3 images use row one only, 4 to 6 add
                    // row two, and 7 to 9 add row three. For example, 5 paths put indexes 0 to 2
                    // in row one and 3 to 4 in row two.
                    if (imageUrls.length < 4) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < imageUrls.length; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView imageView = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + imageUrls[i]).into(imageView);
                            llImage1.addView(view);
                            // Each thumbnail keeps its overall index, not its index within the
                            // row, so a tap opens the viewer on the matching path.
                            setImageClick(imageView, i, imageUrl);
                        }
                    } else if (imageUrls.length < 7) {//4-6张图片
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < 3; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView imageView = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + imageUrls[i]).into(imageView);
                            llImage1.addView(view);
                            setImageClick(imageView, i, imageUrl);

                        }
                        for (int i = 3; i < imageUrls.length; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView imageView = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + imageUrls[i]).into(imageView);
                            llImage2.addView(view);
                            setImageClick(imageView, i, imageUrl);

                        }
                    } else if (imageUrls.length < 10) {//7-9张图片
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, true);
                        for (int i = 0; i < 3; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView imageView = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + imageUrls[i]).into(imageView);
                            llImage1.addView(view);
                            setImageClick(imageView, i, imageUrl);
                        }
                        for (int i = 3; i < 6; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView imageView = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + imageUrls[i]).into(imageView);
                            llImage2.addView(view);
                            setImageClick(imageView, i, imageUrl);
                        }
                        // Row three takes the remainder, so 8 paths put indexes 6 and 7 here.
                        for (int i = 6; i < imageUrls.length; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView imageView = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + imageUrls[i]).into(imageView);
                            llImage3.addView(view);
                            setImageClick(imageView, i, imageUrl);
                        }
                    }
                }

            }
        } else {//是转发
            // A forwarded post shows only a preview. With no forwarded media the media frame is
            // gone; otherwise it shows that media, with a play icon for video.
            if (TextUtils.isEmpty(item.getForwardPicAddr())) {
                helper.setGone(R.id.fl_zhuanfa, false);
            } else {
                helper.setGone(R.id.fl_zhuanfa, true);
                if (TbUtil.isVideo(item.getForwardPicAddr())) {
                    helper.setGone(R.id.iv__zhuanfa_play, true);
                    RelativeLayout rl_all=helper.getView(R.id.rl_zhuanfa);
                    // Only a video preview makes the whole forward block clickable, opening the
                    // forwarded post's detail by its id and author id.
                    rl_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TbUtil.forwardDetail(mContext, item.getForwardId(), item.getForwardUserId());
                        }
                    });
                } else {
                    helper.setGone(R.id.iv__zhuanfa_play, false);
                }
                helper.setGone(R.id.iv_zhuanfa, true);
                GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getForwardPicAddr()).into((ImageView) helper.getView(R.id.iv_zhuanfa));
            }
            helper.setGone(R.id.rl_zhuanfa, true);

            helper.setText(R.id.tv_zhuangfa_name, item.getForwardNickName())
                    .setText(R.id.tv_zhuangfa_content, TbUtil.utf8ToString(item.getForwardContent()));

        }



    }

    /**
     * The overall index is stored as the ImageView's id, replacing its layout id, and read back on
     * click. The viewer gets that index and the full comma-separated path list.
     */
    private void setImageClick(final ImageView imageView, final int position, final String imageUrl) {
        imageView.setId(position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TbUtil.lookImageDetail(mContext, imageView.getId(), imageUrl);
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Empty payloads mean a full bind. Otherwise only the like and collect icons are repainted
        // from the current list item, using the same rules as convert.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            //设置是否点赞
            if ("0".equals(data.get(position).getIsAgree())) {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            } else if (!"".equals(data.get(position).getIsAgree())) {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
            } else {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            }

            //设置是否收藏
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
