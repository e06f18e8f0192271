/*
 * Wraps one scrollable child placed inside a ViewPager2 and decides, on each intercepted touch
 * event, whether the parents may take the gesture. Drags along the pager's axis stay with the
 * child while it can still scroll that way and go to the pager otherwise. Drags across the axis
 * are released to the parents. The enclosing ViewPager2 is looked up once, just before the first
 * draw, and every constructor sets this up through initTouchSlop. Until a pager is found, events
 * pass through untouched.
 */
package com.eltetec.offerwall.ui.common.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class EltetecOfferwallNestedScroll extends FrameLayout {

    private ViewPager2 viewPager;
    /**
     * Scaled distance a finger must move before a drag counts as a direction. It is set from
     * ViewConfiguration in initTouchSlop.
     */
    private int touchSlop = 0;
    /**
     * Coordinates of the last down event. Each move delta is measured from these, not from the
     * previous move.
     */
    private float lastX = 0.0f;
    private float lastY = 0.0f;

    public EltetecOfferwallNestedScroll(@NonNull Context context) {
        super(context);
        initTouchSlop(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Only changes the parents' interception flag. The return value stays the FrameLayout
        // default, so this view never claims the gesture for itself.
        handleTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }

    private void initTouchSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Find the nearest enclosing ViewPager2
                        ViewParent v = getParent();
                        // Walks up the parent chain. If no ancestor is a ViewPager2, v ends as
                        // null, viewPager stays null, and handleTouchEvent does nothing.
                        while (v != null && !(v instanceof ViewPager2)) {
                            v = v.getParent();
                        }
                        viewPager = (ViewPager2) v;
                        // The listener removes itself so the lookup runs only once. Returning
                        // false cancels that one draw pass.
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        return false;
                    }
                }
        );
    }

    private boolean canScrollInDirection(int orientation, float direction) {
        // The direction is a finger delta, and it is negated because a finger moving right (dx =
        // 30) asks whether the content can scroll toward its start (canScrollHorizontally(-30)).
        // The cast truncates fractions toward zero.
        int scrollDelta = (int) -direction;
        // Only the first child is checked, so the layout must hold at least one child.
        View view = getChildAt(0);
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            return view.canScrollHorizontally(scrollDelta);
        }
        if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            return view.canScrollVertically(scrollDelta);
        }
        // Any orientation other than horizontal or vertical throws.
        throw new IllegalArgumentException();
    }

    public EltetecOfferwallNestedScroll(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    private void handleTouchEvent(MotionEvent e) {
        if (viewPager == null) {
            return;
        }
        int orientation = viewPager.getOrientation();
        // If the child cannot scroll either way along the pager's axis, nothing is changed and the
        // pager handles the gesture normally.
        if (!(canScrollInDirection(orientation, -1) || canScrollInDirection(orientation, 1))) {
            return;
        }

        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = e.getX();
            lastY = e.getY();
            // Blocks interception at once on the down event, so the pager cannot claim the gesture
            // before its direction is known.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - lastX;
            float dy = e.getY() - lastY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            // Movement along the pager's axis is halved, so a drag must be clearly along that axis
            // to count as one. For example, with a horizontal pager, dx = 40 and dy = 25 give
            // scaledDx = 20 and scaledDy = 25, so the drag is treated as vertical.
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

            // The flag is left unchanged until one scaled distance exceeds the touch slop.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // True when the dominant direction is perpendicular to the pager's axis, and the
                // parents are then allowed to intercept.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // For a drag along the axis, the child keeps the gesture while it can still
                    // scroll in the drag's direction. Otherwise the gesture is released so the
                    // pager can change page.
                    if (canScrollInDirection(orientation, isVpHorizontal ? dx : dy)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }

    public EltetecOfferwallNestedScroll(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    public EltetecOfferwallNestedScroll(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTouchSlop(context);
    }
}
