/*
 * Binds search-result posts into feed rows. convert sets the counters, avatar, verification badge,
 * location, like and collection icons, channel block and text, and then fills the media area. For
 * an original post, the comma-separated pictureAddr decides between one video, one large picture
 * or a grid of up to three rows of three. For a forwarded post, it fills a card with the forwarded
 * author, text and thumbnail. A payload-driven onBindViewHolder refreshes only the like and
 * collection icons, and setImageClick ties each grid cell to its picture index.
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

public class SearchAllTrendAdapter extends BaseQuickAdapter<SearchCommunityBean.DataBean.DynamicArryBean,BaseViewHolder> {
    /**
     * This is the same list that is passed to the base adapter; it is kept to read its size and to
     * look up items by position during partial refreshes.
     */
    private List<SearchCommunityBean.DataBean.DynamicArryBean> data;

    public SearchAllTrendAdapter(List<SearchCommunityBean.DataBean.DynamicArryBean> data) {
        super(R.layout.item_recommend,data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchCommunityBean.DataBean.DynamicArryBean item) {
        // Stops this holder from being recycled, so a row bound here, with its added grid views
        // and listeners, is not reused for another item.
        helper.setIsRecyclable(false);
        // Taps on these child views go to the listener set through setOnItemChildClickListener,
        // and the view id tells which one was tapped.
        helper.addOnClickListener(R.id.iv_user);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.ll_detail);
        helper.addOnClickListener(R.id.iv_zan);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.ll_zhuanfa);
        helper.addOnClickListener(R.id.iv_shoucang);

        helper.setText(R.id.tv_zan,item.getAgreeCount());
        helper.setText(R.id.tv_comment,item.getCommentCount());
        helper.setText(R.id.tv_zhuanfa,item.getForwardCount());


        // The verification badge appears only when an auth name is present. Its image is loaded by
        // appending authPicture to the fixed server base URL, with a placeholder shown until it
        // loads.
        if (TextUtils.isEmpty(item.getAuthName())) {
            helper.setGone(R.id.iv_renzheng, false);
        } else {
            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getAuthPicture())
                    .placeholder(R.mipmap.ic_v)
                    .into((ImageView) helper.getView(R.id.iv_renzheng));
            helper.setGone(R.id.iv_renzheng, true);
        }

        // The location label is hidden both for an empty string and for the fixed sentinel text. A
        // null location equals neither, so it leaves the label visible.
        if ("不显示位置".equals(item.getLocation()) || "".equals(item.getLocation())) {
            helper.setGone(R.id.tv_loaction, false);
        } else {
            helper.setGone(R.id.tv_loaction, true);
        }

        // Only the exact string "0" means not liked; any other value, including null or empty,
        // shows the liked icon. The collection icon below follows the same rule.
        if ("0".equals(item.getIsAgree())) {
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
        } else {
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
        }

        if ("0".equals(item.getIsCollection())) {
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
        } else {
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang_yes);
        }

        //话题
        if (TextUtils.isEmpty(item.getChannelName())) {
            // When a channel name exists, the channel block is shown and handed to
            // TbUtil.toChannelDetailActivity with the channel id and an empty string.
            helper.setGone(R.id.ll_channel, false);
        } else {
            helper.setGone(R.id.ll_channel, true);
            TbUtil.toChannelDetailActivity((LinearLayout) helper.getView(R.id.ll_channel), mContext, item.getChannelId(), "");
        }

        // The divider is shown only when the layout position equals data.size(). With 5 items that
        // is position 5, one past the last data index.
        if (helper.getLayoutPosition() == data.size()) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setGone(R.id.view_line, false);
        }

        if (TextUtils.isEmpty(item.getDynamicContent())) {
            helper.setGone(R.id.tv_content, false);
        } else {
            helper.setGone(R.id.tv_content, true);
        }

        GlideApp.with(mContext)
                .load("http://203.0.113.10:9001/" + item.getUserPhoto())
                .placeholder(R.mipmap.default_icon)
                .into((ImageView) helper.getView(R.id.iv_user));

        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_date, item.getViewTime())
                .setText(R.id.tv_loaction, item.getLocation())
                .setText(R.id.tv_content, TbUtil.utf8ToString(item.getDynamicContent()))
                .setText(R.id.tv_channel_name, item.getChannelName());


        final TextView tvTag = (TextView) helper.getView(R.id.tv_content);
        final TextView tvAlltext = (TextView) helper.getView(R.id.tvAlltext);

        // The ellipsis check is posted so that it runs after the TextView has been laid out. If
        // getLayout still returns null, the expand hint is left unchanged.
        tvTag.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tvTag.getLayout();
                if (layout != null) {
                    // The ellipsis count of the last line is checked; a positive value means the
                    // text was cut short, so tvAlltext is shown.
                    int lines = layout.getEllipsisCount(layout.getLineCount() - 1);
                    if (lines > 0) {
                        //说明有省略的文本
                        tvAlltext.setVisibility(View.VISIBLE);
                    } else {
                        tvAlltext.setVisibility(View.GONE);
                    }
                }
            }
        });

        // An empty forward id marks an original post, whose own pictures are shown; otherwise the
        // forwarded-post card is filled instead. If there is no pictureAddr, the media views are
        // left as they are.
        if (TextUtils.isEmpty(item.getForwardId())) {
            final String imageUrl = item.getPictureAddr();
            if (!TextUtils.isEmpty(imageUrl)) {
                // pictureAddr holds comma-separated paths. For example, "a.jpg,b.jpg" splits into
                // two entries and takes the grid branch.
                final String pictureAddrs[] = imageUrl.split(",");
                if (pictureAddrs.length == 1) {
                    // A single entry is checked with TbUtil.isVideo. A video shows its first-frame
                    // image and gets a handler that opens the player with the post's width, height
                    // and full video URL.
                    if (TbUtil.isVideo(pictureAddrs[0])) {
                        helper.setGone(R.id.ll_one_picture, false);
                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);

                        FrameLayout ll_video = (FrameLayout) helper.getView(R.id.ll_video);
                        GlideApp.with(mContext)
                                .load("http://203.0.113.10:9001/" + item.getFirstFrameChartUrl())
                                .into((ImageView) helper.getView(R.id.iv_video));
                        TbUtil.toLookVideoActivity(mContext, ll_video, item.getWidth(), item.getHeight(), "http://203.0.113.10:9001/" + pictureAddrs[0], item.getFirstFrameChartUrl());
                    } else {
                        helper.setGone(R.id.ll_video, false);
                        helper.setGone(R.id.ll_one_picture, true);
                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        ImageView imageView = (ImageView) helper.getView(R.id.iv_one_picture);
                        GlideApp.with(mContext)
                                .load("http://203.0.113.10:9001/" + pictureAddrs[0])
                                .into(imageView);
                        // Tapping the single picture opens the viewer at index 0 of the full
                        // address string.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TbUtil.lookImageDetail(mContext, 0, imageUrl);
                            }
                        });
                    }
                } else {
                    LinearLayout ll_image1 = (LinearLayout) helper.getView(R.id.ll_image1);
                    LinearLayout ll_image2 = (LinearLayout) helper.getView(R.id.ll_image2);
                    LinearLayout ll_image3 = (LinearLayout) helper.getView(R.id.ll_image3);

                    // The rows are emptied before cells are added, because the same LinearLayouts
                    // keep earlier children between binds.
                    ll_image1.removeAllViews();
                    ll_image2.removeAllViews();
                    ll_image3.removeAllViews();
                    helper.setGone(R.id.ll_one_picture, false);

                    // Pictures are split into rows of three: 2 or 3 pictures fill row 1 only, 4 to
                    // 6 put indices 0 to 2 in row 1 and the rest in row 2, and 7 to 9 fill all
                    // three rows. With 5 pictures, for example, row 1 gets 0, 1 and 2, row 2 gets
                    // 3 and 4, and row 3 stays hidden.
                    if (pictureAddrs.length < 4) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < pictureAddrs.length; i++) {
                            // Each cell is a fresh inflation of item_image_recommend, and the
                            // picture's overall index i is passed to setImageClick.
                            View vv = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ll_image1.addView(vv);
                            final ImageView iv_item_image = (ImageView) vv.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + pictureAddrs[i]).into(iv_item_image);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    } else if (pictureAddrs.length < 7) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < 3; i++) {
                            View vv = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ll_image1.addView(vv);
                            final ImageView iv_item_image = (ImageView) vv.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + pictureAddrs[i]).into(iv_item_image);
                            setImageClick(iv_item_image, i, imageUrl);
                        }

                        // Row 2 continues the numbering at index 3, so the viewer still opens at
                        // the correct picture within the full list.
                        for (int i = 3; i < pictureAddrs.length; i++) {
                            View vv = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ll_image2.addView(vv);
                            final ImageView iv_item_image = (ImageView) vv.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + pictureAddrs[i]).into(iv_item_image);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    } else if (pictureAddrs.length < 10) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, true);
                        for (int i = 0; i < 3; i++) {
                            View vv = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ll_image1.addView(vv);
                            final ImageView iv_item_image = (ImageView) vv.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + pictureAddrs[i]).into(iv_item_image);
                            setImageClick(iv_item_image, i, imageUrl);
                        }

                        for (int i = 3; i < 6; i++) {
                            View vv = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ll_image2.addView(vv);
                            final ImageView iv_item_image = (ImageView) vv.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + pictureAddrs[i]).into(iv_item_image);
                            setImageClick(iv_item_image, i, imageUrl);
                        }

                        for (int i = 6; i < pictureAddrs.length; i++) {
                            View vv = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ll_image3.addView(vv);
                            final ImageView iv_item_image = (ImageView) vv.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + pictureAddrs[i]).into(iv_item_image);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    }
                }
            }
        } else {
            // A forwarded post shows the thumbnail frame only when a forwarded picture exists. For
            // a video, the play icon appears and the forwarded card opens the forwarded post's
            // detail through TbUtil.forwardDetail.
            if (TextUtils.isEmpty(item.getForwardPicAddr())) {
                helper.setGone(R.id.fl_zhuanfa, false);
            } else {
                helper.setGone(R.id.fl_zhuanfa, true);
                if (TbUtil.isVideo(item.getForwardPicAddr())) {
                    helper.setGone(R.id.iv__zhuanfa_play, true);
                    RelativeLayout ll_zhuanfa=(RelativeLayout)helper.getView(R.id.rl_zhuanfa);
                    ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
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

            // The forwarded card is shown whether or not there is a picture, and it gets the
            // forwarded author's nickname and decoded content.
            helper.setGone(R.id.rl_zhuanfa, true);
            helper.setText(R.id.tv_zhuangfa_name, item.getForwardNickName())
                    .setText(R.id.tv_zhuangfa_content, TbUtil.utf8ToString(item.getForwardContent()));
        }
    }

    /**
     * Stores the picture's index as the view id and reads it back on click, so the viewer opens
     * the full comma-separated list at the tapped picture. For example, the fifth cell gets id 4.
     */
    private void setImageClick(final ImageView iv_item_image, final int i, final String imageUrl) {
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
        // An empty payload list means a full bind, which goes through the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The data index is the adapter position minus one, so position 3 reads item 2. Here
            // "0" and empty both show the unselected icon, while any other value, null included,
            // shows the selected one.
            if ("0".equals(data.get(position - 1).getIsAgree())) {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            } else {
                if (!"".equals(data.get(position - 1).getIsAgree())) {
                    holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
                } else {
                    holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
                }
            }

            if ("0".equals(data.get(position - 1).getIsCollection())) {
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
            } else {
                if (!"".equals(data.get(position - 1).getIsCollection())) {
                    holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang_yes);
                } else {
                    holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
                }
            }
        }
    }
}
