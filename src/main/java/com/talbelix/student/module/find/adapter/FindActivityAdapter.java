/*
 * Binds each activity entry to one row: it loads the entry's image from the server base address
 * joined with its file path, and shows the entry's name and a line of start time, end time and
 * place.
 */
package com.talbelix.student.module.find.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.find.model.FindActivityBean;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class FindActivityAdapter extends BaseQuickAdapter<FindActivityBean.DataBean, BaseViewHolder> {

    /**
     * Same list object that is passed to the superclass. It is read here only for its size, so
     * whoever owns it must change it in place and not replace it.
     */
    private List<FindActivityBean.DataBean> data;

    public FindActivityAdapter(List<FindActivityBean.DataBean> data) {
        super(R.layout.item_find_activity, data);
        this.data=data;
    }


    @Override
    protected void convert(BaseViewHolder helper, FindActivityBean.DataBean item) {
        // Only the row whose position equals the list's last index shows v_bottom. setGone(id,
        // true) makes the view visible and false removes it from the layout, so a three-item list
        // shows the view only at position 2.
        if (helper.getAdapterPosition() == data.size() - 1) {
            helper.setGone(R.id.v_bottom, true);
        }else {
            helper.setGone(R.id.v_bottom, false);
        }
        GlideApp.with(mContext).load("http://203.0.113.30:9001/"+item.getFile_url()).placeholder(R.mipmap.common_image).into((ImageView) helper.getView(R.id.iv__activity_image));
        helper.setText(R.id.tv_activity_name, item.getName())
                .setText(R.id.tv_activity_time, item.getStart_time()+" - "+item.getEnd_time()+" "+item.getPlace());
    }

}
