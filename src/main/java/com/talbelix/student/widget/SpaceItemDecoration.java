/*
 * Adds spacing around grid items: each side of an item gets part of space, and every column gets
 * the same total left plus right. With space 30 and 3 columns, column 0 gets 30 and 10, column 1
 * gets 20 and 20, and column 2 gets 10 and 30, so each gap between items is 30. Only the first row
 * gets a top gap, and every item gets space at the bottom.
 */
package com.talbelix.student.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距：每一项四周留 space（px）的空白，列与列之间的空白平分到两侧，
 * 所以 spanCount 列的网格里各列宽度相同，第一行上方也留出 space。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount <= 0 ? 1 : spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items being removed have no adapter position (-1) and keep zero offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        if (position < spanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
