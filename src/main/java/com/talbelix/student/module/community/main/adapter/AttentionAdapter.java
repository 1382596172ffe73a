/*
 * Binds each followed-feed entry into an item_attention row, showing counts, the author badge,
 * location, like and collect icons, the channel strip, the text and the media. convert does the
 * full bind. For an original post it splits the comma-separated picture string and picks a video,
 * a single image or a grid of up to three rows. A forwarded post shows the forwarded author, the
 * text and one thumbnail. The payload overload of onBindViewHolder refreshes only the like and
 * collect icons, reading data at position minus one, the same offset that convert's last-row check
 * depends on.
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
import com.talbelix.student.module.community.main.model.AttentionTrendBean;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<AttentionTrendBean.DataBean.ListBean,BaseViewHolder> {


    /**
     * The same list handed to the superclass; both the last-row check and the payload refresh
     * index into it by adapter position.
     */
    private List<AttentionTrendBean.DataBean.ListBean> data;

    public AttentionAdapter(List<AttentionTrendBean.DataBean.ListBean> data) {
        super(R.layout.item_attention, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AttentionTrendBean.DataBean.ListBean item) {
        // Stops RecyclerView from reusing this holder for another row, so child views added to the
        // image rows and listeners set here stay with this row.
        holder.setIsRecyclable(false);
        // These ids are reported to the adapter's child-click listener, so the caller decides what
        // a tap on the avatar, name, body, like, comment, forward or collect view does.
        holder.addOnClickListener(R.id.iv_user);
        holder.addOnClickListener(R.id.tv_name);
        holder.addOnClickListener(R.id.ll_detail);
        holder.addOnClickListener(R.id.ll_zan);
        holder.addOnClickListener(R.id.ll_comment);
        holder.addOnClickListener(R.id.ll_zhuanfa);
        holder.addOnClickListener(R.id.iv_shoucang);

        holder.setText(R.id.tv_zan, item.getAgreeCount());
        holder.setText(R.id.tv_comment, item.getCommentCount());
        holder.setText(R.id.tv_zhuanfa, item.getForwardCount());

        // setGone(id, false) sets GONE and true sets VISIBLE. The verified badge shows only when
        // an auth name exists, and its picture is loaded from the server prefix plus the relative
        // path.
        if (TextUtils.isEmpty(item.getAuthName())) {
            holder.setGone(R.id.iv_renzheng,false);
        }else {
            GlideApp.with(mContext).load("http://203.0.113.10:9001/"+item.getAuthPicture())
                    .placeholder(R.mipmap.ic_v).into((ImageView) holder.getView(R.id.iv_renzheng));
            holder.setGone(R.id.iv_renzheng,true);
        }

        // The label hides for the fixed sentinel text or an empty string. A null location matches
        // neither check, so the label stays visible.
        if ("不显示位置".equals(item.getLocation()) || "".equals(item.getLocation())) {
            holder.setGone(R.id.tv_loaction,false);
        }else {
            holder.setGone(R.id.tv_loaction,true);
        }

        // Only the exact string "0" means not liked; any other value, including null, shows the
        // filled icon.
        if ("0".equals(item.getIsAgree())) {
            holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan);
        }else {
            holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan_yes);
        }

        if ("0".equals(item.getIsCollection())) {
            holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang);
        }else {
            holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang_yes);
        }

        //来源栏
        if (TextUtils.isEmpty(item.getChannelName())) {
            holder.setGone(R.id.ll_channel,false);
        }else {
            holder.setGone(R.id.ll_channel,true);
            // Shown only when a channel name exists; the layout and channel id go to TbUtil
            // together.
            TbUtil.toChannelDetailActivity((LinearLayout) holder.getView(R.id.ll_channel),mContext,item.getChannelId(),"");
        }

        //已经看完了
        if (holder.getLayoutPosition() == data.size()) {
            holder.setGone(R.id.view_line,true);
        }else {
            holder.setGone(R.id.view_line,false);
        }

        if (TextUtils.isEmpty(item.getDynamicContent())) {
            holder.setGone(R.id.tv_content,false);
        }else  {
            holder.setGone(R.id.tv_content,true);
        }

        GlideApp.with(mContext).load("http://203.0.113.10:9001/"+item.getUserPhoto())
                .placeholder(R.mipmap.default_icon).into((ImageView) holder.getView(R.id.iv_user));

        holder.setText(R.id.tv_name,item.getNickName())
                .setText(R.id.tv_date,item.getViewTime())
                .setText(R.id.tv_loaction,item.getLocation())
                .setText(R.id.tv_content, TbUtil.utf8ToString(item.getDynamicContent()))
                .setText(R.id.tv_channel_name,item.getChannelName());

        //判断是否显示全文按钮
        TextView tvTag = holder.getView(R.id.tv_content);
        final TextView tvAlltext = holder.getView(R.id.tvAlltext);
        // Posted so that it runs after the TextView has been laid out. An ellipsis on the last
        // visible line means the text was cut, so the full-text button is shown. If there is no
        // layout yet, the button's visibility is left unchanged.
        tvTag.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tvTag.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    int ellipsisCount = layout.getEllipsisCount(lines - 1);
                    if (ellipsisCount > 0) {
                        tvAlltext.setVisibility(View.VISIBLE);
                    } else {
                        tvAlltext.setVisibility(View.GONE);
                    }
                }
            }
        });


        // A post without a forward id is original content and shows its own media; otherwise it
        // shows the forwarded post's preview.
        if (TextUtils.isEmpty(item.getForwardId())) {
            //判断内容是否只有一张图片
            final String imageUrl = item.getPictureAddr();
            // An empty picture string leaves all the media views as they are.
            if (!TextUtils.isEmpty(imageUrl)) {
                // Picture paths are comma-separated and relative to the server prefix. The count
                // picks the layout: one gives a video or a single image, 2–3 give one row, 4–6
                // give two rows and 7–9 give three rows.
                String[] pictures = imageUrl.split(",");
                if (pictures.length == 1) {
                    if (TbUtil.isVideo(pictures[0])){
                        //视频
                        holder.setGone(R.id.ll_one_picture,false);
                        holder.setGone(R.id.ll_image1,false);
                        holder.setGone(R.id.ll_image2,false);
                        holder.setGone(R.id.ll_image3,false);
                        FrameLayout videoLayout = (FrameLayout) holder.getView(R.id.ll_video);
                        GlideApp.with(mContext).load("http://203.0.113.10:9001/"+item.getFirstFrameChartUrl())
                                .into((ImageView) holder.getView(R.id.iv_video));
                        // The full video URL goes to TbUtil, but the first-frame path goes without
                        // the prefix.
                        TbUtil.toLookVideoActivity(mContext,videoLayout,item.getWidth(),item.getHeight(),"http://203.0.113.10:9001/"+pictures[0],item.getFirstFrameChartUrl());
                    } else {
                        //图片
                        holder.setGone(R.id.ll_video,false);
                        holder.setGone(R.id.ll_one_picture,true);
                        holder.setGone(R.id.ll_image1,false);
                        holder.setGone(R.id.ll_image2,false);
                        holder.setGone(R.id.ll_image3,false);
                        final ImageView onePicture = (ImageView) holder.getView(R.id.iv_one_picture);
                        GlideApp.with(mContext).load("http://203.0.113.10:9001/"+pictures[0]).into(onePicture);
                        onePicture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A single image always opens the viewer at index 0 with the whole
                                // picture string.
                                TbUtil.lookImageDetail(mContext,0,imageUrl);
                            }
                        });
                    }

                }else {
                    //图集
                    LinearLayout layout1 = (LinearLayout) holder.getView(R.id.ll_image1);
                    LinearLayout layout2 = (LinearLayout) holder.getView(R.id.ll_image2);
                    LinearLayout layout3 = (LinearLayout) holder.getView(R.id.ll_image3);
                    // The rows are emptied before images are added, so a rebind does not stack
                    // images on top of earlier ones. A count of ten or more matches no branch
                    // below, so the rows are only emptied.
                    layout1.removeAllViews();
                    layout2.removeAllViews();
                    layout3.removeAllViews();
                    holder.setGone(R.id.ll_video,false);
                    holder.setGone(R.id.ll_one_picture,false);
                    if (pictures.length < 4) {
                        holder.setGone(R.id.ll_image1,true);
                        holder.setGone(R.id.ll_image2,false);
                        holder.setGone(R.id.ll_image3,false);
                        // With 2 or 3 pictures, every thumbnail goes into the first row.
                        for (int i = 0; i < pictures.length; i++) {
                            View image = View.inflate(mContext,R.layout.item_image_attention,null);
                            ImageView iv_item_image = image.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/"+pictures[i]).into(iv_item_image);
                            layout1.addView(image);
                            setImageClick(iv_item_image,i,imageUrl);
                        }
                    }else if (pictures.length < 7) {
                        holder.setGone(R.id.ll_image1,true);
                        holder.setGone(R.id.ll_image2,true);
                        holder.setGone(R.id.ll_image3,false);
                        //显示两排
                        for (int i = 0; i < 3; i++) {
                            View image = View.inflate(mContext,R.layout.item_image_attention,null);
                            ImageView iv_item_image = image.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/"+pictures[i]).into(iv_item_image);
                            layout1.addView(image);
                            setImageClick(iv_item_image,i,imageUrl);
                        }

                        for (int i = 3; i < pictures.length; i++) {
                            View image = View.inflate(mContext,R.layout.item_image_attention,null);
                            ImageView iv_item_image = image.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/"+pictures[i]).into(iv_item_image);
                            layout2.addView(image);
                            setImageClick(iv_item_image,i,imageUrl);
                        }
                    } else if (pictures.length < 10) {
                        holder.setGone(R.id.ll_image1,true);
                        holder.setGone(R.id.ll_image2,true);
                        holder.setGone(R.id.ll_image3,true);
                        for (int i = 0; i < 3; i++) {
                            View image = View.inflate(mContext,R.layout.item_image_attention,null);
                            ImageView iv_item_image = image.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/"+pictures[i]).into(iv_item_image);
                            layout1.addView(image);
                            setImageClick(iv_item_image,i,imageUrl);
                        }
                        for (int i = 3; i < 6; i++) {
                            View image = View.inflate(mContext,R.layout.item_image_attention,null);
                            ImageView iv_item_image = image.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/"+pictures[i]).into(iv_item_image);
                            layout2.addView(image);
                            setImageClick(iv_item_image,i,imageUrl);
                        }
                        for (int i = 6; i < pictures.length; i++) {
                            View image = View.inflate(mContext,R.layout.item_image_attention,null);
                            ImageView iv_item_image = image.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load("http://203.0.113.10:9001/"+pictures[i]).into(iv_item_image);
                            layout3.addView(image);
                            setImageClick(iv_item_image,i,imageUrl);
                        }
                    }
                }
            }
        }else {
            // In a forward, the media frame shows only when the forwarded post has a picture or
            // video path.
            if (TextUtils.isEmpty(item.getForwardPicAddr())){
                holder.setGone(R.id.fl_zhuanfa,false);
            }else {
                holder.setGone(R.id.fl_zhuanfa,true);
                // Only a forwarded video shows the play icon and gets a click that opens the
                // forwarded post's detail by forward id and user id.
                if (TbUtil.isVideo(item.getForwardPicAddr())) {
                    holder.setGone(R.id.iv__zhuanfa_play,true);
                    ((RelativeLayout) holder.getView(R.id.rl_zhuanfa))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TbUtil.forwardDetail(mContext,item.getForwardId(),item.getForwardUserId());
                                }
                            });
                }else {
                    holder.setGone(R.id.iv__zhuanfa_play,false);
                }
                holder.setGone(R.id.iv_zhuanfa,true);
            GlideApp.with(mContext).load("http://203.0.113.10:9001/"+item.getForwardPicAddr())
                    .into((ImageView) holder.getView(R.id.iv_zhuanfa));
            }
            // The forwarded block, name and text are shown whether or not the forward has media.
            holder.setGone(R.id.rl_zhuanfa,true);
            holder.setText(R.id.tv_zhuangfa_name,item.getForwardNickName())
                    .setText(R.id.tv_zhuangfa_content,TbUtil.utf8ToString(item.getForwardContent()));
        }
    }

    /**
     * The thumbnail's index is stored as its view id, so the click handler can pass the tapped
     * position and the full picture string to TbUtil's viewer. This replaces the id that came from
     * the inflated layout.
     */
    private void setImageClick(final ImageView iv_item_image, final int i, final String imageUrl) {
        iv_item_image.setId(i);
        iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TbUtil.lookImageDetail(mContext,iv_item_image.getId(),imageUrl);
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The superclass binding runs first. An empty payload list then means a full bind through
        // the two-argument overload, and any payload means only the icons are refreshed.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,position);
        }else {
            // The data index is position minus one, so position 1 reads data[0]. Here both "0" and
            // "" show the empty like icon, while other non-null values show the filled one.
            if ("0".equals(data.get(position-1).getIsAgree())) {
                holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan);
            }else if (!"".equals(data.get(position-1).getIsAgree())){
                holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan_yes);
            }else {
                holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan);
            }

            // Collect follows the same rule as like: "0" or "" shows the empty icon, and any other
            // value shows the filled one.
            if ("0".equals(data.get(position-1).getIsCollection())) {
                holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang);
            }else if (!"".equals(data.get(position-1).getIsCollection())){
                holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang_yes);
            }else {
                holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang);
            }

        }
    }
}
