/*
 * Chooses one of three row layouts for each information item and fills it. Items without a title
 * image use the text-only block ll_2. Items with a title image use the large-image block ll_1 or
 * the small-image block ll_3, picked by the second number in picture_size. The optional label
 * appears as a tip over the image. The last row also swaps its bottom spacing views.
 */
package com.talbelix.student.module.find.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.find.model.FindInformationBean;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class JpzxAdapter extends BaseQuickAdapter<FindInformationBean.DataBean, BaseViewHolder> {

    /**
     * Same list object that is passed to the superclass, so the size check below tracks in-place
     * changes made by its owner.
     */
    private List<FindInformationBean.DataBean> data;

    public JpzxAdapter(List<FindInformationBean.DataBean> data) {
        super(R.layout.item_find_jpzx, data);
        this.data=data;
    }


    @Override
    protected void convert(BaseViewHolder helper, FindInformationBean.DataBean item) {
        // On the last row v_space is shown and v_bottom removed. Every other row gets the reverse,
        // so the divider appears only between items.
        if (helper.getAdapterPosition() == data.size() - 1) {
            helper.setGone(R.id.v_bottom, false);
            helper.setGone(R.id.v_space, true);
        } else {
            helper.setGone(R.id.v_space, false);
            helper.setGone(R.id.v_bottom, true);
        }
        // A null or empty title_url selects the text-only layout. The picture_size parsing below
        // is then skipped, so such items need no size.
        if (TextUtils.isEmpty(item.getTitle_url())) {
            helper.setGone(R.id.ll_2, true);
            helper.setGone(R.id.ll_1, false);
            helper.setGone(R.id.ll_3, false);
            helper.setText(R.id.ll_2, item.getTitle());
        } else {
            // picture_size must hold at least two comma-separated parts, and the second must parse
            // as a float. A value such as "120,80" yields 80. A null value, a single part or text
            // that isn't a number throws while binding.
            float first = Float.parseFloat(item.getPicture_size().split(",")[1]);
            // The value 75 is the cutoff. "120,80" gives 80 > 75 and uses ll_1 with tv_title.
            // "120,60", and also exactly 75, uses ll_3 with tv_title_3.
            if (first > 75F) {
                helper.setGone(R.id.ll_2, false);
                helper.setGone(R.id.ll_1, true);
                helper.setGone(R.id.ll_3, false);
                if (TextUtils.isEmpty(item.getLable())) {
                    // setVisible(false) hides the tip but keeps its space, unlike setGone, so the
                    // image block keeps its shape when there is no label.
                    helper.setVisible(R.id.tv_image1_tip, false);
                } else {
                    helper.setVisible(R.id.tv_image1_tip, true);
                    helper.setText(R.id.tv_image1_tip, item.getLable());
                }
                helper.setText(R.id.tv_title, item.getTitle());
                if (!TextUtils.isEmpty(item.getTitle_url())) {
                    GlideApp.with(mContext).load("http://203.0.113.30:9001/"+item.getTitle_url()).placeholder(R.mipmap.common_image).into((ImageView) helper.getView(R.id.iv_image1));
                }
            } else {
                helper.setGone(R.id.ll_2, false);
                helper.setGone(R.id.ll_1, false);
                helper.setGone(R.id.ll_3, true);
                helper.setText(R.id.tv_title_3, item.getTitle());
                if (TextUtils.isEmpty(item.getLable())) {
                    helper.setVisible(R.id.tv_image3_tip, false);
                } else {
                    helper.setVisible(R.id.tv_image3_tip, true);
                    helper.setText(R.id.tv_image3_tip, item.getLable());
                }
                GlideApp.with(mContext).load("http://203.0.113.30:9001/"+item.getTitle_url()).placeholder(R.mipmap.common_image).into((ImageView) helper.getView(R.id.iv_image3));
            }
        }



    }

}
