/*
 * Binds recommended-feed posts to rows of a BaseQuickAdapter list. Each row shows author, counts,
 * like and collection state, an optional channel tag, text that may be truncated, and either the
 * post's own media (one video, one image or a grid of up to nine images) or a forwarded-post
 * preview. The same list is kept in a field and read by position, assuming one row sits ahead of
 * the data. A payload refresh redraws only the like and collection icons.
 */
package com.talbelix.student.community.main.adapter;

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
import com.talbelix.student.community.main.model.RecommendTrendBean;
import com.talbelix.student.utils.ActivityUtil;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendTrendBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * Same list handed to the superclass; convert reads its size and the payload path indexes it,
     * so changes to it must be made on this list.
     */
    private List<RecommendTrendBean.DataBean.ListBean> data;

    /**
     * Every row uses the item_recommend layout; a null list is passed on to the superclass as is.
     */
    public RecommendAdapter(@Nullable List<RecommendTrendBean.DataBean.ListBean> data) {
        super(R.layout.item_recommend, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendTrendBean.DataBean.ListBean item) {
        // Stops RecyclerView from reusing this holder, so the image views added below and the
        // posted truncation check stay tied to one row.
        helper.setIsRecyclable(false);
        // Registering these child ids routes their taps to the adapter's item child click listener
        // instead of handling them here.
        helper.addOnClickListener(R.id.iv_user);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.ll_detail);
        helper.addOnClickListener(R.id.iv_zan);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.ll_zhuanfa);
        helper.addOnClickListener(R.id.iv_shoucang);
        helper.setText(R.id.tv_zan, item.getAgreeCount())
                .setText(R.id.tv_comment, item.getCommentCount())
                .setText(R.id.tv_zhuanfa, item.getForwardCount());
        // The certification badge appears only when the author has an auth name; its picture path
        // is appended to BASE_URL.
        if (TextUtils.isEmpty(item.getAuthName())) {
            helper.setGone(R.id.iv_renzheng, false);
        } else {
            GlideApp.with(mContext)
                    .load(ActivityUtil.BASE_URL + item.getAuthPicture())
                    .placeholder(R.mipmap.ic_v)
                    .into((ImageView) helper.getView(R.id.iv_renzheng));
            helper.setGone(R.id.iv_renzheng, true);
        }

        // The location line is hidden both for an empty location and for the fixed text that means
        // the location should not be shown.
        if ("不显示位置".equals(item.getLocation()) || "".equals(item.getLocation())) {
            helper.setGone(R.id.tv_loaction, false);
        } else {
            helper.setGone(R.id.tv_loaction, true);
        }

        // "0" and empty both give the plain like icon; any other value gives the filled one. The
        // payload refresh below repeats this rule and must stay in step with it.
        if ("0".equals(item.getIsAgree())) {  //未点赞
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
        } else if(!"".equals(item.getIsAgree())) {  //已点赞
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
        } else {
            helper.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
        }
        if ("0".equals(item.getIsCollection())) {  //未收藏
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
        } else if(!"".equals(item.getIsCollection())) {  //已收藏
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang_yes);
        } else {
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
        }
        if (TextUtils.isEmpty(item.getChannelName())) {
            helper.setGone(R.id.ll_channel, false);
        } else {
            // Channel row is shown only with a channel name and is handed the channel id for
            // navigation.
            helper.setGone(R.id.ll_channel, true);
            CommonUtil.toChannelDetailActivity(((LinearLayout) helper.getView(R.id.ll_channel)), mContext, item.getChannelId(), "");
        }

        // With one row ahead of the data, the last item's layout position equals data.size(); with
        // 3 items the last sits at position 3, so only it shows view_line.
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
                .load(ActivityUtil.BASE_URL + item.getUserPhoto())
                .placeholder(R.drawable.default_icon)
                .into((ImageView) helper.getView(R.id.iv_user));

        // Post content and forwarded content both pass through CommonUtil.utf8ToString before
        // display.
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_date, item.getViewTime())
                .setText(R.id.tv_loaction, item.getLocation())
                .setText(R.id.tv_content, CommonUtil.utf8ToString(item.getDynamicContent()))
                .setText(R.id.tv_channel_name, item.getChannelName());
        final TextView tvTag = helper.getView(R.id.tv_content);
        final TextView tvAlltext = helper.getView(R.id.tvAlltext);
        // Line and ellipsis counts exist only after the TextView is laid out, so the check runs in
        // a posted Runnable; if the layout is still null, tvAlltext keeps its current visibility.
        tvTag.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tvTag.getLayout();
                if (layout != null) {
                    int line = layout.getLineCount();
                    // Only the last line's ellipsis count is checked; a non-zero count means the
                    // text was cut, so the full-text hint is shown.
                    int ellipsisCount = layout.getEllipsisCount(line - 1);
                    if (ellipsisCount > 0) {
                        tvAlltext.setVisibility(View.VISIBLE);
                    } else {
                        tvAlltext.setVisibility(View.GONE);
                    }
                }
            }
        });
        // An empty forward id means the post carries its own media; otherwise only the forwarded
        // block is filled.
        if (TextUtils.isEmpty(item.getForwardId())) {

            final String imageUrl = item.getPictureAddr();
            if (!TextUtils.isEmpty(imageUrl)) {
                // pictureAddr holds comma-separated relative paths; the count picks the layout: 1
                // is a video or single image, 2 to 3 use one row, 4 to 6 two rows, 7 to 9 three
                // rows.
                String [] pictures = imageUrl.split(",");
                if (pictures.length == 1) {
                    // A single video hides every image container and loads the first-frame picture
                    // into iv_video; the video URL, size and first frame are passed to
                    // CommonUtil.toLookVideoActivity.
                    if (CommonUtil.isVideo(pictures [0])) {
                        helper.setGone(R.id.ll_one_picture, false);
                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        FrameLayout ll_video = helper.getView(R.id.ll_video);
                        GlideApp.with(mContext)
                                .load(ActivityUtil.BASE_URL + item.getFirstFrameChartUrl())
                                .into((ImageView) helper.getView(R.id.iv_video));
                        CommonUtil.toLookVideoActivity(mContext, ll_video,
                                item.getWidth(), item.getHeight(),  ActivityUtil.BASE_URL + pictures[0], item.getFirstFrameChartUrl());
                    } else {
                        helper.setGone(R.id.ll_video, false);
                        helper.setGone(R.id.ll_one_picture, true);
                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        ImageView iv_picture = helper.getView(R.id.iv_one_picture);
                        GlideApp.with(mContext)
                                .load(ActivityUtil.BASE_URL + pictures[0])
                                .into(iv_picture);
                        iv_picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A lone image always opens the viewer at index 0 with the full
                                // path string.
                                CommonUtil.lookImageDetail(mContext, 0, imageUrl);
                            }
                        });
                    }
                } else {
                    LinearLayout ll_image1 = helper.getView(R.id.ll_image1);
                    LinearLayout ll_image2 = helper.getView(R.id.ll_image2);
                    LinearLayout ll_image3 = helper.getView(R.id.ll_image3);
                    // The grid rows are filled by addView, so they are emptied first to avoid
                    // stacking images from an earlier bind.
                    ll_image1.removeAllViews();
                    ll_image2.removeAllViews();
                    ll_image3.removeAllViews();
                    helper.setGone(R.id.ll_video, false);
                    helper.setGone(R.id.ll_one_picture, false);
                    // Two or three pictures all go into the first row and the other two rows are
                    // hidden.
                    if (pictures.length < 4) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < pictures.length; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_picture = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(ActivityUtil.BASE_URL + pictures[i])
                                    .into(iv_picture);
                            ll_image1.addView(view);
                            setImageClick(iv_picture, i, imageUrl);
                        }
                    } else if (pictures.length < 7) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, false);
                        for (int i = 0; i < 3; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_picture = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(ActivityUtil.BASE_URL + pictures[i])
                                    .into(iv_picture);
                            ll_image1.addView(view);
                            setImageClick(iv_picture, i, imageUrl);
                        }
                        for (int i = 3; i < pictures.length; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_picture = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(ActivityUtil.BASE_URL + pictures[i])
                                    .into(iv_picture);
                            ll_image2.addView(view);
                            setImageClick(iv_picture, i, imageUrl);
                        }
                    } else if (pictures.length < 10) {
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, true);
                        for (int i = 0; i < 3; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_picture = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(ActivityUtil.BASE_URL + pictures[i])
                                    .into(iv_picture);
                            ll_image1.addView(view);
                            setImageClick(iv_picture, i, imageUrl);
                        }
                        for (int i = 3; i < 6; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_picture = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(ActivityUtil.BASE_URL + pictures[i])
                                    .into(iv_picture);
                            ll_image2.addView(view);
                            setImageClick(iv_picture, i, imageUrl);
                        }
                        for (int i = 6; i < pictures.length; i++) {
                            View view = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_picture = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(ActivityUtil.BASE_URL + pictures[i])
                                    .into(iv_picture);
                            ll_image3.addView(view);
                            setImageClick(iv_picture, i, imageUrl);
                        }
                    }
                }
            }

        } else {
            // Forwarded picture is shown only when a forward picture address exists.
            if (TextUtils.isEmpty(item.getForwardPicAddr())) {
                helper.setGone(R.id.iv_zhuanfa, false);
            } else {
                helper.setGone(R.id.iv_zhuanfa, true);
                GlideApp.with(mContext)
                        .load(ActivityUtil.BASE_URL + item.getForwardPicAddr())
                        .into((ImageView) helper.getView(R.id.iv_zhuanfa));
            }
            // The forwarded block shows the original author's nickname and decoded content.
            helper.setGone(R.id.rl_zhuanfa, true)
                    .setText(R.id.tv_zhuangfa_name, item.getForwardNickName())
                    .setText(R.id.tv_zhuangfa_content, CommonUtil.utf8ToString(item.getForwardContent()));

        }
    }


    /**
     * Stores the picture index as the view's id and reads it back on tap, so the viewer opens at
     * that index within the full comma-separated path list; the view's layout id is overwritten by
     * this.
     */
    private void setImageClick(ImageView iv_item_image, int i, String imageUrl) {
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
        // With an empty payload list the item is bound again through the two-argument overload;
        // otherwise only the icons are refreshed.
        super.onBindViewHolder(holder, position, payloads);
        //全局刷新
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else { //局部刷新
            // data.get(position - 1) maps an adapter position to its item one slot earlier, so
            // position 0 must never reach this branch.
            if ("0".equals(data.get(position - 1).getIsAgree())) {  //未点赞
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            } else if(!"".equals(data.get(position - 1).getIsAgree())) {  //已点赞
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan_yes);
            } else {
                holder.setImageResource(R.id.iv_zan, R.mipmap.ic_dianzan);
            }
            // Collection icon follows the same rule as in convert: "0" or empty shows the plain
            // icon, anything else the filled one.
            if ("0".equals(data.get(position - 1).getIsCollection())) {  //未收藏
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
            } else if(!"".equals(data.get(position - 1).getIsCollection())) {  //已收藏
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang_yes);
            } else {
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
            }
        }
    }
}
