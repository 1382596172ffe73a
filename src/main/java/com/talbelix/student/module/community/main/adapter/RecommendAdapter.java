/*
 * Binds each recommended community post to a list row for a BaseQuickAdapter-backed RecyclerView.
 * Each row gets its counts, verification badge, location, like and favorite state, channel, and
 * text; a "full text" label appears when the text is cut off. Each row also shows either the
 * post's own media (a video, one picture, or up to three rows of thumbnails) or a preview of a
 * forwarded post. Named child views are registered so the hosting screen receives their taps
 * through the adapter's child-click callback, while media taps are wired here to TbUtil helpers.
 * The payload overload of onBindViewHolder refreshes only the like and favorite icons, reading the
 * shared list at position-1.
 */
package com.talbelix.student.module.community.main.adapter;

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
import com.talbelix.student.module.community.main.model.RecommendTrendBean;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

/**
 * Every row inflates item_recommend and is filled from one list entry of RecommendTrendBean in
 * convert.
 */
public class RecommendAdapter extends BaseQuickAdapter<RecommendTrendBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Prefix joined directly to every relative avatar, badge, picture, video and forwarded-media
     * path from the bean; no separator handling is done.
     */
    private static final String BASE_URL = "http://203.0.113.10:9001/";

    /**
     * Same list reference passed to super, kept so convert and the payload bind can read its size
     * and index into it by adapter position.
     */
    private List<RecommendTrendBean.DataBean.ListBean> data;
    public RecommendAdapter(List<RecommendTrendBean.DataBean.ListBean> data) {
        super(R.layout.item_recommend, data);
        this.data=data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RecommendTrendBean.DataBean.ListBean item) {
        // Stops RecyclerView from returning this holder to its pool, so a row keeps its own
        // dynamically added thumbnails and listeners instead of handing them to another post.
        helper.setIsRecyclable(false);
        // Taps on views registered this way reach the listener the host sets for item-child
        // clicks; the view id tells it which control was tapped.
        helper.addOnClickListener(R.id.iv_user);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.ll_detail);
        //点赞
        helper.addOnClickListener(R.id.ll_zan);
        //评论
        helper.addOnClickListener(R.id.ll_comment);
        //转发
        helper.addOnClickListener(R.id.ll_zhuanfa);
        //收藏
        helper.addOnClickListener(R.id.iv_shoucang);

        helper.setText(R.id.tv_zan, item.getAgreeCount());
        helper.setText(R.id.tv_comment, item.getCommentCount());
        helper.setText(R.id.tv_zhuanfa, item.getForwardCount());


        // The badge is shown only for a non-empty auth name; its image comes from getAuthPicture,
        // with ic_v displayed until it loads.
        if(TextUtils.isEmpty(item.getAuthName())){
            helper.setGone(R.id.iv_renzheng,false);
        }else{
            //认证用户的图标
            GlideApp.with(mContext).load(BASE_URL+item.getAuthPicture()).placeholder(R.mipmap.ic_v).into((ImageView)helper.getView(R.id.iv_renzheng));
            helper.setGone(R.id.iv_renzheng,true);
        }

        // Location is shown unless it equals the "do not show location" marker or is empty; a null
        // value passes both checks and is shown.
        if(!"不显示位置".equals(item.getLocation())&&!"".equals(item.getLocation())){
            helper.setGone(R.id.tv_loaction,true);
        }else{
            helper.setGone(R.id.tv_loaction,false);
        }

        // "0" and "" both give the hollow like icon; any other value gives the filled one.
        if("0".equals(item.getIsAgree())){
            helper.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan);
        }else if(!"".equals(item.getIsAgree())){
            helper.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan_yes);
        }else{
            helper.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan);
        }

        // Same rule as the like icon: "0" or "" means not collected.
        if("0".equals(item.getIsCollection())){
            helper.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang);
        }else if(!"".equals(item.getIsCollection())){
            helper.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang_yes);
        }else{
            helper.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang);
        }

        // The channel row is shown only when the post has a channel name; the row is then handed
        // to TbUtil together with the channel id.
        if(TextUtils.isEmpty(item.getChannelName())){
            helper.setGone(R.id.ll_channel,false);
        }else{
            helper.setGone(R.id.ll_channel,true);
            //跳转至频道详情
            TbUtil.toChannelDetailActivity((LinearLayout) helper.getView(R.id.ll_channel), mContext, item.getChannelId(), "");
        }

        // Row positions run one ahead of list indices, as the position-1 lookups below assume, so
        // with 5 items only the row at position 5, the last item, shows view_line.
        if((helper.getLayoutPosition())==data.size()){
            helper.setGone(R.id.view_line,true);
        }else{
            helper.setGone(R.id.view_line,false);
        }

        if(TextUtils.isEmpty(item.getDynamicContent())){
            helper.setGone(R.id.tv_content,false);
        }else{
            helper.setGone(R.id.tv_content,true);
        }

        // Avatar path is relative and gets BASE_URL in front; default_icon shows until the load
        // finishes.
        GlideApp.with(mContext).load(BASE_URL+item.getUserPhoto()).placeholder(R.mipmap.default_icon).into((ImageView)helper.getView(R.id.iv_user));
        // Location text is set even when the view was hidden above; content goes through
        // TbUtil.utf8ToString, as forwarded content does later.
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_date,item.getViewTime())
                .setText(R.id.tv_loaction,item.getLocation())
                .setText(R.id.tv_content,TbUtil.utf8ToString(item.getDynamicContent()))
                .setText(R.id.tv_channel_name,item.getChannelName());

        final TextView tvTag =(TextView) helper.getView(R.id.tv_content);
        final TextView tvAlltext = (TextView) helper.getView(R.id.tvAlltext);
        // Deferred with post so the TextView has been measured and has a Layout before the
        // ellipsis check runs.
        tvTag.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tvTag.getLayout();
                // A null layout means the text is not laid out yet, so the label keeps whatever
                // visibility it had.
                if (layout != null) {
                    int lineCount = layout.getLineCount();
                    // Only the last visible line is checked: if the text was truncated, that line
                    // reports a positive ellipsis count and the full-text label is shown.
                    int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                    if (ellipsisCount > 0) {// 表示已经开始有省略号了。

                        tvAlltext.setVisibility(View.VISIBLE);
                    } else {
                        tvAlltext.setVisibility(View.GONE);
                    }
                }
            }
        });
        // An empty forward id means the post carries its own media; otherwise only the forwarded
        // post's preview is filled in.
        if(TextUtils.isEmpty(item.getForwardId())){
            //视频或者图片
            final String imageUrl = item.getPictureAddr();
            if(!TextUtils.isEmpty(imageUrl)) {
                // Paths arrive as one comma-separated string, e.g. "a.jpg,b.jpg" gives two
                // entries; the unsplit string is still what image taps pass on.
                final String[] pictureUrls = imageUrl.split(",");
                if (pictureUrls.length == 1) {
                    // A single path that TbUtil.isVideo accepts is treated as a video; the grid
                    // and single-picture views are hidden.
                    if(TbUtil.isVideo(pictureUrls[0])){
                        helper.setGone(R.id.ll_one_picture, false);
                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);
                        //视频
                        FrameLayout llVideo =(FrameLayout)helper.getView(R.id.ll_video);
                        // The poster image comes from the first-frame path, not from the video
                        // path itself.
                        GlideApp.with(mContext).load(BASE_URL+item.getFirstFrameChartUrl()).into((ImageView)helper.getView(R.id.iv_video));

                        // Receives the video's width and height, the full video URL, and the
                        // first-frame path without the BASE_URL prefix.
                        TbUtil.toLookVideoActivity(mContext,llVideo,item.getWidth(),item.getHeight(),BASE_URL+pictureUrls[0], item.getFirstFrameChartUrl());

                    }else{
                        //一张图片
                        helper.setGone(R.id.ll_video, false);
                        helper.setGone(R.id.ll_one_picture, true);
                        helper.setGone(R.id.ll_image1, false);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);

                        // The single picture opens the image detail at index 0 of the whole comma
                        // list.
                        ImageView ivOnePicture = (ImageView) helper.getView(R.id.iv_one_picture);
                        GlideApp.with(mContext).load(BASE_URL + pictureUrls[0]).into(ivOnePicture);
                        ivOnePicture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TbUtil.lookImageDetail(mContext, 0, imageUrl);
                            }
                        });
                    }
                } else{
                    LinearLayout llImage1 = (LinearLayout) helper.getView(R.id.ll_image1);
                    LinearLayout llImage2 = (LinearLayout) helper.getView(R.id.ll_image2);
                    LinearLayout llImage3 = (LinearLayout) helper.getView(R.id.ll_image3);
                    // Cleared first because the rows may still hold thumbnails from an earlier
                    // bind of this holder.
                    llImage1.removeAllViews();
                    llImage2.removeAllViews();
                    llImage3.removeAllViews();
                    //多张图片
                    helper.setGone(R.id.ll_video, false);
                    helper.setGone(R.id.ll_one_picture, false);

                    // Thumbnails fill rows of three: 2–3 paths use one row, 4–6 use two, 7–9 use
                    // three; e.g. 5 paths put indices 0–2 in row one and 3–4 in row two.
                    if (pictureUrls.length < 4) {
                        //一列
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, false);
                        helper.setGone(R.id.ll_image3, false);

                        for (int i = 0; i < pictureUrls.length; i++) {
                            View itemView = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView ivItem = (ImageView) itemView.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(BASE_URL + pictureUrls[i]).into(ivItem);
                            llImage1.addView(itemView);
                            //进详情
                            setImageClick(ivItem, i, imageUrl);
                        }

                    } else if (pictureUrls.length < 7) {
                        //两列
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, false);

                        // A fixed bound of 3 is valid here because this branch has at least 4
                        // paths.
                        for (int i = 0; i < 3; i++) {
                            View itemView = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView ivItem = (ImageView) itemView.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(BASE_URL + pictureUrls[i]).into(ivItem);
                            llImage1.addView(itemView);
                            //进详情
                            setImageClick(ivItem, i, imageUrl);
                        }
                        for (int i = 3; i < pictureUrls.length; i++) {
                            View itemView = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView ivItem = (ImageView) itemView.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(BASE_URL + pictureUrls[i]).into(ivItem);
                            llImage2.addView(itemView);
                            //进详情
                            setImageClick(ivItem, i, imageUrl);
                        }

                    } else if (pictureUrls.length < 10) {
                        //三列
                        helper.setGone(R.id.ll_image1, true);
                        helper.setGone(R.id.ll_image2, true);
                        helper.setGone(R.id.ll_image3, true);

                        for (int i = 0; i < 3; i++) {
                            View itemView = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView ivItem = (ImageView) itemView.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(BASE_URL + pictureUrls[i]).into(ivItem);
                            llImage1.addView(itemView);
                            //进详情
                            setImageClick(ivItem, i, imageUrl);
                        }
                        // Row two is fixed to indices 3–5, since this branch has at least 7 paths;
                        // row three takes the rest, up to index 8.
                        for (int i = 3; i < 6; i++) {
                            View itemView = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView ivItem = (ImageView) itemView.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(BASE_URL + pictureUrls[i]).into(ivItem);
                            llImage2.addView(itemView);
                            //进详情
                            setImageClick(ivItem, i, imageUrl);
                        }
                        for (int i = 6; i < pictureUrls.length; i++) {
                            View itemView = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView ivItem = (ImageView) itemView.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(BASE_URL + pictureUrls[i]).into(ivItem);
                            llImage3.addView(itemView);
                            //进详情
                            setImageClick(ivItem, i, imageUrl);
                        }
                    }
                }
            }
        }else {
            //转发
            if(TextUtils.isEmpty(item.getForwardPicAddr())){
                // A forwarded post with no media hides the preview frame but still shows its
                // author and text below.
                helper.setGone(R.id.fl_zhuanfa, false);
            }else{
                helper.setGone(R.id.fl_zhuanfa, true);
                // Only a video preview gets the play overlay and a click that opens the forwarded
                // post through TbUtil.forwardDetail with its id and author id.
                if(TbUtil.isVideo(item.getForwardPicAddr())){
                    helper.setGone(R.id.iv__zhuanfa_play,true);
                    RelativeLayout rlZhuanfa = (RelativeLayout) helper.getView(R.id.rl_zhuanfa);
                    rlZhuanfa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TbUtil.forwardDetail(mContext, item.getForwardId(), item.getForwardUserId());

                        }
                    });
                }else{
                    helper.setGone(R.id.iv__zhuanfa_play,false);

                }
                helper.setGone(R.id.iv_zhuanfa, true);
                // The preview thumbnail loads from the forwarded media path for both video and
                // image.
                GlideApp.with(mContext).load(BASE_URL + item.getForwardPicAddr()).into((ImageView) helper.getView(R.id.iv_zhuanfa));
            }
            helper.setGone(R.id.rl_zhuanfa,true);

            helper.setText(R.id.tv_zhuangfa_name, item.getForwardNickName())
                    .setText(R.id.tv_zhuangfa_content, TbUtil.utf8ToString(item.getForwardContent()));
        }
    }

    /**
     * 注册图片点击事件
     * @param iv_item_image
     * @param i
     * @param imageUrl
     */
    private void setImageClick(final ImageView iv_item_image, int i,final String imageUrl) {
        // The thumbnail's index (0–8) is stored as its view id, and the listener reads it back on
        // click, so it always opens the tapped image's position in the comma list.
        iv_item_image.setId(i);
        iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TbUtil.lookImageDetail(mContext, iv_item_image.getId(), imageUrl);
            }
        });
    }

    /***
     * 重写带有payloads参数的onBindViewHolder方法
     * @param holder
     * @param position
     * @param payloads
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The library's own bind runs first on every call, whatever the payloads.
        super.onBindViewHolder(holder, position, payloads);
        // With no payloads the two-argument bind runs; otherwise only the icons below are
        // refreshed, leaving images and text untouched.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else{
            // Reads flags at position-1 because adapter positions run one ahead of list indices,
            // and applies the same "0"/empty rules as convert.
            if ("0".equals(data.get(position-1).getIsAgree())) {
                holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan);
            } else if (!"".equals(data.get(position-1).getIsAgree())) {
                holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan_yes);
            }else{
                holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan);
            }
            if ("0".equals(data.get(position-1).getIsCollection())) {
                holder.setImageResource(R.id.iv_shoucang, R.mipmap.ic_shoucang);
            } else if (!"".equals(data.get(position-1).getIsCollection())) {
                holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang_yes);
            }else{
                holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang);
            }
        }
    }
}
