// Stand-in for SmartRefreshLayout 1.1 (not served): a FrameLayout around its content that runs pull-down refresh and pull-up load-more.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    private static final float DRAG_RATE = 0.5f;

    private TextView header;
    private TextView footer;
    private int triggerDistance;
    private int touchSlop;

    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableLoadMoreWhenContentNotFull = true;

    private int state = IDLE;
    private float downX;
    private float downY;
    private float dragStartY;
    private int dragDirection;
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        triggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = newIndicator(context, Gravity.TOP);
        footer = newIndicator(context, Gravity.BOTTOM);
        addView(header);
        addView(footer);
        moveTo(0);
    }

    private TextView newIndicator(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerDistance, gravity));
        return view;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /** Sets both listeners; load-more turns on unless setEnableLoadMore was called before. */
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        this.loadMoreListener = listener;
        if (!manualLoadMore && listener != null) {
            enableLoadMore = true;
        }
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.manualLoadMore = true;
        this.enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        this.enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            header.setText("刷新完成");
            // The layout slides back at once; SmartRefreshLayout instead keeps the finished header
            // on screen for a moment before closing.
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            footer.setText("加载完成");
            animateTo(0);
        }
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && state == IDLE) {
                    float dy = event.getY() - downY;
                    float dx = event.getX() - downX;
                    if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        if (dy > 0 && refreshListener != null
                                && !canContentScroll(-1, downX, downY)) {
                            startDrag(1, event);
                        } else if (dy < 0 && canLoadMore() && !canContentScroll(1, downX, downY)) {
                            startDrag(-1, event);
                        }
                    }
                }
                if (dragDirection != 0) {
                    float value = (event.getY() - dragStartY) * DRAG_RATE;
                    moveTo(dragDirection > 0 ? Math.max(0, value) : Math.min(0, value));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    int direction = dragDirection;
                    dragDirection = 0;
                    release(direction);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean canLoadMore() {
        return enableLoadMore && loadMoreListener != null
                && (enableLoadMoreWhenContentNotFull || canContentScroll(-1, downX, downY));
    }

    private void startDrag(int direction, MotionEvent event) {
        dragDirection = direction;
        dragStartY = event.getY() - offset / DRAG_RATE;
        if (animator != null) {
            animator.cancel();
        }
        // The children lose this gesture once the layout takes it over.
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void release(int direction) {
        if (direction > 0 && offset >= triggerDistance) {
            state = REFRESHING;
            header.setText("正在刷新...");
            animateTo(triggerDistance);
            refreshListener.onRefresh(this);
        } else if (direction < 0 && offset <= -triggerDistance) {
            state = LOADING;
            footer.setText("正在加载...");
            animateTo(-triggerDistance);
            loadMoreListener.onLoadMore(this);
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void moveTo(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                child.setTranslationY(value);
            }
        }
        header.setTranslationY(value - triggerDistance);
        footer.setTranslationY(value + triggerDistance);
        header.setVisibility(value > 0 ? VISIBLE : GONE);
        footer.setVisibility(value < 0 ? VISIBLE : GONE);
        if (state == IDLE && dragDirection > 0) {
            header.setText(value >= triggerDistance ? "释放立即刷新" : "下拉可以刷新");
        } else if (state == IDLE && dragDirection < 0) {
            footer.setText(value <= -triggerDistance ? "释放立即加载" : "上拉加载更多");
        }
    }

    /** Whether any content view under the point can still scroll that way (-1 up, 1 down). */
    private boolean canContentScroll(int direction, float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != header && child != footer && canScroll(child, direction,
                    x + getScrollX() - child.getLeft() - child.getTranslationX(),
                    y + getScrollY() - child.getTop() - child.getTranslationY())) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE || x < 0 || y < 0 || x > view.getWidth() || y > view.getHeight()) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (canScroll(child, direction,
                        x + view.getScrollX() - child.getLeft() - child.getTranslationX(),
                        y + view.getScrollY() - child.getTop() - child.getTranslationY())) {
                    return true;
                }
            }
        }
        return false;
    }
}
