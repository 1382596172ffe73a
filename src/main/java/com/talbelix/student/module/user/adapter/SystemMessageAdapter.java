/*
 * Shows system messages, where item types 10 to 13 each pick one of four layouts. Each row shows
 * an unread dot when the read status is "0" and then fills the fields its layout has. Types 10 and
 * 12 also load a picture from a fixed server base.
 */
package com.talbelix.student.module.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.user.model.MessageBean;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RoundImageView;

import java.util.List;

public class SystemMessageAdapter extends BaseMultiItemQuickAdapter<MessageBean.DataBean, BaseViewHolder> {
    public SystemMessageAdapter(List<MessageBean.DataBean> data) {
        super(data);
        // Type numbers and layout names don't line up in order: 10 uses msg2 and 11 uses msg1.
        addItemType(10, R.layout.item_system_msg2);
        addItemType(11, R.layout.item_system_msg1);
        addItemType(12, R.layout.item_system_msg3);
        addItemType(13, R.layout.item_system_msg4);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean item) {
        if ("0".equals(item.getReadStatus())) {
            helper.setGone(R.id.v_read, true);
        } else {
            helper.setGone(R.id.v_read, false);
        }
        switch (helper.getItemViewType()) {
            case 10:
                // The image is requested only when a path exists, and a failed load falls back to
                // the generic image. With no path, nothing is loaded here.
                if (!TextUtils.isEmpty(item.getPicture_addr())) {
                    GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getPicture_addr()).error(R.mipmap.common_image).into((ImageView) helper.getView(R.id.iv__activity_image));
                }
                helper.setText(R.id.tv_content, item.getPubContent());
                break;
            case 11:
                helper.setText(R.id.tv_system_msg, item.getPubContent());
                break;
            case 12:
                if (!TextUtils.isEmpty(item.getFfc_url())) {
                    GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getFfc_url()).error(R.mipmap.common_image).into((RoundImageView) helper.getView(R.id.iv_image));
                }
                // The title puts the channel name in quotes inside a fixed sentence, and the
                // post's own text goes below it.
                helper.setText(R.id.tv_msg_title, "您发布在\"" + item.getChannelName() + "\"频道的动态被精选啦~").setText(R.id.tv_content, item.getDynamicContent());
                break;
            case 13:
                // Type 13 binds the same single field as type 11, in its own layout.
                helper.setText(R.id.tv_system_msg, item.getPubContent());
                break;

        }

    }
}
