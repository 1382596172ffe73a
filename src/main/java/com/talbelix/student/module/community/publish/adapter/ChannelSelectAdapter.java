/*
 * Binds a channel picker list made of pinned section headers and channel rows, showing a title for
 * header rows and an icon with a name for channel rows.
 */
package com.talbelix.student.module.community.publish.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talbelix.student.R;
import com.talbelix.student.module.community.channel.model.ChannelBean;
import com.talbelix.student.module.community.publish.model.PinnedHeaderEntity;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class ChannelSelectAdapter extends BaseHeaderAdapter<PinnedHeaderEntity<ChannelBean.DataBean.ListBean>> {


    public ChannelSelectAdapter(List<PinnedHeaderEntity<ChannelBean.DataBean.ListBean>> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinnedHeaderEntity<ChannelBean.DataBean.ListBean> item) {
        // Registered on every row, header or channel, so taps on that child reach the adapter's
        // child-click listener whichever type is bound.
        helper.addOnClickListener(R.id.tv_detail);
        switch (helper.getItemViewType()) {
            case TYPE_HEADER:
                helper.setText(R.id.tv_head_title, item.getPinnedHeaderName());
                break;
            case TYPE_DATA:
                // The icon field is used as a path and appended to a fixed server base URL before
                // Glide loads it into the rounded image.
                GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getData().getIcon())
                        .into((RoundedImageView) helper.getView(R.id.iv_channel));
                helper.setText(R.id.tv_channel_name, item.getData().getChannelName());
                break;
        }
    }

    @Override
    protected void addItemTypes() {
        addItemType(TYPE_HEADER, R.layout.item_channel_head);
        addItemType(TYPE_DATA, R.layout.item_channel_select);
    }

}
