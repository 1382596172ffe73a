/*
 * Binds a student's coaches into rows with a rounded photo, a name and an optional subject label.
 */
package com.talbelix.student.module.user.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.user.model.MyCoachBean;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RoundImageView;

import java.util.List;

public class MyCoachAdapter extends BaseQuickAdapter<MyCoachBean.DataBean.ListBean, BaseViewHolder> {


    public MyCoachAdapter(List<MyCoachBean.DataBean.ListBean> data) {
        super(R.layout.item_my_coach, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCoachBean.DataBean.ListBean item) {
        // The relative photo path is joined to a fixed server base, and the default coach image
        // shows while loading.
        GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getCoachPhoto()).placeholder(R.mipmap.ic_defalut_coach).into((RoundImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getCoachName());
        // A null or empty subject hides the label as gone, not just blank, so it takes no space.
        // Otherwise it is shown and filled. Both branches set visibility because rows are
        // recycled.
        if (!TextUtils.isEmpty(item.getSubjectName())) {
            helper.setGone(R.id.tv_cc, true);
            helper.setText(R.id.tv_cc, item.getSubjectName());
        } else {
            helper.setGone(R.id.tv_cc, false);
        }
    }
}
