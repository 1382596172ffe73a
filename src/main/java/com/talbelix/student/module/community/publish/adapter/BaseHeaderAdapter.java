/*
 * Base for multi-type list adapters whose header rows must stretch across all columns: subclasses
 * register one layout per view type, and the header type is passed to FullSpanUtil when the list
 * attaches and again as each row attaches.
 */
package com.talbelix.student.module.community.publish.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {


    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;

    public BaseHeaderAdapter(List<T> data) {
        super(data);
        // Runs before the subclass constructor body, so implementations must not depend on
        // subclass fields.
        addItemTypes();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        FullSpanUtil.onViewAttachedToWindow(viewHolder, this, TYPE_HEADER);
    }

    protected abstract void addItemTypes();


}
