/*
 * Gives typed access to the five views of transport_payment_history_section under a
 * ConstraintLayout root: a month-picker text, a TabLayout, a divider, a NestedScrollView and a
 * ViewPager2. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each view among the root's descendants in field order and throws on the first missing id. Only
 * bind builds instances, so every public field is set once it returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.pririnor.payapp.R;

/**
 * View binding of the layout transport_payment_history_section, the history bottom sheet (month, use/charge tabs) of the transport home.
 */
public final class TransportPaymentHistorySectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonMonthPicker;

    @NonNull
    public final TabLayout historyTabView;

    /**
     * Typed as plain View, so any widget class with this id passes the lookup.
     */
    @NonNull
    public final View historyDividerView;

    @NonNull
    public final NestedScrollView nestedScrollViewPaymentHistory;

    @NonNull
    public final ViewPager2 pagerHistory;

    /**
     * Private, so the fields are set only from views bind has already checked.
     */
    private TransportPaymentHistorySectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonMonthPicker, @NonNull TabLayout historyTabView, @NonNull View historyDividerView, @NonNull NestedScrollView nestedScrollViewPaymentHistory, @NonNull ViewPager2 pagerHistory) {
        this.rootView = rootView;
        this.buttonMonthPicker = buttonMonthPicker;
        this.historyTabView = historyTabView;
        this.historyDividerView = historyDividerView;
        this.nestedScrollViewPaymentHistory = nestedScrollViewPaymentHistory;
        this.pagerHistory = pagerHistory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportPaymentHistorySectionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportPaymentHistorySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root, not parent. When
        // attachToParent is true, addView attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.transport_payment_history_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportPaymentHistorySectionBinding bind(@NonNull View rootView) {
        // findChildViewById excludes rootView itself and returns null when no descendant has the
        // id. A wrong widget class throws ClassCastException on assignment.
        TextView buttonMonthPicker = ViewBindings.findChildViewById(rootView, R.id.button_month_picker);
        if (buttonMonthPicker == null) {
            throw missing(rootView, R.id.button_month_picker);
        }
        TabLayout historyTabView = ViewBindings.findChildViewById(rootView, R.id.history_tab_view);
        if (historyTabView == null) {
            throw missing(rootView, R.id.history_tab_view);
        }
        View historyDividerView = ViewBindings.findChildViewById(rootView, R.id.history_divider_view);
        if (historyDividerView == null) {
            throw missing(rootView, R.id.history_divider_view);
        }
        // The scroll view and the pager are separate lookups, so the check does not depend on how
        // the two are nested in the layout.
        NestedScrollView nestedScrollViewPaymentHistory = ViewBindings.findChildViewById(rootView, R.id.nested_scroll_view_payment_history);
        if (nestedScrollViewPaymentHistory == null) {
            throw missing(rootView, R.id.nested_scroll_view_payment_history);
        }
        ViewPager2 pagerHistory = ViewBindings.findChildViewById(rootView, R.id.pager_history);
        if (pagerHistory == null) {
            throw missing(rootView, R.id.pager_history);
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new TransportPaymentHistorySectionBinding((ConstraintLayout) rootView, buttonMonthPicker, historyTabView, historyDividerView, nestedScrollViewPaymentHistory, pagerHistory);
    }

    /**
     * Returns rather than throws, so each call site can write throw missing(...). getResourceName
     * yields the package:type/name form.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
