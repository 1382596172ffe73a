/*
 * Binds school style entries to item_mien rows. convert loads the cover image from the URL built
 * by Utils.getimgUrl into Mien_Img through GlideApp, using default_fengcai when loading fails, and
 * sets the style name as the title. Each row depends only on its own item.
 */
package com.talbelix.student.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.bean.SchoolStyleBean;
import com.talbelix.student.utils.Utils;
import com.talbelix.student.widget.GlideApp;

import java.util.List;

public class SchoolStyleAdapter extends BaseQuickAdapter<SchoolStyleBean.DataBean.ListBean, BaseViewHolder> {
    public SchoolStyleAdapter(@Nullable List<SchoolStyleBean.DataBean.ListBean> data) {
        super(R.layout.item_mien, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolStyleBean.DataBean.ListBean item) {
        GlideApp.with(mContext).load(Utils.getimgUrl(item.getTitleCover())).error(R.drawable.default_fengcai)
                .into((ImageView) helper.getView(R.id.Mien_Img));
        helper.setText(R.id.Title, item.getStyleName());
    }
}
