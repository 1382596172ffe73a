/*
 * Binds one search-result post into the item_recommend row of a BaseQuickAdapter list. convert
 * fills in counts, badges, avatar, text and media. A post of the user's own lays out its
 * comma-separated media as a video, a single picture or a grid of up to three rows of three. A
 * forwarded post shows a forwarded card instead. Tapping a picture passes its index and the whole
 * address string to TbUtil.lookImageDetail. A bind with a non-empty payload repaints only the like
 * and collection icons from the data list and skips the full rebind.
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

/**
 * 搜索后动态的adapter
 */
public class SearchTypeTrendAdapter extends BaseQuickAdapter<SearchCommunityBean.DataBean.DynamicArryBean, BaseViewHolder> {
    /**
     * The same list object given to the constructor and to super. It is read by position for the
     * last-row check in convert and for payload refreshes, so it must match what the adapter
     * displays.
     */
    private List<SearchCommunityBean.DataBean.DynamicArryBean> data;

    public SearchTypeTrendAdapter(List<SearchCommunityBean.DataBean.DynamicArryBean> data) {
        super(R.layout.item_recommend, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchCommunityBean.DataBean.DynamicArryBean item) {
        // Marks the holder as not recyclable, so the RecyclerView does not hand this row's views
        // to another position while it is bound.
        holder.setIsRecyclable(false);
        // Each id registered here is reported through the adapter's item-child click callback
        // rather than handled in this class. The like and collection icons set below are the ones
        // that payload binds refresh.
        holder.addOnClickListener(R.id.iv_user);
        holder.addOnClickListener(R.id.tv_name);
        holder.addOnClickListener(R.id.ll_detail);
        holder.addOnClickListener(R.id.iv_zan);
        holder.addOnClickListener(R.id.ll_comment);
        holder.addOnClickListener(R.id.ll_zhuanfa);
        holder.addOnClickListener(R.id.iv_shoucang);
        holder.setText(R.id.tv_zan, item.getAgreeCount());
        holder.setText(R.id.tv_comment, item.getCommentCount());
        holder.setText(R.id.tv_zhuanfa, item.getForwardCount());

        //v认证
        if (TextUtils.isEmpty(item.getAuthName())) {
            holder.setGone(R.id.iv_renzheng, false);
        } else {
            GlideApp.with(mContext)
                    .load("http://203.0.113.10:9001/"+item.getAuthPicture()).placeholder(R.mipmap.ic_v)
                    .into((ImageView) holder.getView(R.id.iv_renzheng));
            holder.setGone(R.id.iv_renzheng, true);
        }
        //是否显示地址
        if ("不显示位置".equals(item.getLocation()) || "".equals(item.getLocation())) {
            holder.setGone(R.id.tv_loaction, false);
        } else {
            holder.setGone(R.id.tv_loaction, true);
        }

        // Any isAgree value other than the exact string "0", including null or empty, shows the
        // liked icon. isCollection below follows the same rule.
        if ("0".equals(item.getIsAgree())) {
            holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
        } else {
            holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
        }
        if ("0".equals(item.getIsCollection())) {
            holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
        } else {
            holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang_yes);
        }
        //频道
        if (TextUtils.isEmpty(item.getChannelName())) {
            holder.setGone(R.id.ll_channel, false);
        } else {
            holder.setGone(R.id.ll_channel, true);
            TbUtil.toChannelDetailActivity((LinearLayout) holder.getView(R.id.ll_channel), mContext, item.getChannelId(), "");
        }

        //最后一个加线一个不加
        if (holder.getLayoutPosition() == data.size() - 1) {
            holder.setGone(R.id.view_line, true);
        } else {
            holder.setGone(R.id.view_line, false);
        }
        // Emptiness is tested on the raw content, while the text shown below first goes through
        // TbUtil.utf8ToString.
        if (TextUtils.isEmpty(item.getDynamicContent())) {
            holder.setGone(R.id.tv_content, false);
        } else {
            holder.setGone(R.id.tv_content, true);
        }

        GlideApp.with(mContext)
                .load("http://203.0.113.10:9001/" + item.getUserPhoto()).placeholder(R.mipmap.default_icon)
                .into((ImageView) holder.getView(R.id.iv_user));
        holder.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_date, item.getViewTime())
                .setText(R.id.tv_loaction, item.getLocation())
                .setText(R.id.tv_content, TbUtil.utf8ToString(item.getDynamicContent()))
                .setText(R.id.tv_channel_name, item.getChannelName());

        /**
         * 判断是否显示全文
         */

        final TextView tvTag = holder.getView(R.id.tv_content);
        // The full-text control depends on whether the content TextView ellipsized its text, which
        // is only known after layout.
        final TextView tvAlltext = holder.getView(R.id.tvAlltext);

        // Posted so it runs after the TextView has been measured. Before that, getLayout can
        // return null, and then tvAlltext is left unchanged.
        tvTag.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tvTag.getLayout();
                if (layout != null) {
                    // Counts the characters ellipsized on the last laid-out line. Any positive
                    // count means the text was cut off, so the full-text control is made visible.
                    int lineCount = tvTag.getLayout().getEllipsisCount(layout.getLineCount() - 1);
                    if (lineCount > 0) {
                        tvAlltext.setVisibility(View.VISIBLE);
                    } else {
                        tvAlltext.setVisibility(View.GONE);
                    }
                }

            }
        });

        //判断是否转发
        if (TextUtils.isEmpty(item.getForwardId())) {
            final String imageUrl = item.getPictureAddr();
            if (!TextUtils.isEmpty(imageUrl)) {
                // pictureAddr is a comma-separated list of relative paths, and its count picks the
                // layout. For example, "a,b,c,d,e" gives five entries: indices 0 to 2 go in the
                // first row and 3 to 4 in the second.
                String[] split = imageUrl.split(",");
                if (split.length == 1) {
                    //判断是否是视频
                    if (TbUtil.isVideo(split[0])) {
                        holder.setGone(R.id.ll_one_picture, false);
                        holder.setGone(R.id.ll_image1, false);
                        holder.setGone(R.id.ll_image2, false);
                        holder.setGone(R.id.ll_image3, false);
                        FrameLayout video = (FrameLayout) holder.getView(R.id.ll_video);
                        GlideApp.with(mContext)
                                .load("http://203.0.113.10:9001/" + item.getFirstFrameChartUrl()).into((ImageView) holder.getView(R.id.iv_video));
                        // The video URL passed here is prefixed with the base address, while the
                        // first-frame path is passed raw, as the item holds it.
                        TbUtil.toLookVideoActivity(mContext, video, item.getWidth(), item.getHeight(), "http://203.0.113.10:9001/" + split[0], item.getFirstFrameChartUrl());
                    } else {
                        holder.setGone(R.id.ll_video, false);
                        holder.setGone(R.id.ll_one_picture, true);
                        holder.setGone(R.id.ll_image1, false);
                        holder.setGone(R.id.ll_image2, false);
                        holder.setGone(R.id.ll_image3, false);
                        //默认只有一张图片
                        ImageView iv_one_picture = (ImageView) holder.getView(R.id.iv_one_picture);
                        GlideApp.with(mContext)
                                .load("http://203.0.113.10:9001/"+split[0])
                                .into(iv_one_picture);
                        iv_one_picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TbUtil.lookImageDetail(mContext, 0, imageUrl);

                            }
                        });
                    }
                } else {
                    LinearLayout ll_image1 = (LinearLayout) holder.getView(R.id.ll_image1);
                    LinearLayout ll_image2 = (LinearLayout) holder.getView(R.id.ll_image2);
                    LinearLayout ll_image3 = (LinearLayout) holder.getView(R.id.ll_image3);
                    // The rows are cleared before new cells are inflated, so rebinding the same
                    // holder does not append a second set of images.
                    ll_image1.removeAllViews();
                    ll_image2.removeAllViews();
                    ll_image3.removeAllViews();
                    holder.setGone(R.id.ll_video, false);
                    holder.setGone(R.id.ll_one_picture, false);
                    // Two or three entries fill only the first row.
                    if (split.length < 4) {
                        //只有一层
                        holder.setGone(R.id.ll_image1, true);
                        holder.setGone(R.id.ll_image2, false);
                        holder.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < split.length; i++) {
                            View inflate = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = inflate.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load("http://203.0.113.10:9001/"+split[i])
                                    .into(iv_item_image);
                            ll_image1.addView(inflate);
                            // setImageClick ties the cell to its index i, so a tap opens that
                            // picture within the full list.
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    } else if (split.length < 7) {
                        //大于三个小于7个  两层
                        holder.setGone(R.id.ll_image1, true);
                        holder.setGone(R.id.ll_image2, true);
                        holder.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < 3; i++) {
                            View inflate = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = inflate.findViewById(R.id.iv_item_image);

                            GlideApp.with(mContext)
                                    .load("http://203.0.113.10:9001/"+split[i])
                                    .into(iv_item_image);
                            ll_image1.addView(inflate);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                        for (int i = 3; i < split.length; i++) {
                            View inflate = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = inflate.findViewById(R.id.iv_item_image);

                            GlideApp.with(mContext)
                                    .load("http://203.0.113.10:9001/"+split[i])
                                    .into(iv_item_image);
                            ll_image2.addView(inflate);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    } else if (split.length < 10) {
                        //三层，每层三张
                        holder.setGone(R.id.ll_image1, true);
                        holder.setGone(R.id.ll_image2, true);
                        holder.setGone(R.id.ll_image3, true);
                        for (int i = 0; i < 3; i++) {
                            View inflate = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = inflate.findViewById(R.id.iv_item_image);

                            GlideApp.with(mContext)
                                    .load("http://203.0.113.10:9001/"+split[i])
                                    .into(iv_item_image);
                            ll_image1.addView(inflate);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                        for (int i = 3; i < 6; i++) {
                            View inflate = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = inflate.findViewById(R.id.iv_item_image);

                            GlideApp.with(mContext)
                                    .load("http://203.0.113.10:9001/"+split[i])
                                    .into(iv_item_image);
                            ll_image2.addView(inflate);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                        for (int i = 6; i < split.length; i++) {
                            View inflate = View.inflate(mContext, R.layout.item_image_recommend, null);
                            final ImageView iv_item_image = inflate.findViewById(R.id.iv_item_image);

                            GlideApp.with(mContext)
                                    .load("http://203.0.113.10:9001/"+split[i])
                                    .into(iv_item_image);
                            ll_image3.addView(inflate);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    }
                }
            }
        } else {
            // Forwarded post: the media frame appears only when the forward has a picture address.
            // For a video, the play overlay is shown and the card's click calls
            // TbUtil.forwardDetail with the forward id and the forward user id.
            if (TextUtils.isEmpty(item.getForwardPicAddr())) {
                holder.setGone(R.id.fl_zhuanfa, false);
            } else {
                holder.setGone(R.id.fl_zhuanfa, true);
                if (TbUtil.isVideo(item.getForwardPicAddr())) {
                    holder.setGone(R.id.iv__zhuanfa_play, true);
                    RelativeLayout rl_zhuanfa = (RelativeLayout) holder.getView(R.id.rl_zhuanfa);
                    rl_zhuanfa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TbUtil.forwardDetail(mContext, item.getForwardId(), item.getForwardUserId());
                        }
                    });
                } else {
                    holder.setGone(R.id.iv__zhuanfa_play, false);

                }
                // The forwarded media address, whether video or picture, is loaded into iv_zhuanfa
                // with the base address prepended.
                holder.setGone(R.id.iv_zhuanfa, true);
                    GlideApp.with(mContext)
                            .load("http://203.0.113.10:9001/"+item.getForwardPicAddr())
                            .into((ImageView) holder.getView(R.id.iv_zhuanfa));
            }

            // The forwarded card, with its author name and decoded content, is shown whether or
            // not the forward has media.
            holder.setGone(R.id.rl_zhuanfa, true);
            holder.setText(R.id.tv_zhuangfa_name, item.getForwardNickName())
                    .setText(R.id.tv_zhuangfa_content, TbUtil.utf8ToString(item.getForwardContent()));
        }

    }

    /**
     * 图片点击（放大显示）
     */
    private void setImageClick(ImageView iv_item_image, int i, String imageUrl) {
        // The view id is overwritten with the position index and read back in the click handler,
        // so each cell carries its own index. The cell is inflated fresh, and its layout id is not
        // used again after findViewById.
        iv_item_image.setId(i);
        iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TbUtil.lookImageDetail(mContext, iv_item_image.getId(), imageUrl);

            }
        });

    }

    /**
     * 局部刷新点赞，收藏
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The library's own binding runs first. An empty payload list then calls the two-argument
        // onBindViewHolder for a full bind.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // A non-empty payload repaints only the like and collection icons from data at this
            // position. "0" or an empty string gives the plain icon, and any other value,
            // including null, gives the selected one.
            if ("0".equals(data.get(position).getIsAgree())) {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            } else if (!"".equals(data.get(position).getIsAgree())) {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
            } else {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            }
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
