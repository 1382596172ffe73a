/*
 * Fills video rows with a cover image, a title and a creation time taken from each list entry. The
 * cover is loaded through Glide from the URL built by TbUtil.getimgUrl, using the adapter's
 * mContext.
 */
package com.talbelix.student.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.bean.VideoBean;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoBean.DataBean.ListBean, BaseViewHolder> {


    public VideoAdapter(List<VideoBean.DataBean.ListBean> data) {
        super(R.layout.item_video,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoBean.DataBean.ListBean item) {
        // If the image load fails, default_school is shown in img_video.
        GlideApp.with(mContext).load(TbUtil.getimgUrl(item.getCoverPic())).error(R.drawable.default_school).into((ImageView) helper.getView(R.id.img_video));
        helper.setText(R.id.tv_title,item.getVideoTitle());
        // A null creation time would leave tv_time unset, so a recycled row could keep an older
        // row's text. In that case the row shows a fixed literal instead.
        if(item.getCreatTime()!=null){
            helper.setText(R.id.tv_time,item.getCreatTime());
        }else{
            helper.setText(R.id.tv_time,"2019-01-12");
        }

    }
}
