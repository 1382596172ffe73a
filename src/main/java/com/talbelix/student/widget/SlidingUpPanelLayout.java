/*
 * Lays out two children: the first is the main content at the top, and the second is a panel
 * pinned to the bottom whose top edge follows slideOffset. At 0 only panelHeight of the panel
 * shows, and at 1 it is raised by slideRange, which is its measured height minus panelHeight.
 * During animations and drags the position changes through setSlideOffset, which clamps, shifts
 * the panel with offsetTopAndBottom and redraws. animateTo drives that over 250 ms, and
 * onTouchEvent drives it directly while a drag runs. The two touch methods share the down position
 * and the downOnDragView, downOnFade and isDragging flags, and drawChild paints the fade over the
 * main view, scaled by slideOffset.
 */
package com.talbelix.student.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.talbelix.student.R;

/**
 * 底部上拉面板：第一个子 View 是主内容，第二个子 View 是面板。收起（COLLAPSED）时面板只露出
 * umanoPanelHeight 高的顶部（默认 68dp），展开（EXPANDED）时整个面板升起，主内容上盖一层
 * umanoFadeColor 的半透明遮罩。点一下拖动区（umanoDragView，默认整个面板）或上下拖动它可展开/收起；
 * 展开时点遮罩会调用 setFadeOnClickListener 设置的监听（没有设置时直接收起）。
 * 布局属性：umanoPanelHeight、umanoFadeColor、umanoDragView、umanoOverlay、umanoInitialState，
 * 其余 umano* 属性可以写但不起作用。
 */
public class SlidingUpPanelLayout extends ViewGroup {

    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;
    /**
     * The alpha byte, 0x99 or 153 of 255, sets the fade at full expansion, and drawChild scales it
     * down as the panel lowers.
     */
    private static final int DEFAULT_FADE_COLOR = 0x99000000;
    private static final int ANIM_DURATION = 250;
    /**
     * Multiplied by screen density in the constructor, e.g. 400 × 3.0 gives 1200 px per second.
     */
    private static final int MIN_FLING_VELOCITY = 400; // dp per second

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    private int panelHeight;
    private int fadeColor = DEFAULT_FADE_COLOR;
    private boolean overlayContent;
    /**
     * -1 means no drag view id was given, and the whole panel is then the drag view.
     */
    private int dragViewResId = -1;
    private View mainView;
    private View slideableView;
    private View dragView;
    /**
     * While a finger drags it is DRAGGING, and setPanelState turns ANCHORED into EXPANDED, so the
     * field holds only EXPANDED, COLLAPSED, HIDDEN or DRAGGING.
     */
    private PanelState panelState = PanelState.COLLAPSED;
    /** 0 = collapsed, 1 = fully expanded. */
    private float slideOffset;
    /**
     * Pixels the panel top travels from collapsed to expanded; onMeasure sets it and keeps it at 0
     * or more.
     */
    private int slideRange;
    private View.OnClickListener fadeOnClickListener;
    /**
     * The running open/close animation, or null; cancelAnimation cancels it before a new animation
     * or a drag starts.
     */
    private ValueAnimator animator;

    private final Paint fadePaint = new Paint();
    private final Rect tmpRect = new Rect();
    /**
     * Pixels a finger must move before a press turns into a drag or stops counting as a tap on the
     * fade.
     */
    private final int touchSlop;
    private final float minFlingVelocity;
    private VelocityTracker velocityTracker;
    /**
     * Set on each ACTION_DOWN in both touch methods and read on later moves and on lift to measure
     * how far the finger went.
     */
    private float downX;
    private float downY;
    /**
     * Last y used by a drag, so each move adds only the distance since the previous event.
     */
    private float lastY;
    private boolean downOnDragView;
    private boolean downOnFade;
    private boolean isDragging;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 68 × 2.75 = 187.0, plus 0.5,
        // gives 187.
        panelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * density + 0.5f);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingUpPanelLayout);
            panelHeight = ta.getDimensionPixelSize(R.styleable.SlidingUpPanelLayout_umanoPanelHeight, panelHeight);
            fadeColor = ta.getColor(R.styleable.SlidingUpPanelLayout_umanoFadeColor, DEFAULT_FADE_COLOR);
            dragViewResId = ta.getResourceId(R.styleable.SlidingUpPanelLayout_umanoDragView, -1);
            overlayContent = ta.getBoolean(R.styleable.SlidingUpPanelLayout_umanoOverlay, false);
            // Values 0 and 2 start fully expanded with slideOffset 1, 3 starts hidden, and any
            // other value, including the default 1, stays collapsed.
            int initial = ta.getInt(R.styleable.SlidingUpPanelLayout_umanoInitialState, 1);
            ta.recycle();
            if (initial == 0 || initial == 2) {
                panelState = PanelState.EXPANDED;
                slideOffset = 1f;
            } else if (initial == 3) {
                panelState = PanelState.HIDDEN;
            }
        }
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minFlingVelocity = MIN_FLING_VELOCITY * density;
        // ViewGroup skips its own drawing by default, and this flag turns that default off.
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With fewer than two children both fields stay null, and most methods then do nothing
        // until onMeasure finds two children.
        if (getChildCount() >= 2) {
            mainView = getChildAt(0);
            slideableView = getChildAt(1);
        }
        // Runs after the children are known, so a null result, from no id or an id not found,
        // falls back to the whole panel.
        setDragView(dragViewResId != -1 ? findViewById(dragViewResId) : null);
    }

    /**
     * The view that toggles and drags the panel; null means the whole panel.
     */
    public void setDragView(View view) {
        // The old drag view loses its click listener, so a replaced drag view no longer toggles
        // the panel.
        if (dragView != null) {
            dragView.setOnClickListener(null);
        }
        dragView = view != null ? view : slideableView;
        if (dragView != null) {
            dragView.setClickable(true);
            dragView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isEnabled()) {
                        return;
                    }
                    // A click while DRAGGING or HIDDEN does nothing; clicks only switch between
                    // expanded and collapsed.
                    if (panelState == PanelState.EXPANDED || panelState == PanelState.ANCHORED) {
                        setPanelState(PanelState.COLLAPSED);
                    } else if (panelState == PanelState.COLLAPSED) {
                        setPanelState(PanelState.EXPANDED);
                    }
                }
            });
        }
    }

    public void setFadeOnClickListener(View.OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        // DRAGGING is set only by startDrag and cannot be requested here.
        if (state == null || state == PanelState.DRAGGING) {
            return;
        }
        if (state == PanelState.ANCHORED) {
            state = PanelState.EXPANDED;
        }
        // True when the state moves into or out of HIDDEN, which changes the main view height and
        // the panel top, so a new layout is needed.
        boolean hiddenChanged = (panelState == PanelState.HIDDEN) != (state == PanelState.HIDDEN);
        panelState = state;
        float target = state == PanelState.EXPANDED ? 1f : 0f;
        // Before the first layout, or with no panel, there is nothing to animate: the offset jumps
        // to the target and the coming layout places the panel.
        if (slideableView == null || !isLaidOut()) {
            cancelAnimation();
            slideOffset = target;
            requestLayout();
            return;
        }
        animateTo(target);
        if (hiddenChanged) {
            requestLayout();
        }
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void animateTo(float target) {
        cancelAnimation();
        // Starts from the current offset, so a state change in the middle of a drag or animation
        // continues from where the panel is.
        animator = ValueAnimator.ofFloat(slideOffset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSlideOffset((Float) animation.getAnimatedValue());
            }
        });
        final float end = target;
        // ValueAnimator.cancel also calls onAnimationEnd, and the flag stops a cancelled run from
        // snapping the panel to its own end value.
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    setSlideOffset(end);
                }
            }
        });
        animator.start();
    }

    private void setSlideOffset(float offset) {
        // Clamped to 0–1, so a drag past either end stops the panel at collapsed or expanded.
        slideOffset = Math.max(0f, Math.min(1f, offset));
        positionPanel();
        invalidate();
    }

    /**
     * For a 1000px-high layout with no padding, panelHeight 187 and slideRange 600: offset 0 gives
     * top 813, offset 1 gives 213, offset 0.5 gives 513, and HIDDEN gives 1000, just below the
     * visible area.
     */
    private int panelTopFor(float offset) {
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (panelState == PanelState.HIDDEN) {
            return bottom;
        }
        return (int) (bottom - panelHeight - offset * slideRange);
    }

    private void positionPanel() {
        if (slideableView == null) {
            return;
        }
        int top = panelTopFor(slideOffset);
        // Moves the panel by the difference from its current top without a new layout pass, which
        // keeps drag and animation frames cheap.
        slideableView.offsetTopAndBottom(top - slideableView.getTop());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the sizes given by the parent as they are, whatever the measure spec mode.
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        // Picks up the two children when they were added after inflation, so onFinishInflate did
        // not find them, and gives the drag view its whole-panel default.
        if (mainView == null && getChildCount() >= 2) {
            mainView = getChildAt(0);
            slideableView = getChildAt(1);
            if (dragView == null) {
                setDragView(null);
            }
        }
        if (mainView != null) {
            int mainHeight = innerHeight;
            // Unless the panel overlays the content or is hidden, the main view ends where the
            // collapsed panel begins, e.g. 1000 - 187 = 813px high.
            if (!overlayContent && panelState != PanelState.HIDDEN) {
                mainHeight -= panelHeight;
            }
            mainView.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, mainHeight), MeasureSpec.EXACTLY));
        }
        if (slideableView != null) {
            LayoutParams lp = slideableView.getLayoutParams();
            int heightSpec;
            // MATCH_PARENT fills the inner height, WRAP_CONTENT is capped by it, and a fixed
            // height is cut down to it if larger.
            if (lp.height == LayoutParams.MATCH_PARENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.WRAP_CONTENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(Math.min(lp.height, innerHeight), MeasureSpec.EXACTLY);
            }
            slideableView.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), heightSpec);
            // A panel no taller than panelHeight gives range 0, and then a drag does not move it.
            slideRange = Math.max(0, slideableView.getMeasuredHeight() - panelHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mainView != null) {
            mainView.layout(left, top, left + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        }
        if (slideableView != null) {
            // Layout uses the same top as positionPanel, so a relayout keeps the panel where the
            // last offset put it.
            int panelTop = panelTopFor(slideOffset);
            slideableView.layout(left, panelTop, left + slideableView.getMeasuredWidth(),
                    panelTop + slideableView.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == mainView && slideOffset > 0 && fadeColor != 0 && slideableView != null) {
            // The alpha byte of fadeColor is scaled by slideOffset, e.g. 153 × 0.5 gives 76, and
            // the colour bits are kept as they are.
            int baseAlpha = (fadeColor & 0xff000000) >>> 24;
            int alpha = (int) (baseAlpha * slideOffset);
            fadePaint.setColor(alpha << 24 | (fadeColor & 0xffffff));
            tmpRect.set(child.getLeft(), child.getTop(), child.getRight(),
                    Math.min(child.getBottom(), slideableView.getTop()));
            canvas.drawRect(tmpRect, fadePaint);
        }
        return result;
    }

    private boolean isInView(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        // Both positions are compared in screen coordinates, so a drag view nested deep inside the
        // panel is still hit-tested correctly.
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int[] parentLocation = new int[2];
        getLocationOnScreen(parentLocation);
        int screenX = parentLocation[0] + (int) x;
        int screenY = parentLocation[1] + (int) y;
        return screenX >= viewLocation[0] && screenX < viewLocation[0] + view.getWidth()
                && screenY >= viewLocation[1] && screenY < viewLocation[1] + view.getHeight();
    }

    private boolean isOnFade(float y) {
        // The fade exists only while the panel is at least partly raised, and only the area above
        // the panel's top counts as fade.
        return slideableView != null && slideOffset > 0 && y < slideableView.getTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A hidden panel takes no touches, and events pass on to the children.
        if (!isEnabled() || slideableView == null || panelState == PanelState.HIDDEN) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                isDragging = false;
                downOnDragView = isInView(dragView, downX, downY);
                downOnFade = isOnFade(downY);
                // 展开时主内容被遮罩盖住，点击由遮罩接收
                return downOnFade;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                // A drag starts only from a press on the drag view and a move that is mainly
                // vertical and longer than touchSlop; other moves stay with the children.
                if (downOnDragView && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    startDrag(ev.getY());
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startDrag(float y) {
        cancelAnimation();
        isDragging = true;
        lastY = y;
        panelState = PanelState.DRAGGING;
        // Stops the parents, for example a scroll container, from taking the gesture once a drag
        // has begun.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || slideableView == null) {
            return super.onTouchEvent(ev);
        }
        // Created on the first event and recycled on up or cancel, so each gesture measures its
        // own fling speed.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                downOnFade = isOnFade(downY);
                downOnDragView = isInView(dragView, downX, downY);
                // Returning true keeps the gesture's later events coming here, for a drag or a tap
                // on the fade.
                return downOnFade || downOnDragView;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && downOnDragView && Math.abs(ev.getY() - downY) > touchSlop) {
                    startDrag(ev.getY());
                }
                if (isDragging && slideRange > 0) {
                    float delta = lastY - ev.getY();
                    lastY = ev.getY();
                    // A finger moving up makes delta positive: with slideRange 600, a 60px move up
                    // adds 0.1 to the offset.
                    setSlideOffset(slideOffset + delta / slideRange);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    // 1000 gives pixels per second, the same unit as minFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000);
                    float vy = velocityTracker.getYVelocity();
                    boolean expand;
                    // A fast fling wins over position, and upward motion has negative y velocity,
                    // so it expands. A slow release expands only if the panel is at least halfway
                    // up.
                    if (Math.abs(vy) > minFlingVelocity) {
                        expand = vy < 0;
                    } else {
                        expand = slideOffset >= 0.5f;
                    }
                    isDragging = false;
                    // isDragging is cleared first, then setPanelState animates from the released
                    // offset to the chosen end.
                    setPanelState(expand ? PanelState.EXPANDED : PanelState.COLLAPSED);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downOnFade
                        && Math.abs(ev.getY() - downY) <= touchSlop && Math.abs(ev.getX() - downX) <= touchSlop) {
                    // Reached only on ACTION_UP of a press that began on the fade and moved no
                    // more than touchSlop on either axis.
                    playSoundEffect(android.view.SoundEffectConstants.CLICK);
                    if (fadeOnClickListener != null) {
                        fadeOnClickListener.onClick(this);
                    } else {
                        setPanelState(PanelState.COLLAPSED);
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // When an animation is still running the offset snaps to the end value of the current
            // state, so the panel is in its final place on reattach.
            slideOffset = panelState == PanelState.EXPANDED ? 1f : 0f;
        }
        cancelAnimation();
    }
}
