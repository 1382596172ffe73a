/*
 * Shows a list of image paths or URLs, loading each into a thumbnail with Glide.
 */
package com.talbelix.student.module.community.publish.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class ImageUploadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ImageUploadAdapter(List<String> data) {
        super(R.layout.item_image_upload, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only layout positions 0 through 8 keep the image visible, and the tenth row onward hides
        // it. Both branches set visibility because holders are reused.
        if (helper.getLayoutPosition() >= 9) {
            helper.setGone(R.id.iv_image,false);
        }else {
            helper.setGone(R.id.iv_image,true);
        }
        GlideApp.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_image));
    }


}
