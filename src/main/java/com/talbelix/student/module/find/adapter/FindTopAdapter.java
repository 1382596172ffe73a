/*
 * Fills each cell of the icon grid with the item's image, fetched from the server base address
 * plus its file path with a placeholder while loading, and the item's name as the title.
 */
package com.talbelix.student.module.find.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.find.model.FindIconBean;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class FindTopAdapter extends BaseQuickAdapter<FindIconBean.DataBean, BaseViewHolder> {

    public FindTopAdapter(List<FindIconBean.DataBean> list) {
        super(R.layout.item_find_top, list);

    }


    @Override
    protected void convert(BaseViewHolder helper, FindIconBean.DataBean item) {
        GlideApp.with(mContext).load("http://203.0.113.30:9001/"+item.getFile_url()).placeholder(R.mipmap.common_image).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_title, item.getName());
    }

}
