/*
 * Shows subject tabs in a quick adapter, with each row's look depending on whether the subject is
 * marked as clicked. A clicked subject gets the tab_bg background, a visible rl_view and white
 * text, while every other subject gets no background, a hidden rl_view and grey text.
 */
package com.talbelix.student.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.bean.SubjectBean;

import java.util.List;

public class SubTypeAdapter extends BaseQuickAdapter<SubjectBean.DataBean,BaseViewHolder> {


    public SubTypeAdapter(@Nullable List<SubjectBean.DataBean> data) {
        super(R.layout.item_sub_type,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean.DataBean item) {
        helper.setText(R.id.tv_sub_name,item.getSubjectName());

        // Only a click value of exactly 1 counts as selected, and any other value falls into the
        // unselected style.
        if (item.getClick() == 1){
            helper.setBackgroundRes(R.id.tv_sub_name,R.mipmap.tab_bg)
                    .setVisible(R.id.rl_view,true)
                    .setTextColor(R.id.tv_sub_name,Color.parseColor("#ffffff"));
        }else {
            // Passing 0 as the resource removes the background, so a recycled row that was
            // selected before does not keep the tab_bg image.
            helper.setBackgroundRes(R.id.tv_sub_name,0)
                    .setVisible(R.id.rl_view,false)
                    .setTextColor(R.id.tv_sub_name,Color.parseColor("#666666"));
        }
    }
}
