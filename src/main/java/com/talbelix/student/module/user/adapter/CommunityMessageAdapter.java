package com.talbelix.student.module.user.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.user.model.MessageBean;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Layouts are picked by each item's type: 8 is a comment notice and 9 is a like notice.
 */
public class CommunityMessageAdapter extends BaseMultiItemQuickAdapter<MessageBean.DataBean, BaseViewHolder> {
    /**
     * Holds the list passed to the constructor so that partial rebinds can read the same items the
     * base adapter shows.
     */
    private List<MessageBean.DataBean> data;

    public CommunityMessageAdapter(List<MessageBean.DataBean> data) {
        super(data);
        addItemType(8, R.layout.item_community_msg_1);
        addItemType(9, R.layout.item_community_msg_0);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean item) {
        // BaseViewHolder.setGone(id, true) shows the view, so the unread marker appears only when
        // is_read is exactly "0".
        if ("0".equals(item.getIs_read())) {
            helper.setGone(R.id.v_read, true);
        } else {
            helper.setGone(R.id.v_read, false);
        }
        switch (helper.getItemViewType()) {
            case 8:
                // Photo is a relative path joined to the fixed server root; a failed load falls
                // back to common_image.
                GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getPhoto()).error(R.mipmap.common_image).into((CircleImageView) helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_zan_name, item.getNick_name() + "评论了你")
                        .setText(R.id.tv_zan_content, TbUtil.utf8ToString(item.getCcontent()));
                // Without a frame image the view keeps whatever a recycled row last loaded.
                if (!TextUtils.isEmpty(item.getFirst_frame_chart_url())) {
                    GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getFirst_frame_chart_url()).error(R.mipmap.common_image).into((RoundImageView) helper.getView(R.id.iv_community_img));
                }
                break;
            case 9:
                GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getPhoto()).error(R.mipmap.common_image).into((CircleImageView) helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_zan_name, item.getNick_name() + "赞了你的动态")
                        .setText(R.id.tv_content, TbUtil.utf8ToString(item.getContent()));
                break;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position, List<Object> payloads) {
        // Runs the base bind first, then binds again below when there is no payload.
        super.onBindViewHolder(helper, position, payloads);
        // A non-empty payload means only the read state changed, so the row skips the full reload
        // of images and text.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(helper, position);

        } else {
            // Indexes the stored list directly; position must still be in range of that list.
            if ("0".equals(data.get(position).getIs_read())) {
                helper.setGone(R.id.v_read, true);
            } else {
                helper.setGone(R.id.v_read, false);
            }
        }
        LogUtils.i("uuuppp", "ggggg");
    }
}
