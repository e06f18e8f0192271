/*
 * Gives typed access to the payment_history layout: a ConstraintLayout root with seventeen
 * required children. These include three ComposeView hosts, a ConstraintLayout Barrier, a Lottie
 * loading animation, a page navigation view, a scroll-controlled RecyclerView, a search option
 * header and footer views. The inflate methods create the layout and forward it to bind, and bind
 * can also take a view inflated elsewhere. bind resolves each child by id in a fixed order and
 * only builds the binding when every lookup succeeds. Otherwise it throws with the resource name
 * of the first id that was not found.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.common.app.recyclerview.ScrollControlledRecyclerView;
import com.pririnor.payapp.feature.pay.ui.history.header.SearchOptionHeaderView;
import com.pririnor.payapp.feature.pay.ui.history.pagenavigation.PaymentHistoryPageNavigationView;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.design.button.WelriTecBoxButton;

/**
 * View binding for the payment history layout.
 */
public final class PaymentHistoryBinding implements ViewBinding {
    /**
     * Not looked up by id: bind takes it from the view it is given, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The three ComposeView fields are only held here. The binding never sets their content.
     */
    @NonNull
    public final ComposeView headerCompose;
    @NonNull
    public final WelriTecTextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final WelriTecTextView subtitleText;
    /**
     * A ConstraintLayout helper, not a visible widget. It still has an id in the layout, so bind
     * finds and requires it like any other child.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final PaymentHistoryPageNavigationView pageNavigation;
    /**
     * Typed as ScrollControlledRecyclerView, so a plain RecyclerView under history_list fails the
     * lookup's cast with ClassCastException instead of binding.
     */
    @NonNull
    public final ScrollControlledRecyclerView historyList;
    @NonNull
    public final WelriTecTextView emptyText;
    @NonNull
    public final ComposeView filterCompose;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final WelriTecTextView footerText;
    /**
     * Resolved from the action_button id name that PayResultBinding also uses. Lookups are limited
     * to the root passed to bind, so only this layout's button is found.
     */
    @NonNull
    public final WelriTecBoxButton actionButton;
    @NonNull
    public final SearchOptionHeaderView searchHeader;
    /**
     * Declared as a plain View, so whatever view class the layout uses for history_divider_view is
     * accepted without a cast failure.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final ComposeView bottomCompose;

    /**
     * Stores all eighteen views in final fields without checking them. bind only calls this after
     * confirming every child exists.
     */
    public PaymentHistoryBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ComposeView headerCompose,
        @NonNull WelriTecTextView titleText,
        @NonNull ConstraintLayout contentLayout,
        @NonNull WelriTecTextView subtitleText,
        @NonNull Barrier barrier,
        @NonNull LottieAnimationView loadingAnimation,
        @NonNull PaymentHistoryPageNavigationView pageNavigation,
        @NonNull ScrollControlledRecyclerView historyList,
        @NonNull WelriTecTextView emptyText,
        @NonNull ComposeView filterCompose,
        @NonNull ImageView iconImage,
        @NonNull ConstraintLayout footerLayout,
        @NonNull WelriTecTextView footerText,
        @NonNull WelriTecBoxButton actionButton,
        @NonNull SearchOptionHeaderView searchHeader,
        @NonNull View dividerView,
        @NonNull ComposeView bottomCompose
    ) {
        this.rootLayout = rootLayout;
        this.headerCompose = headerCompose;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.barrier = barrier;
        this.loadingAnimation = loadingAnimation;
        this.pageNavigation = pageNavigation;
        this.historyList = historyList;
        this.emptyText = emptyText;
        this.filterCompose = filterCompose;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.searchHeader = searchHeader;
        this.dividerView = dividerView;
        this.bottomCompose = bottomCompose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root as a ConstraintLayout, narrowing the View return type that the
        // ViewBinding interface declares.
        return rootLayout;
    }

    @NonNull
    public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container supplies layout params and the root is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentHistoryBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is fixed to false so that the returned view is always the layout root.
        // Attaching, if asked for, is done by the addView that follows.
        View view = inflater.inflate(R.layout.payment_history, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // Whichever inflate path is taken, the view goes through bind, so a layout missing a
        // required child fails here and not later when a field is used.
        return bind(view);
    }

    @NonNull
    public static PaymentHistoryBinding bind(@NonNull View rootView) {
        // id keeps the id of the lookup in progress. If any lookup returns null, control drops out
        // of every nested if with id still naming that view, and the throw below uses it.
        int id;
        id = R.id.history_header_compose;
        ComposeView headerCompose = ViewBindings.findChildViewById(rootView, id);
        if (headerCompose != null) {
            id = R.id.history_title_text;
            WelriTecTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.history_content_layout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.history_subtitle_text;
                    WelriTecTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        // The Barrier is found the same way as the other views because it is a
                        // View subclass.
                        id = R.id.history_barrier;
                        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
                        if (barrier != null) {
                            id = R.id.history_loading_animation;
                            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
                            if (loadingAnimation != null) {
                                id = R.id.history_page_navigation;
                                // Each typed lookup casts on assignment. A view with the matching
                                // id but another class throws ClassCastException rather than
                                // returning null, so the missing-view message only covers absent
                                // ids.
                                PaymentHistoryPageNavigationView pageNavigation =
                                    ViewBindings.findChildViewById(rootView, id);
                                if (pageNavigation != null) {
                                    id = R.id.history_list;
                                    ScrollControlledRecyclerView historyList =
                                        ViewBindings.findChildViewById(rootView, id);
                                    if (historyList != null) {
                                        id = R.id.history_empty_text;
                                        WelriTecTextView emptyText = ViewBindings.findChildViewById(rootView, id);
                                        if (emptyText != null) {
                                            id = R.id.history_filter_compose;
                                            ComposeView filterCompose = ViewBindings.findChildViewById(rootView, id);
                                            if (filterCompose != null) {
                                                id = R.id.history_icon_image;
                                                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                                if (iconImage != null) {
                                                    id = R.id.history_footer_layout;
                                                    ConstraintLayout footerLayout =
                                                        ViewBindings.findChildViewById(rootView, id);
                                                    if (footerLayout != null) {
                                                        id = R.id.history_footer_text;
                                                        WelriTecTextView footerText =
                                                            ViewBindings.findChildViewById(rootView, id);
                                                        if (footerText != null) {
                                                            // The shared action_button id is resolved only
                                                            // within this rootView, matching the button in this
                                                            // layout.
                                                            id = R.id.action_button;
                                                            WelriTecBoxButton actionButton =
                                                                ViewBindings.findChildViewById(rootView, id);
                                                            if (actionButton != null) {
                                                                id = R.id.history_search_header;
                                                                SearchOptionHeaderView searchHeader =
                                                                    ViewBindings.findChildViewById(rootView, id);
                                                                if (searchHeader != null) {
                                                                    id = R.id.history_divider_view;
                                                                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (dividerView != null) {
                                                                        // The last of the seventeen child lookups. Only when
                                                                        // it succeeds is the binding constructed.
                                                                        id = R.id.history_bottom_compose;
                                                                        ComposeView bottomCompose =
                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                        if (bottomCompose != null) {
                                                                            // Arguments follow the constructor's parameter
                                                                            // order, which matches the order of the lookups. The
                                                                            // cast throws ClassCastException if the layout root
                                                                            // is not a ConstraintLayout.
                                                                            return new PaymentHistoryBinding(
                                                                                (ConstraintLayout) rootView,
                                                                                headerCompose,
                                                                                titleText,
                                                                                contentLayout,
                                                                                subtitleText,
                                                                                barrier,
                                                                                loadingAnimation,
                                                                                pageNavigation,
                                                                                historyList,
                                                                                emptyText,
                                                                                filterCompose,
                                                                                iconImage,
                                                                                footerLayout,
                                                                                footerText,
                                                                                actionButton,
                                                                                searchHeader,
                                                                                dividerView,
                                                                                bottomCompose
                                                                            );
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if every lookup up to history_filter_compose succeeds but history_icon_image is
        // missing, id holds that id. getResourceName turns it into a package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so neither bind nor either inflate method needs to declare it. It is thrown
        // before any field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
