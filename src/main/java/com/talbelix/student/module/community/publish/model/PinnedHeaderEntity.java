package com.talbelix.student.module.community.publish.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a sectioned list: a section header (carrying only its name) or a data row carrying
 * one item. itemType is BaseHeaderAdapter.TYPE_HEADER or TYPE_DATA.
 */
public class PinnedHeaderEntity<T> implements MultiItemEntity {

    /**
     * Final: a row never switches between header and data. To change kind, build a new entity.
     */
    private final int itemType;
    /**
     * For a header row this may be null; only pinnedHeaderName is needed.
     */
    private T data;
    private String pinnedHeaderName;

    public PinnedHeaderEntity(T data, int itemType, String pinnedHeaderName) {
        this.data = data;
        this.itemType = itemType;
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getPinnedHeaderName() {
        return pinnedHeaderName;
    }

    public void setPinnedHeaderName(String pinnedHeaderName) {
        this.pinnedHeaderName = pinnedHeaderName;
    }

    /**
     * The multi-type adapter reads this to pick the layout for the row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
