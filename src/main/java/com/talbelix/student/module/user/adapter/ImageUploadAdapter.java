/*
 * Shows image paths as thumbnails and hides every row after the first nine.
 */
package com.talbelix.student.module.user.adapter;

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
        // Layout positions 0 to 8 keep the image visible, and positions 9 and up set it to gone,
        // so position 8 is shown and position 9 is not.
        if (helper.getLayoutPosition() >= 9) {
            helper.setGone(R.id.iv_image, false);
        } else {
            helper.setGone(R.id.iv_image, true);
        }
        // The load runs for hidden rows too, and the path is used as it is, with no base URL
        // added.
        GlideApp.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_image));
    }
}
