/*
 * Binds the payment history screen: a header, a list, empty and footer areas, a loading animation
 * and an action button, plus a nested cash flow section bound through CashFlowBinding. bind looks
 * up nine children by id in a fixed order. When it reaches the section, it hands that view to
 * CashFlowBinding.bind, which checks the section's own children before the remaining history views
 * are searched. Any missing view ends in an exception naming its id, whether it is a direct child
 * or inside the section.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.design.button.WelriTecBoxButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding rather than a View. Its getRoot is the section view found by id, and the
     * section's children are reached through its fields.
     */
    @NonNull
    public final CashFlowBinding cashFlowSection;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final WelriTecTextView emptyText;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final WelriTecBoxButton actionButton;
    @NonNull
    public final WelriTecTextView footerText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final RecyclerView listView;

    /**
     * Parameters follow bind's lookup order. headerLayout, emptyLayout and footerLayout are all
     * ConstraintLayout, so swapping them compiles but wires the wrong area.
     */
    public HistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout,
            @NonNull RecyclerView listView, @NonNull CashFlowBinding cashFlowSection,
            @NonNull ConstraintLayout emptyLayout, @NonNull WelriTecTextView emptyText, @NonNull LottieAnimationView loadingAnimation,
            @NonNull ConstraintLayout footerLayout, @NonNull WelriTecTextView footerText, @NonNull WelriTecBoxButton actionButton) {
        this.rootView = rootView;
        this.cashFlowSection = cashFlowSection;
        this.loadingAnimation = loadingAnimation;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.footerText = footerText;
        this.headerLayout = headerLayout;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.history, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly;
        // inflation itself always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first view it cannot find. With the loading animation missing, the header,
     * list, section, empty layout and empty text are found, id becomes the animation id, and the
     * footer views and button are never searched.
     */
    @NonNull
    public static HistoryBinding bind(@NonNull View rootView) {
        int id;
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.history_header_layout);
        if (headerLayout == null) {
            id = R.id.history_header_layout;
        } else {
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.history_list_view);
            if (listView == null) {
                id = R.id.history_list_view;
            } else {
                // Looked up as a plain View because CashFlowBinding.bind does its own casting,
                // which requires this view to be a ConstraintLayout.
                View cashFlowContainer = ViewBindings.findChildViewById(rootView, R.id.history_cash_flow_section);
                if (cashFlowContainer == null) {
                    id = R.id.history_cash_flow_section;
                } else {
                    // This nested bind throws on its own before the empty layout is searched. If
                    // the section lacks, say, its arrow image, the message names the cash flow
                    // arrow id and no later history view is checked.
                    CashFlowBinding cashFlowSection = CashFlowBinding.bind(cashFlowContainer);
                    ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.history_empty_layout);
                    if (emptyLayout == null) {
                        id = R.id.history_empty_layout;
                    } else {
                        WelriTecTextView emptyText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, R.id.history_empty_text);
                        if (emptyText == null) {
                            id = R.id.history_empty_text;
                        } else {
                            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.history_loading_animation);
                            if (loadingAnimation == null) {
                                id = R.id.history_loading_animation;
                            } else {
                                ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.history_footer_layout);
                                if (footerLayout == null) {
                                    id = R.id.history_footer_layout;
                                } else {
                                    WelriTecTextView footerText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, R.id.history_footer_text);
                                    if (footerText == null) {
                                        id = R.id.history_footer_text;
                                    } else {
                                        WelriTecBoxButton actionButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, R.id.history_action_button);
                                        if (actionButton == null) {
                                            id = R.id.history_action_button;
                                        } else {
                                            // Built only when all nine lookups and the nested bind
                                            // succeed. The root cast here throws
                                            // ClassCastException for a root that is not a
                                            // ConstraintLayout.
                                            return new HistoryBinding((ConstraintLayout) rootView, headerLayout, listView, cashFlowSection, emptyLayout, emptyText, loadingAnimation, footerLayout, footerText, actionButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Covers only direct lookups. Failures inside the cash flow section are thrown from
        // CashFlowBinding.bind and never reach this line.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
