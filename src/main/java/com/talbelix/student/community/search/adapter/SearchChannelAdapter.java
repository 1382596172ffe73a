/*
 * Binds search-result posts into the recommend-item row layout, one post per row, for a
 * BaseQuickAdapter-backed list. convert fills the author, counts, like and collection icons,
 * channel row and text, then picks the media area from the post's comma-separated picture address:
 * a 1–3 row image grid, a single picture or a video poster, or a block for a forwarded post.
 * setImageClick ties each grid image to its index in that address list. The payload overload of
 * onBindViewHolder refreshes only the like and collection icons, reading from the same list the
 * constructor stored.
 */
package com.talbelix.student.community.search.adapter;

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
import com.talbelix.student.community.search.model.SearchCommunityBean;
import com.talbelix.student.utils.ActivityUtil;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

//频道
public class SearchChannelAdapter extends BaseQuickAdapter<SearchCommunityBean.DataBean.DynamicArryBean, BaseViewHolder> {
    /**
     * Same list reference handed to the constructor; read for the divider check and by the payload
     * bind, which indexes it by adapter position.
     */
    private List<SearchCommunityBean.DataBean.DynamicArryBean> data;

    public SearchChannelAdapter(@Nullable List<SearchCommunityBean.DataBean.DynamicArryBean> data) {
        super(R.layout.item_recommend, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCommunityBean.DataBean.DynamicArryBean item) {
        // Keeps this holder out of the recycled pool, so image views and click listeners added
        // during a bind stay with this row and are not reused for another post.
        helper.setIsRecyclable(false);
        // Registers child clicks that the adapter's item-child click listener receives; the
        // handling is done by whoever sets that listener.
        helper.addOnClickListener(R.id.iv_user);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.ll_detail);
        helper.addOnClickListener(R.id.iv_zan);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.ll_zhuanfa);
        helper.addOnClickListener(R.id.iv_shoucang);
        helper.setText(R.id.tv_zan, item.getAgreeCount());
        helper.setText(R.id.tv_comment, item.getCommentCount());
        helper.setText(R.id.tv_zhuanfa, item.getForwardCount());
        // The verification badge is shown only when the post has an auth name; its image is
        // BASE_URL plus the auth picture path.
        if (TextUtils.isEmpty(item.getAuthName())) {
            helper.setGone(R.id.iv_renzheng, false);
        } else {
            GlideApp.with(mContext).load(ActivityUtil.BASE_URL + item.getAuthPicture()).placeholder(R.mipmap.ic_v).into((ImageView) helper.getView(R.id.iv_renzheng));
            helper.setGone(R.id.iv_renzheng, true);
        }
        // Location text is hidden for an empty value or for the literal text meaning the location
        // is hidden; any other value, null included, is shown.
        if ("不显示位置".equals(item.getLocation()) || "".equals(item.getLocation())) {
            helper.setGone(R.id.tv_loaction, false);
        } else {
            helper.setGone(R.id.tv_loaction, true);
        }
        // Only "0" shows the unliked icon, so null, "" or any other value shows the liked one; the
        // collection icon below follows the same rule.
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
        if (TextUtils.isEmpty(item.getChannelName())) {
            helper.setGone(R.id.ll_channel, false);
        } else {
            helper.setGone(R.id.ll_channel, true);
            // Passes the channel row, context and channel id to CommonUtil with an empty last
            // argument.
            CommonUtil.toChannelDetailActivity((LinearLayout) helper.getView(R.id.ll_channel), mContext, item.getChannelId(), "");
        }
        // The divider shows only when the layout position equals the list size; for a list of 5
        // posts that is position 5.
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
        GlideApp.with(mContext).load(ActivityUtil.BASE_URL + item.getUserPhoto()).placeholder(R.drawable.default_icon).into((ImageView) helper.getView(R.id.iv_user));
        helper.setText(R.id.tv_name, item.getNickName()).setText(R.id.tv_date, item.getViewTime()).setText(R.id.tv_loaction, item.getLocation())
                .setText(R.id.tv_content, CommonUtil.utf8ToString(item.getDynamicContent())).setText(R.id.tv_channel_name, item.getChannelName());
        // The content view is passed through CommonUtil.utf8ToString before display.
        final TextView tvTag = helper.getView(R.id.tv_content);
        final TextView tvAlltext = helper.getView(R.id.tvAlltext);
        //判断是否有被折叠起来
        tvTag.post(new Runnable() {
            @Override
            public void run() {
                // The Layout is null until the TextView has been laid out, which is why this check
                // is posted rather than run inline; if it is still null nothing changes.
                Layout l = tvTag.getLayout();
                if (l != null) {
                    int lines = l.getLineCount();
                    // An ellipsis on the last line means the text was cut short, so the "full
                    // text" view is shown. Example: 3 laid-out lines with ellipsis on the third,
                    // and tvAlltext becomes visible.
                    if (l.getEllipsisCount(lines - 1) > 0) {
                        tvAlltext.setVisibility(View.VISIBLE);
                    } else {
                        tvAlltext.setVisibility(View.GONE);
                    }
                }
            }
        });
        //是否有转发
        if (TextUtils.isEmpty(item.getForwardId())) {
            final String imageUrl = item.getPictureAddr();
            if (!TextUtils.isEmpty(imageUrl)) {
                // Entries are split on commas, so "a.jpg,b.jpg" gives 2 grid images and a single
                // entry takes the one-picture or video path.
                final String[] img_url_list = imageUrl.split(",");
                if (img_url_list.length != 1) {
                    //布局
                    final LinearLayout ll_image1 = helper.getView(R.id.ll_image1);
                    final LinearLayout ll_image2 = helper.getView(R.id.ll_image2);
                    final LinearLayout ll_image3 = helper.getView(R.id.ll_image3);
                    // The rows are emptied before refilling so a rebind does not append a second
                    // set of images.
                    ll_image1.removeAllViews();
                    ll_image2.removeAllViews();
                    ll_image3.removeAllViews();
                    helper.setGone(R.id.ll_video, false);
                    helper.setGone(R.id.ll_one_picture, false);
                    // Row layout by count: 2–3 fill row 1, 4–6 put the first 3 in row 1 and the
                    // rest in row 2, 7–9 use three rows of 3. With 10 or more entries no branch
                    // runs, so the rows stay empty and keep their previous visibility.
                    if (img_url_list.length < 4) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < img_url_list.length; i++) {
                            View view1 = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image = view1.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL + img_url_list[i]).into(iv_item_image);
                            ll_image1.addView(view1);
                            // The loop index is the image's position in the full address list,
                            // which setImageClick passes on when the image is tapped.
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    } else if (img_url_list.length < 7) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < 3; i++) {
                            View view1 = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image = view1.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL + img_url_list[i]).into(iv_item_image);
                            ll_image1.addView(view1);
                            setImageClick(iv_item_image, i, imageUrl);

                        }
                        for (int i = 3; i < img_url_list.length; i++) {
                            View view1 = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image = view1.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL + img_url_list[i]).into(iv_item_image);
                            ll_image2.addView(view1);
                            // Starts at 3 so the index continues past row 1. With 5 images, row 2
                            // holds indexes 3 and 4.
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    } else if (img_url_list.length < 10) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, true);
                        for (int i = 0; i < 3; i++) {
                            View view1 = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image = view1.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL + img_url_list[i]).into(iv_item_image);
                            ll_image1.addView(view1);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                        for (int i = 3; i < 6; i++) {
                            View view1 = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image = view1.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL + img_url_list[i]).into(iv_item_image);
                            ll_image2.addView(view1);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                        for (int i = 6; i < img_url_list.length; i++) {
                            View view1 = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image = view1.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL + img_url_list[i]).into(iv_item_image);
                            ll_image3.addView(view1);
                            setImageClick(iv_item_image, i, imageUrl);
                        }
                    }
                } else {
                    // A single entry is checked with CommonUtil.isVideo; a video shows the
                    // first-frame poster instead of the picture itself.
                    boolean isVideo = CommonUtil.isVideo(img_url_list[0]);
                    if (isVideo) {
                        helper.setGone(R.id.ll_one_picture, false);
                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        final FrameLayout ll_video = helper.getView(R.id.ll_video);
                        GlideApp.with(mContext).load(ActivityUtil.BASE_URL + item.getFirstFrameChartUrl()).into((ImageView) helper.getView(R.id.iv_video));
                        // Passes the size, the full video URL and the poster path, without
                        // BASE_URL, to CommonUtil for the video container.
                        CommonUtil.toLookVideoActivity(mContext, ll_video, item.getWidth(), item.getHeight(), ActivityUtil.BASE_URL + img_url_list[0], item.getFirstFrameChartUrl());
                    } else {
                        helper.setGone(R.id.ll_video, false);
                        helper.setGone(R.id.ll_one_picture, true);
                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        final ImageView iv_one_picture = helper.getView(R.id.iv_one_picture);
                        GlideApp.with(mContext).load(ActivityUtil.BASE_URL + img_url_list[0]).into(iv_one_picture);
                        iv_one_picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A single picture always opens the detail at index 0 with the
                                // whole address string.
                                CommonUtil.lookImageDetail(mContext, 0, imageUrl);
                            }
                        });
                    }
                }
            }
        } else {
            //展示被转发的东西
            if (TextUtils.isEmpty(item.getForwardPicAddr())) {
                helper.setGone(R.id.iv_zhuanfa, false);
            } else {
                helper.setGone(R.id.iv_zhuanfa, true);
                GlideApp.with(mContext).load(ActivityUtil.BASE_URL + item.getForwardPicAddr()).into((ImageView) helper.getView(R.id.iv_zhuanfa));

            }
            helper.setGone(R.id.rl_zhuanfa, true);
            helper.setText(R.id.tv_zhuangfa_name, item.getForwardNickName()).setText(R.id.tv_zhuangfa_content, CommonUtil.utf8ToString(item.getForwardContent()));
        }
    }

    /**
     * Stores the index in the view's id and reads it back on click. For example, the fourth image
     * gets id 3 and opens the detail at index 3 of imageUrl.
     */
    private void setImageClick(ImageView iv_item_image, int i, String imageUrl) {
        iv_item_image.setId(i);
        iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.lookImageDetail(mContext, iv_item_image.getId(), imageUrl);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full rebind through the two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // With a payload, only the two icons are set. Here "0" and "" both give the unliked
            // icon, while null or any other value gives the liked one. The collection icon follows
            // the same three-way rule.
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
