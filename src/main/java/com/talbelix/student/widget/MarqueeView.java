/*
 * Vertically rotating text ticker built on ViewFlipper: startWithList turns each item into a
 * single-line TextView child, and the flipper shows one at a time, sliding up every 3 seconds when
 * there is more than one. Clicks report the item's index and its view to the listener set with
 * setOnItemClickListener.
 */
package com.talbelix.student.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动的公告栏（首页班车线路）：startWithList 传入的每一项占一行，
 * 每 3 秒向上翻到下一行；每行显示该项的 toString()。点击回调 OnItemClickListener(位置, 当前行)。
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final List<Object> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Incoming line slides from one own-height below to its place; the outgoing one in the
        // lines below slides from its place to one own-height above, so lines scroll upward.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the lines with the given items and starts scrolling when there is more than one.
     */
    public void startWithList(List<?> list) {
        // Flipping is stopped and old children removed before the new ones are added, so the index
        // of each child matches its index in items.
        stopFlipping();
        removeAllViews();
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        for (int i = 0; i < items.size(); i++) {
            addView(createItemView(i, items.get(i)));
        }
        // A single line is shown without flipping, and an empty or null list leaves the view
        // blank.
        if (items.size() > 1) {
            startFlipping();
        }
    }

    /**
     * Index of the line on screen, which is also its index in getItems because children are added
     * in list order.
     */
    public int getPosition() {
        return getDisplayedChild();
    }

    /**
     * Returns the live backing list, not a copy; changing it does not rebuild the lines.
     */
    public List<Object> getItems() {
        return items;
    }

    private TextView createItemView(final int position, Object item) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(item == null ? "" : item.toString());
        // position is captured at creation, so the callback reports the item's index in the last
        // list given to startWithList.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            }
        });
        return textView;
    }
}
