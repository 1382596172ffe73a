/*
 * Binds each dynamic post from a community search result into an item_recommend row: avatar,
 * verification badge, counts, location, channel link, text with a "full text" hint, and either the
 * post's own media or a forwarded-post block. convert fills a row in full, choosing a single
 * video, a single picture or up to three rows of thumbnails from the number of comma-separated
 * picture paths. The payload overload of onBindViewHolder redraws only the like and collect icons
 * when a partial refresh is requested. The data field keeps the constructor's list and is read
 * both to find the last row and to look up the item at a position.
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

//社区--搜索：动态、话题
public class SearchTypeTrendAdapter extends BaseQuickAdapter<SearchCommunityBean.DataBean.DynamicArryBean,BaseViewHolder> {

    /**
     * List handed to the constructor, read by convert to spot the last row and by the payload bind
     * to read the like and collect flags at a position.
     */
    private List<SearchCommunityBean.DataBean.DynamicArryBean> data;

    public SearchTypeTrendAdapter(@Nullable List<SearchCommunityBean.DataBean.DynamicArryBean> data) {
        super(R.layout.item_recommend, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCommunityBean.DataBean.DynamicArryBean item) {
        // The holder is flagged non-recyclable, so RecyclerView does not hand these views to
        // another position; the thumbnails added below and the posted layout check stay with this
        // item.
        helper.setIsRecyclable(false);
        // Child-click ids send taps on avatar, name, detail area, like, comment, forward and
        // collect to the item-child-click listener set on the adapter by its caller; none of these
        // taps is handled here.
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

        // The badge appears only when an auth name exists; its image is BASE_URL plus the auth
        // picture path, with ic_v shown until it loads.
        if(TextUtils.isEmpty(item.getAuthName())){
            helper.setGone(R.id.iv_renzheng,false);
        }else {
            GlideApp.with(mContext).load(ActivityUtil.BASE_URL+item.getAuthPicture()).placeholder(R.mipmap.ic_v).into((ImageView) helper.getView(R.id.iv_renzheng));
            helper.setGone(R.id.iv_renzheng,true);
        }

        // Location is hidden for the literal "不显示位置" marker or an empty string; a null location
        // goes to the else branch and stays visible.
        if("不显示位置".equals(item.getLocation()) || "".equals(item.getLocation())){
            helper.setGone(R.id.tv_loaction,false);
        }else {
            helper.setGone(R.id.tv_loaction,true);
        }

        // "0" means not liked and gets the outline icon; any other value, null and empty included,
        // gets the filled icon.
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
        // The channel row shows only when a channel name exists;
        // CommonUtil.toChannelDetailActivity receives the row, the channel id and an empty string.
        if(TextUtils.isEmpty(item.getChannelName())){
            helper.setGone(R.id.ll_channel,false);
        }else {
            helper.setGone(R.id.ll_channel,true);
            CommonUtil.toChannelDetailActivity((LinearLayout) helper.getView(R.id.ll_channel),mContext,item.getChannelId(),"");
        }

        // setGone takes visibility, so the divider shows only on the last row: with 5 items,
        // layout position 4 equals size minus 1.
        if(helper.getLayoutPosition()==(data.size()-1)){
            helper.setGone(R.id.view_line,true);
        }else {
            helper.setGone(R.id.view_line,false);
        }

        if(TextUtils.isEmpty(item.getDynamicContent())){
            helper.setGone(R.id.tv_content,false);
        }else {
            helper.setGone(R.id.tv_content,true);
        }

        GlideApp.with(mContext).load(ActivityUtil.BASE_URL+item.getUserPhoto()).placeholder(R.drawable.default_icon).into((ImageView) helper.getView(R.id.iv_user));
        // Post content passes through CommonUtil.utf8ToString before display; the forwarded
        // content below is treated the same way.
        helper.setText(R.id.tv_name,item.getNickName())
                .setText(R.id.tv_date,item.getViewTime())
                .setText(R.id.tv_loaction,item.getLocation())
                .setText(R.id.tv_content,CommonUtil.utf8ToString(item.getDynamicContent()))
                .setText(R.id.tv_channel_name,item.getChannelName());
        TextView tvTag = helper.getView(R.id.tv_content);
        final TextView tvAlltext = helper.getView(R.id.tvAlltext);
        // show the "full text" label only when the content got ellipsized
        tvTag.post(new Runnable() {
            @Override
            public void run() {
                // The Runnable runs after the TextView is laid out, so its Layout is normally
                // ready; if it is still null the label keeps whatever visibility it had.
                Layout layout = tvTag.getLayout();
                if (layout != null) {
                    int count = layout.getLineCount();
                    // The ellipsis count of the last visible line decides the label: text cut off
                    // on its final line gives a count above 0 and shows tvAlltext.
                    int room = layout.getEllipsisCount(count - 1);
                    if (room > 0) {
                        tvAlltext.setVisibility(View.VISIBLE);
                    } else {
                        tvAlltext.setVisibility(View.GONE);
                    }
                }
            }
        });

        // An empty forward id marks an original post, whose media comes from pictureAddr;
        // otherwise only the forwarded-post block is filled.
        if(TextUtils.isEmpty(item.getForwardId())){
            final String imageUrl=item.getPictureAddr();
            if(!TextUtils.isEmpty(imageUrl)){
                // pictureAddr is a comma-separated list of paths; one entry is a video or a single
                // picture, more entries go to the thumbnail rows.
                String[] ss = imageUrl.split(",");
                if(ss.length==1){
                    // For a video, the picture containers are hidden, the first frame from
                    // firstFrameChartUrl is loaded into iv_video, and
                    // CommonUtil.toLookVideoActivity receives width, height, the full video URL
                    // and the raw first-frame path.
                    if(CommonUtil.isVideo(ss[0])){
                        helper.setGone(R.id.ll_one_picture,false);
                        helper.setGone(R.id.ll_image1,false);
                        helper.setGone(R.id.ll_image2,false);
                        helper.setGone(R.id.ll_image3,false);

                        FrameLayout videoLayout=helper.getView(R.id.ll_video);
                        GlideApp.with(mContext).load(ActivityUtil.BASE_URL+item.getFirstFrameChartUrl()).into((ImageView)helper.getView(R.id.iv_video));
                        CommonUtil.toLookVideoActivity(mContext,videoLayout,item.getWidth(),item.getHeight(),ActivityUtil.BASE_URL+ss[0],item.getFirstFrameChartUrl());
                    }else {
                        helper.setGone(R.id.ll_video,false);
                        helper.setGone(R.id.ll_one_picture,true);
                        helper.setGone(R.id.ll_image1,false);
                        helper.setGone(R.id.ll_image2,false);
                        helper.setGone(R.id.ll_image3,false);
                        ImageView imageView=helper.getView(R.id.iv_one_picture);
                        GlideApp.with(mContext).load(ActivityUtil.BASE_URL+ss[0]).into(imageView);
                        // Tapping the single picture opens image detail at index 0 with the whole
                        // comma-separated address string.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonUtil.lookImageDetail(mContext,0,imageUrl);
                            }
                        });
                    }

                }else {
                    LinearLayout ll_image1=helper.getView(R.id.ll_image1);
                    LinearLayout ll_image2=helper.getView(R.id.ll_image2);
                    LinearLayout ll_image3=helper.getView(R.id.ll_image3);
                    // The rows are cleared first so thumbnails from an earlier bind of this holder
                    // do not pile up.
                    ll_image1.removeAllViews();
                    ll_image2.removeAllViews();
                    ll_image3.removeAllViews();

                    helper.setGone(R.id.ll_video,false);
                    helper.setGone(R.id.ll_one_picture,false);
                    // Grid by count: 2 to 3 paths fill row one; 4 to 6 put the first three in row
                    // one and the rest in row two; 7 to 9 add row three for indices 6 onward. For
                    // example, 5 paths place indices 0 to 2 in ll_image1 and 3 to 4 in ll_image2.
                    // Ten or more match no branch, so the cleared rows get no thumbnails.
                    if(ss.length<4){
                        helper.setGone(R.id.ll_image1,true);
                        helper.setGone(R.id.ll_image2,false);
                        helper.setGone(R.id.ll_image3,false);

                        for(int i=0;i<ss.length;i++){
                            View image = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image=image.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL+ss[i]).into(iv_item_image);
                            ll_image1.addView(image);

                            // Each thumbnail's click carries its index in the full path list, not
                            // its position within the row.
                            setImageClick(iv_item_image,i,imageUrl);
                        }

                    }else if(ss.length<7){
                        helper.setGone(R.id.ll_image1,true);
                        helper.setGone(R.id.ll_image2,true);
                        helper.setGone(R.id.ll_image3,false);

                        for(int i=0;i<3;i++){
                            View image = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image=image.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL+ss[i]).into(iv_item_image);
                            ll_image1.addView(image);

                            setImageClick(iv_item_image,i,imageUrl);
                        }

                        for(int i=3;i<ss.length;i++){
                            View image = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image=image.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL+ss[i]).into(iv_item_image);
                            ll_image2.addView(image);

                            setImageClick(iv_item_image,i,imageUrl);
                        }
                    }else if(ss.length<10) {
                        helper.setGone(R.id.ll_image1,true);
                        helper.setGone(R.id.ll_image2,true);
                        helper.setGone(R.id.ll_image3,true);

                        for(int i=0;i<3;i++){
                            View image = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image=image.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL+ss[i]).into(iv_item_image);
                            ll_image1.addView(image);

                            setImageClick(iv_item_image,i,imageUrl);
                        }

                        for(int i=3;i<6;i++){
                            View image = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image=image.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL+ss[i]).into(iv_item_image);
                            ll_image2.addView(image);

                            setImageClick(iv_item_image,i,imageUrl);
                        }

                        for(int i=6;i<ss.length;i++){
                            View image = View.inflate(mContext, R.layout.item_image_recommend, null);
                            ImageView iv_item_image=image.findViewById(R.id.iv_item_image);
                            GlideApp.with(mContext).load(ActivityUtil.BASE_URL+ss[i]).into(iv_item_image);
                            ll_image3.addView(image);

                            setImageClick(iv_item_image,i,imageUrl);
                        }
                    }
                }
            }
        }else {
            // For a forwarded post the forwarded picture shows only when its path is non-empty,
            // and rl_zhuanfa shows the forwarded author's nick name and decoded content.
            if(TextUtils.isEmpty(item.getForwardPicAddr())){
                helper.setGone(R.id.iv_zhuanfa,false);
            }else {
                helper.setGone(R.id.iv_zhuanfa,true);
                GlideApp.with(mContext).load(ActivityUtil.BASE_URL+item.getForwardPicAddr()).into((ImageView) helper.getView(R.id.iv_zhuanfa));

            }
            helper.setGone(R.id.rl_zhuanfa,true);
            helper.setText(R.id.tv_zhuangfa_name,item.getForwardNickName())
                    .setText(R.id.tv_zhuangfa_content,CommonUtil.utf8ToString(item.getForwardContent()));
        }
    }

    /**
     * The index is stored as the view's id and read back through getId in the listener, so a
     * thumbnail built with i equal to 4 opens image detail at 4 with the full path list; this
     * replaces the view's layout id.
     */
    private void setImageClick(ImageView iv_item_image,int i,String imageUrl) {
        iv_item_image.setId(i);
        iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.lookImageDetail(mContext,iv_item_image.getId(),imageUrl);

            }
        });
    }

    /**
     * Calls the base bind first; with no payloads it also runs the two-argument bind, and with any
     * payload it touches only the like and collect icons.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else {
            // Here "0" and the empty string both show the outline icon, while any other value,
            // null included, shows the filled one; the same rule applies to collection below.
            if("0".equals(data.get(position).getIsAgree())){
                holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan);
            }else if(!"".equals(data.get(position).getIsAgree())){
                holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan_yes);
            }else {
                holder.setImageResource(R.id.iv_zan,R.mipmap.ic_dianzan);
            }
            if("0".equals(data.get(position).getIsCollection())){
                holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang);
            }else if(!"".equals(data.get(position).getIsCollection())){
                holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang_yes);
            }else {
                holder.setImageResource(R.id.iv_shoucang,R.mipmap.ic_shoucang);
            }
        }
    }
}
