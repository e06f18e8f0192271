/*
 * Holds the views of a layout rooted in a FrameLayout: two plain views and a RelativeLayout
 * container, all passed to the constructor, with getRoot returning the root as ViewBinding
 * requires.
 */
package yj;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout stock_ranking_category_tab_view, the ranking sub-category tab strip
 * (indicator, tab layout and its container).
 */
public final class CouponListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View tabIndicatorView;

    @NonNull
    public final View tabView;

    @NonNull
    public final RelativeLayout tabViewContainer;

    /**
     * Only stores the views it is given and looks nothing up, so the caller supplies views from
     * the same inflated layout.
     */
    public CouponListBinding(@NonNull FrameLayout rootView, @NonNull View tabIndicatorView, @NonNull View tabView,
            @NonNull RelativeLayout tabViewContainer) {
        this.rootView = rootView;
        this.tabIndicatorView = tabIndicatorView;
        this.tabView = tabView;
        this.tabViewContainer = tabViewContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
