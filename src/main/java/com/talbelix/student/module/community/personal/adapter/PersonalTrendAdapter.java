/*
 * Turns each post of a personal page into one row of the shared recommend item layout. convert
 * first sets the counters, badges, like and collect icons, location, channel and text. It then
 * picks the media section: for an original post, the comma-separated picture address decides
 * between a video, a single picture or a grid of rows; for a forwarded post, it fills a quoted
 * block with the source's name, text and picture. The adapter keeps the same list it hands to
 * BaseQuickAdapter and reads it with a one-row offset, both for the last-row divider and for
 * payload updates, which redraw only the like and collect icons.
 */
package com.talbelix.student.module.community.personal.adapter;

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
import com.talbelix.student.module.community.personal.model.PersonalTrendBean;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

/**
 * Binds the posts of a personal page: text, channel, one video, one picture, a grid of up to nine
 * pictures, or a forwarded post; paths are relative to BASE_URL. The page has a header row, so
 * adapter positions run one ahead of list indexes.
 */
public class PersonalTrendAdapter extends BaseQuickAdapter<PersonalTrendBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Prefix joined to the server paths loaded below, including avatars, badges, pictures, first
     * frames and forwarded pictures.
     */
    private static final String BASE_URL = "http://203.0.113.10:9001/";

    /**
     * Same list reference given to the superclass; convert reads it for the last-row check, and
     * the payload bind reads it to find an item by adapter position.
     */
    private List<PersonalTrendBean.DataBean.ListBean> datas;

    public PersonalTrendAdapter(@Nullable List<PersonalTrendBean.DataBean.ListBean> data) {
        super(R.layout.item_recommend, data);
        this.datas = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PersonalTrendBean.DataBean.ListBean item) {
        // Keeps this holder out of the recycled pool, so the tiles inflated and the click
        // listeners set below stay with this row and are not handed to another post.
        helper.setIsRecyclable(false);
        // These child clicks are delivered through BaseQuickAdapter's item-child click callback
        // set by the host, not handled here; each of the avatar, detail area, like, comment,
        // forward and collect views reports its own view id.
        helper.addOnClickListener(R.id.iv_user);
        helper.addOnClickListener(R.id.ll_detail);
        helper.addOnClickListener(R.id.ll_zan);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.ll_zhuanfa);
        helper.addOnClickListener(R.id.iv_shoucang);

        helper.setText(R.id.tv_zan, item.getAgreeCount());
        helper.setText(R.id.tv_comment, item.getCommentCount());
        helper.setText(R.id.tv_zhuanfa, item.getForwardCount());

        // The certification badge appears only when the post has an auth name, and its picture
        // comes from the auth picture path.
        if (TextUtils.isEmpty(item.getAuthName())) {
            helper.setGone(R.id.iv_renzheng, false);
        } else {
            GlideApp.with(mContext)
                    .load(BASE_URL + item.getAuthPicture())
                    .placeholder(R.mipmap.ic_v)
                    .into((ImageView) helper.getView(R.id.iv_renzheng));
            helper.setGone(R.id.iv_renzheng, true);
        }

        // Location text is hidden for an empty value or for the fixed marker string compared here.
        if ("不显示位置".equals(item.getLocation()) || "".equals(item.getLocation())) {
            helper.setGone(R.id.tv_loaction, false);
        } else {
            helper.setGone(R.id.tv_loaction, true);
        }

        // The plain icon shows for "0" and for "", and any other non-empty value, such as "1",
        // shows the filled one; the payload bind repeats this exact mapping, so the two must
        // change together.
        if ("0".equals(item.getIsAgree())) {
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
        } else if (!"".equals(item.getIsAgree())) {
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
        } else {
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
        }
        // The collect icon follows the same rule as the like icon.
        if ("0".equals(item.getIsCollection())) {
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
        } else if (!"".equals(item.getIsCollection())) {
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang_yes);
        } else {
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
        }
        // A named channel shows its row, and the row is handed to TbUtil.toChannelDetailActivity
        // with the channel id and an empty extra argument.
        if (TextUtils.isEmpty(item.getChannelName())) {
            helper.setGone(R.id.ll_channel, false);
        } else {
            helper.setGone(R.id.ll_channel, true);
            TbUtil.toChannelDetailActivity((LinearLayout) helper.getView(R.id.ll_channel), mContext, item.getChannelId(), "");
        }

        // Adapter positions include the header row, so the item at list index size-1 sits at
        // layout position size. With three posts, the third has position 3 and is the only one
        // whose bottom line is shown.
        if (helper.getLayoutPosition() == datas.size()) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setGone(R.id.view_line, false);
        }
        if (TextUtils.isEmpty(item.getDynamicContent())) {
            helper.setGone(R.id.tv_content, false);
        } else {
            helper.setGone(R.id.tv_content, true);
        }

        // Avatar, name, time, location, decoded content and channel name are set on every bind,
        // even when their views were hidden above.
        GlideApp.with(mContext)
                .load(BASE_URL + item.getUserPhoto())
                .placeholder(R.mipmap.default_icon)
                .into((ImageView) helper.getView(R.id.iv_user));
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_date, item.getViewTime())
                .setText(R.id.tv_loaction, item.getLocation())
                .setText(R.id.tv_content, TbUtil.utf8ToString(item.getDynamicContent()))
                .setText(R.id.tv_channel_name, item.getChannelName());

        // Truncation can only be measured after the text view is laid out, so the check is posted
        // to run later. If getLayout is still null at that point, the all-text marker is left as
        // it was.
        final TextView tvTag = helper.getView(R.id.tv_content);
        final TextView tvAlltext = helper.getView(R.id.tvAlltext);
        tvTag.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tvTag.getLayout();
                if (layout != null) {
                    // Only the last visible line can carry the ellipsis, so a positive count there
                    // means the content was cut, and the all-text marker is shown.
                    int ellipsisCount = layout.getEllipsisCount(layout.getLineCount() - 1);
                    if (ellipsisCount > 0) {
                        tvAlltext.setVisibility(View.VISIBLE);
                    } else {
                        tvAlltext.setVisibility(View.GONE);
                    }
                }
            }
        });
        // An empty forward id marks an original post, whose media comes from the comma-separated
        // picture address; an empty address leaves every media section untouched.
        if (TextUtils.isEmpty(item.getForwardId())) {
            final String imageUrl = item.getPictureAddr();
            if (!TextUtils.isEmpty(imageUrl)) {
                final String[] imageUrls = imageUrl.split(",");
                // A single path is either a video or a single picture, as decided by
                // TbUtil.isVideo on that path.
                if (imageUrls.length == 1) {
                    if (TbUtil.isVideo(imageUrls[0])) {
                        helper.setGone(R.id.ll_one_picture, false);
                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        FrameLayout frameVideo = helper.getView(R.id.ll_video);
                        ImageView ivVideo = helper.getView(R.id.iv_video);
                        // The thumbnail is the first-frame path. The frame container is handed to
                        // TbUtil.toLookVideoActivity with the post's width, height, the full video
                        // URL and the unprefixed first-frame path.
                        GlideApp.with(mContext)
                                .load(BASE_URL + item.getFirstFrameChartUrl())
                                .into(ivVideo);
                        TbUtil.toLookVideoActivity(mContext, frameVideo, item.getWidth(), item.getHeight(), BASE_URL + imageUrls[0], item.getFirstFrameChartUrl());
                    } else {
                        // A single picture hides the video frame and all grid rows, and opens the
                        // viewer when tapped.
                        helper.setGone(R.id.ll_video, false);
                        helper.setGone(R.id.ll_one_picture, true);
                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        ImageView ivOnePicture = helper.getView(R.id.iv_one_picture);
                        GlideApp.with(mContext)
                                .load(BASE_URL + imageUrls[0])
                                .into(ivOnePicture);
                        // The image viewer receives index 0 and the raw address, which here holds
                        // just one path.
                        ivOnePicture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TbUtil.lookImageDetail(mContext, 0, imageUrl);
                            }
                        });
                    }
                } else {
                    final LinearLayout layoutImage1 = helper.getView(R.id.ll_image1);
                    LinearLayout layoutImage2 = helper.getView(R.id.ll_image2);
                    LinearLayout layoutImage3 = helper.getView(R.id.ll_image3);
                    // Rows are emptied first because each bind inflates fresh tiles; otherwise a
                    // second bind of the same holder would append a duplicate set.
                    layoutImage1.removeAllViews();
                    layoutImage2.removeAllViews();
                    layoutImage3.removeAllViews();
                    helper.setGone(R.id.ll_video, false);
                    helper.setGone(R.id.ll_one_picture, false);
                    //多图片
                    if (imageUrls.length < 4) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < imageUrls.length; i++) {
                            View itemView = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = itemView.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(BASE_URL + imageUrls[i])
                                    .into(iv_item_image);
                            layoutImage1.addView(itemView);
                            // Each tile gets its index in the whole list, not in its row, so the
                            // viewer opens at the tapped picture.
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    } else if (imageUrls.length < 7) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < 3; i++) {
                            View itemView = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = itemView.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(BASE_URL + imageUrls[i])
                                    .into(iv_item_image);
                            layoutImage1.addView(itemView);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                        // Row two starts at index 3 and runs to the end, holding one to three
                        // tiles.
                        for (int i = 3; i < imageUrls.length; i++) {
                            View itemView = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = itemView.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(BASE_URL + imageUrls[i])
                                    .into(iv_item_image);
                            layoutImage2.addView(itemView);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    } else if (imageUrls.length < 10) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, true);
                        for (int i = 0; i < 3; i++) {
                            View itemView = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = itemView.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(BASE_URL + imageUrls[i])
                                    .into(iv_item_image);
                            layoutImage1.addView(itemView);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                        for (int i = 3; i < 6; i++) {
                            View itemView = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = itemView.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(BASE_URL + imageUrls[i])
                                    .into(iv_item_image);
                            layoutImage2.addView(itemView);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                        // Row three holds index 6 up to the last path, which is at most index 8.
                        for (int i = 6; i < imageUrls.length; i++) {
                            View itemView = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = itemView.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(BASE_URL + imageUrls[i])
                                    .into(iv_item_image);
                            layoutImage3.addView(itemView);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    }
                }
            }
        } else {
            //转发的动态
            if (TextUtils.isEmpty(item.getForwardPicAddr())) {
                // For a forwarded post, the quoted block shows the source author's nickname and
                // decoded content, and its picture view is hidden when the source has no picture
                // path.
                helper.setGone(R.id.iv_zhuanfa, false);
            } else {
                helper.setGone(R.id.iv_zhuanfa, true);
                GlideApp.with(mContext)
                        .load(BASE_URL + item.getForwardPicAddr())
                        .into((ImageView) helper.getView(R.id.iv_zhuanfa));
            }
            helper.setGone(R.id.rl_zhuanfa, true);
            helper.setText(R.id.tv_zhuangfa_name, item.getForwardNickName())
                    .setText(R.id.tv_zhuangfa_content, TbUtil.utf8ToString(item.getForwardContent()));
            GlideApp.with(mContext)
                    .load(BASE_URL + item.getForwardPicAddr())
                    .into((ImageView) helper.getView(R.id.iv_zhuanfa));
        }
    }

    /**
     * Stores the grid index as the tile's view id and reads it back on click, so the listener
     * reports the tile's position. These ids restart at 0 in every post, so they are meaningful
     * only inside this listener.
     */
    private void setImageClick(final ImageView iv_item_image, int i, final String imageUrl) {
        iv_item_image.setId(i);
        iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TbUtil.lookImageDetail(mContext, iv_item_image.getId(), imageUrl);
            }
        });
    }

    /**
     * Partial rebind: an empty payload list falls back to the full bind, while any payload
     * refreshes only the like and collect icons. The item is read at positions - 1 because of the
     * header row, so position 1 maps to list index 0.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int positions, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, positions, payloads);
        if (payloads.isEmpty()) {
            //payloads为空，进行正常刷新。
            onBindViewHolder(holder, positions);
        } else {
            if ("0".equals(datas.get(positions - 1).getIsAgree())) {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            } else if (!"".equals(datas.get(positions - 1).getIsAgree())) {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
            } else {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            }
            // The collect flag uses the same mapping as in convert: "0" or "" gives the plain
            // icon, and other values give the filled one.
            if ("0".equals(datas.get(positions - 1).getIsCollection())) {
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
            } else if (!"".equals(datas.get(positions - 1).getIsCollection())) {
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang_yes);
            } else {
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
            }
        }
    }
}
