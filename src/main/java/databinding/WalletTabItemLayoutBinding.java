/*
 * Gives typed access to wallet_tab_item_layout under a FrameLayout root: a title view and a badge
 * view. Only bind is offered, so the root must be inflated elsewhere first. bind checks both ids
 * among the root's descendants and throws a NullPointerException naming the first one missing.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;

/**
 * View binding of the layout wallet_tab_item_layout (the custom view of a payment-tab tab).
 */
public final class WalletTabItemLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Typed as plain View, so the lookup accepts any widget class with the titleView id.
     */
    @NonNull
    public final View titleView;
    /** The tab's new-item badge (the coupon tab shows it while there are new coupons). */
    @NonNull
    public final View tabBadgeView;

    private WalletTabItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull View titleView, @NonNull View tabBadgeView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.tabBadgeView = tabBadgeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletTabItemLayoutBinding bind(@NonNull View rootView) {
        // findChildViewById skips rootView itself and returns null when no descendant has the id.
        View titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleView));
        }
        View tabBadgeView = ViewBindings.findChildViewById(rootView, R.id.tabBadgeView);
        if (tabBadgeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tabBadgeView));
        }
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new WalletTabItemLayoutBinding((FrameLayout) rootView, titleView, tabBadgeView);
    }
}
