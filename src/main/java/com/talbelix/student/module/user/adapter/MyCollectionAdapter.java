/*
 * Renders saved favourites of three kinds in one layout by showing only the section that fits each
 * kind. Type 1 uses the text block tv_dongtai, type 2 uses tv_zx, and type 3 uses the coach block
 * ll_coach with its badges. Each branch also sets the type tag's text, colour and background.
 * Content for the first two kinds passes through a shared helper before it is shown.
 */
package com.talbelix.student.module.user.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.module.user.model.CollectionBean;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RoundImageView;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<CollectionBean.DataBean, BaseViewHolder> {
    public MyCollectionAdapter(List<CollectionBean.DataBean> data) {
        super(R.layout.item_my_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.DataBean item) {
        // Each branch sets the visibility of all three blocks, not only its own, since a recycled
        // row may still show another kind's block. A type other than 1, 2 or 3 binds nothing.
        int type = item.getType();
        if (type == 1) {
            // The picture path is relative to a fixed server base. The first two kinds use the
            // generic image as placeholder, and coaches use the default coach image.
            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getPic()).placeholder(R.mipmap.common_image).into((RoundImageView) helper.getView(R.id.iv_image));
            helper.setGone(R.id.tv_dongtai, true);
            helper.setGone(R.id.ll_coach, false);
            helper.setGone(R.id.tv_zx, false);
            // The tag reads the kind label, a bar and then the name, so an item named X shows as
            // "动态 | X".
            helper.setText(R.id.tv_type, "动态 | " + item.getName())
                    .setText(R.id.tv_dongtai, TbUtil.utf8ToString(item.getContent()))
                    .setText(R.id.tv_time, item.getDate());
            helper.setTextColor(R.id.tv_type, Color.parseColor("#3399FF"));
            helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_collection1);
        } else if (type == 2) {
            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getPic()).placeholder(R.mipmap.common_image).into((RoundImageView) helper.getView(R.id.iv_image));
            helper.setGone(R.id.tv_dongtai, false);
            helper.setGone(R.id.ll_coach, false);
            helper.setGone(R.id.tv_zx, true);
            helper.setText(R.id.tv_type, "资讯 | " + item.getName())
                    .setText(R.id.tv_zx, TbUtil.utf8ToString(item.getContent()))
                    .setText(R.id.tv_time, item.getDate());
            helper.setTextColor(R.id.tv_type, Color.parseColor("#26BF73"));
            helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_collection2);
        } else if (type == 3) {
            GlideApp.with(mContext).load("http://203.0.113.10:9001/" + item.getPic()).placeholder(R.mipmap.ic_defalut_coach).into((RoundImageView) helper.getView(R.id.iv_image));
            helper.setGone(R.id.tv_dongtai, false);
            helper.setGone(R.id.ll_coach, true);
            helper.setGone(R.id.tv_zx, false);
            // Coach rows put the name in its own view and only the kind label in the tag.
            helper.setText(R.id.tv_type, "教练").setText(R.id.tv_coach_name, item.getName())
                    .setText(R.id.tv_school_name, item.getSchoolName())
                    .setText(R.id.tv_time, item.getDate());
            // The identity string becomes a flag array: element 0 shows or hides iv_jinpai and
            // element 1 does the same for iv_dangyuan. Null or empty hides both, which also clears
            // badges left over from a recycled row.
            if (!TextUtils.isEmpty(item.getIdenty())) {
                boolean[] zs = TbUtil.formatIdentity(item.getIdenty());
                helper.setGone(R.id.iv_jinpai, zs[0]);
                helper.setGone(R.id.iv_dangyuan, zs[1]);
            } else {
                helper.setGone(R.id.iv_jinpai, false);
                helper.setGone(R.id.iv_dangyuan, false);
            }

            helper.setTextColor(R.id.tv_type, Color.parseColor("#FF8800"));
            helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_collection3);
        }
    }
}
