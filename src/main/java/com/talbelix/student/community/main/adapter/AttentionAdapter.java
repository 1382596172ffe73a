/*
 * Fills one row of a post feed for each entry. convert sets the counts, avatar and badge,
 * location, channel link and text. It then shows either the post's own media (one video, one
 * picture, or a grid of up to three rows of three) or a preview of the forwarded post. It also
 * registers child click ids for the outer list to handle. The payload path of onBindViewHolder
 * refreshes only the like and collection icons, reading from the list stored by the constructor.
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
import com.talbelix.student.community.main.model.AttentionTrendBean;
import com.talbelix.student.utils.ActivityUtil;
import com.talbelix.student.utils.CommonUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<AttentionTrendBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Same list that is passed to the base class. The last-row check and the payload path both
     * treat adapter position p as list index p-1.
     */
    private List<AttentionTrendBean.DataBean.ListBean> data;

    public AttentionAdapter(@Nullable List<AttentionTrendBean.DataBean.ListBean> data) {
        super(R.layout.item_attention, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionTrendBean.DataBean.ListBean item) {
        // Holders are marked not recyclable, so a row's views are not handed to another item after
        // the row scrolls off.
        helper.setIsRecyclable(false);
        // Clicks on these ids are reported through the base adapter's child-click callback rather
        // than handled in this class.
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
        // The badge is hidden when there is no auth name. Otherwise it is loaded from the base URL
        // plus the picture path, with a placeholder shown while loading.
        if(TextUtils.isEmpty(item.getAuthName())){
            helper.setGone(R.id.iv_renzheng,false);
        }else {
            GlideApp.with(mContext)
                    .load(ActivityUtil.BASE_URL+item.getAuthPicture())
                    .placeholder(R.mipmap.ic_v)
                    .into((ImageView) helper.getView(R.id.iv_renzheng));
            helper.setGone(R.id.iv_renzheng,true);
        }
        // The location row is visible unless the value equals the fixed opt-out text or is empty.
        // A null location fails both comparisons, so it stays visible.
        if(!"不显示位置".equals(item.getLocation())&&!"".equals(item.getLocation())){
            helper.setGone(R.id.tv_loaction,true);
        }else {
            helper.setGone(R.id.tv_loaction,false);
        }
        // Any value other than "0", including empty or null, shows the filled icon; the collection
        // icon below follows the same rule.
        if("0".equals(item.getIsAgree())){
            helper.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan);
        }else {
            helper.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan_yes);
        }
        if("0".equals(item.getIsCollection())){
            helper.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang);
        }else {
            helper.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang_yes);
        }
        if (TextUtils.isEmpty(item.getChannelName())){
            helper.setGone(R.id.ll_channel,false);
        }else {
            helper.setGone(R.id.ll_channel,true);
            // The channel row gets its navigation handler on every bind, with the channel id and
            // an empty last argument.
            CommonUtil.toChannelDetailActivity((LinearLayout)helper.getView(R.id.ll_channel),mContext,item.getChannelId(),"");
        }
        // Under the p-1 mapping, only the final entry shows the line; with 5 entries that is the
        // row at position 5.
        if(helper.getLayoutPosition() == data.size()){
            helper.setGone(R.id.view_line,true);
        }else {
            helper.setGone(R.id.view_line,false);
        }
        if(TextUtils.isEmpty(item.getDynamicContent())){
            helper.setGone(R.id.tv_content,false);
        }else {
            helper.setGone(R.id.tv_content,true);
        }
        GlideApp.with(mContext)
                .load(ActivityUtil.BASE_URL+item.getUserPhoto())
                .placeholder(R.drawable.default_icon)
                .into((ImageView)helper.getView(R.id.iv_user));

        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_date, item.getViewTime())
                .setText(R.id.tv_loaction, item.getLocation())
                .setText(R.id.tv_content, CommonUtil.utf8ToString(item.getDynamicContent()))
                .setText(R.id.tv_channel_name, item.getChannelName());
        //确定是否显示全文
        final TextView tvTag = helper.getView(R.id.tv_content);
        final TextView tvAlltext = helper.getView(R.id.tvAlltext);
        // Posted so the check runs after the text view has been laid out; until then getLayout
        // returns null and the label keeps its current visibility.
        tvTag.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tvTag.getLayout();
                if (layout != null) {
                    // If the last laid-out line has characters cut off by ellipsis, the text is
                    // truncated and the full-text label is shown; otherwise it is hidden.
                    int count = layout.getEllipsisCount(layout.getLineCount() - 1);
                    if (count > 0) {
                        //此处是判断是否超出定义的行数
                        tvAlltext.setVisibility(View.VISIBLE);
                    } else {
                        tvAlltext.setVisibility(View.GONE);
                    }
                }
            }
        });
        // A post with no forward id shows its own media. A forwarded post shows the forwarded
        // preview instead and leaves the media views untouched.
        if(TextUtils.isEmpty(item.getForwardId())){
            final String imageUrl = item.getPictureAddr();
            // With an empty address string, no media branch runs and the media views keep the
            // visibility they already have.
            if(!TextUtils.isEmpty(imageUrl)){
                // The address holds comma-separated paths, each joined to the base URL when
                // loaded. One path that is a video shows its cover frame, one other path shows a
                // single large picture, and several paths build the grid.
                final String[] split = imageUrl.split(",");
                if(split.length==1){
                    if(CommonUtil.isVideo(split[0])){
                        helper.setGone(R.id.ll_one_picture,false);
                        helper.setGone(R.id.ll_image1,false);
                        helper.setGone(R.id.ll_image2,false);
                        helper.setGone(R.id.ll_image3,false);
                        FrameLayout videoLayout = (FrameLayout)helper.getView(R.id.ll_video);
                        GlideApp.with(mContext)
                                .load(ActivityUtil.BASE_URL+item.getFirstFrameChartUrl())
                                .into((ImageView)helper.getView(R.id.iv_video));
                        // The video path gets the base URL prefix here, while the cover path is
                        // passed as stored.
                        CommonUtil.toLookVideoActivity(mContext,videoLayout,item.getWidth(),item.getHeight(),ActivityUtil.BASE_URL+split[0],item.getFirstFrameChartUrl());
                    }else {
                        helper.setGone(R.id.ll_video,false);
                        helper.setGone(R.id.ll_one_picture,true);
                        helper.setGone(R.id.ll_image1,false);
                        helper.setGone(R.id.ll_image2,false);
                        helper.setGone(R.id.ll_image3,false);
                        ImageView pictureView = (ImageView) helper.getView(R.id.iv_one_picture);
                        GlideApp.with(mContext)
                                .load(ActivityUtil.BASE_URL+split[0])
                                .into(pictureView);

                        pictureView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The single picture opens the detail viewer at index 0 with the
                                // full address string.
                                CommonUtil.lookImageDetail(mContext,0, imageUrl);
                            }
                        });
                    }

                }else {
                    LinearLayout imageLayout1 = (LinearLayout)helper.getView(R.id.ll_image1);
                    LinearLayout imageLayout2 = (LinearLayout)helper.getView(R.id.ll_image2);
                    LinearLayout imageLayout3 = (LinearLayout)helper.getView(R.id.ll_image3);
                    // The rows are emptied first so thumbnails are not appended a second time when
                    // the same row is bound again.
                    imageLayout1.removeAllViews();
                    imageLayout2.removeAllViews();
                    imageLayout3.removeAllViews();
                    helper.setGone(R.id.ll_video,false);
                    helper.setGone(R.id.ll_one_picture,false);
                    // Rows fill three at a time: 2 or 3 entries use row one, 4 to 6 entries put
                    // three in row one and the rest in row two, and 7 to 9 entries fill three
                    // rows. For example, 5 entries give 3 thumbnails then 2. Ten or more entries
                    // match no branch, so the rows stay empty and their visibility is not set
                    // here.
                    if(split.length<4){
                        helper.setGone(R.id.ll_image1,true);
                        helper.setGone(R.id.ll_image2,false);
                        helper.setGone(R.id.ll_image3,false);
                        for(int i = 0;i < split.length;i++){
                            View view = View.inflate(mContext,R.layout.item_image_attention,null);
                            final ImageView iv_item_image = view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(ActivityUtil.BASE_URL+split[i])
                                    .into(iv_item_image);
                            imageLayout1.addView(view);

                            // The loop index tells the detail viewer which picture in the full
                            // list to open first.
                            setImageClick(iv_item_image,i,imageUrl);

                        }
                    }else if(split.length<7){
                        helper.setGone(R.id.ll_image1,true);
                        helper.setGone(R.id.ll_image2,true);
                        helper.setGone(R.id.ll_image3,false);
                        for(int i = 0;i < 3;i++){
                            View view = View.inflate(mContext,R.layout.item_image_attention,null);
                            final ImageView iv_item_image =  view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(ActivityUtil.BASE_URL+split[i])
                                    .into(iv_item_image);
                            imageLayout1.addView(view);

                            setImageClick(iv_item_image,i,imageUrl);

                        }
                        // The index continues from 3 so each thumbnail keeps its position in the
                        // full list.
                        for(int i = 3;i < split.length;i++){
                            View view = View.inflate(mContext,R.layout.item_image_attention,null);
                            final ImageView iv_item_image =  view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(ActivityUtil.BASE_URL+split[i])
                                    .into(iv_item_image);
                            imageLayout2.addView(view);

                            setImageClick(iv_item_image,i,imageUrl);

                        }
                    }else if(split.length<10){
                        helper.setGone(R.id.ll_image1,true);
                        helper.setGone(R.id.ll_image2,true);
                        helper.setGone(R.id.ll_image3,true);
                        for(int i = 0;i < 3;i++){
                            View view = View.inflate(mContext,R.layout.item_image_attention,null);
                            final ImageView iv_item_image =  view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(ActivityUtil.BASE_URL+split[i])
                                    .into(iv_item_image);
                            imageLayout1.addView(view);

                            setImageClick(iv_item_image,i,imageUrl);

                        }
                        for(int i = 3;i < 6;i++){
                            View view = View.inflate(mContext,R.layout.item_image_attention,null);
                            final ImageView iv_item_image =  view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(ActivityUtil.BASE_URL+split[i])
                                    .into(iv_item_image);
                            imageLayout2.addView(view);

                            setImageClick(iv_item_image,i,imageUrl);

                        }
                        // The third row starts at index 6 and runs to the end, holding up to 3
                        // pictures.
                        for(int i = 6;i < split.length;i++){
                            View view = View.inflate(mContext,R.layout.item_image_attention,null);
                            final ImageView iv_item_image =  view.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext)
                                    .load(ActivityUtil.BASE_URL+split[i])
                                    .into(iv_item_image);
                            imageLayout3.addView(view);

                            setImageClick(iv_item_image,i,imageUrl);

                        }
                    }
                }
            }
        }else {
            // The forwarded picture is shown only when its address is non-empty.
            if(TextUtils.isEmpty(item.getForwardPicAddr())){
                helper.setGone(R.id.iv_zhuanfa,false);
            }else {
                helper.setGone(R.id.iv_zhuanfa,true);
                GlideApp.with(mContext)
                        .load(ActivityUtil.BASE_URL+item.getForwardPicAddr())
                        .into((ImageView)helper.getView(R.id.iv_zhuanfa));
            }
            // The forwarded block is shown and gets the original author's name and decoded
            // content.
            helper.setGone(R.id.rl_zhuanfa,true);

            helper.setText(R.id.tv_zhuangfa_name, item.getForwardNickName())
                    .setText(R.id.tv_zhuangfa_content, CommonUtil.utf8ToString(item.getForwardContent()));
        }

    }

    /**
     * The index is stored as the view's id and read back on click, so the listener opens the
     * viewer at that picture; the third thumbnail, for example, gets id 2.
     */
    private void setImageClick(final ImageView iv_item_image, int i, final String imageUrl) {
        iv_item_image.setId(i);
        iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.lookImageDetail(mContext,iv_item_image.getId(), imageUrl);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base call runs first in every case. An empty payload list then binds again through
        // the two-argument overload, while a non-empty list only re-sets the two icons.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Here both "0" and empty show the unfilled icon. Any other value, null included,
            // shows the filled one.
            if("0".equals(data.get(position-1).getIsAgree())){
                holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan);
            }else if(!"".equals(data.get(position-1).getIsAgree())){
                holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan_yes);
            }else {
                holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan);
            }

            // Same three-way choice as the like icon, applied to the collection state of the entry
            // at index position-1.
            if("0".equals(data.get(position-1).getIsCollection())){
                holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang);
            }else if(!"".equals(data.get(position-1).getIsCollection())){
                holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang_yes);
            }else {
                holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang);
            }
        }
    }
}
