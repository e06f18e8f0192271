/*
 * Binds the screen layout, a ConstraintLayout root with fifteen required child views: buttons,
 * nested ConstraintLayouts, a RecyclerView, text views, an image, a divider, a header and two
 * LottieAnimationViews. bind looks each one up by id in a fixed order inside a labeled block and
 * leaves at the first absent view, keeping its id for the error message. Otherwise it passes all
 * fifteen by position to the constructor. inflate and inflateInto inflate R.layout.screen and hand
 * its root to bind, so both paths that create a binding from a layout run the same checks.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.design.button.WelriTecBoxButton;
import com.pririnor.welritec.design.header.WelriTecHeaderView;

import app.welritec.res.ResourceIds;
import com.pririnor.payapp.R;

public final class ScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WelriTecBoxButton actionButton;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final WelriTecTextView bannerText;

    @NonNull
    public final WelriTecBoxButton button;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Typed as plain View, so a widget of any class can carry id screenDivider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final WelriTecHeaderView headerView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final WelriTecTextView message;

    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final LottieAnimationView successAnimation;

    @NonNull
    public final WelriTecTextView subtitle;

    @NonNull
    public final WelriTecTextView title;

    /**
     * Arguments are positional in lookup order. Several share a type: two WelriTecBoxButtons, three
     * ConstraintLayouts, four WelriTecTextViews and two LottieAnimationViews, so swapping two of a
     * kind compiles and binds the wrong view.
     */
    public ScreenBinding(@NonNull ConstraintLayout root, @NonNull WelriTecBoxButton button,
                         @NonNull ConstraintLayout panel, @NonNull ConstraintLayout container,
                         @NonNull RecyclerView list, @NonNull WelriTecTextView title,
                         @NonNull ImageView image, @NonNull ConstraintLayout bottomBar,
                         @NonNull WelriTecTextView bannerText, @NonNull View divider,
                         @NonNull WelriTecTextView subtitle, @NonNull WelriTecHeaderView headerView,
                         @NonNull LottieAnimationView loadingAnimation,
                         @NonNull LottieAnimationView successAnimation,
                         @NonNull WelriTecTextView message, @NonNull WelriTecBoxButton actionButton) {
        // These assignments run in a different order from the parameters, which has no effect.
        // Each field must still take the parameter of the same name, because most of the types
        // repeat.
        this.root = root;
        this.actionButton = actionButton;
        this.bottomBar = bottomBar;
        this.bannerText = bannerText;
        this.button = button;
        this.container = container;
        this.divider = divider;
        this.headerView = headerView;
        this.image = image;
        this.loadingAnimation = loadingAnimation;
        this.list = list;
        this.message = message;
        this.panel = panel;
        this.successAnimation = successAnimation;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull public static ScreenBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that, on an early break, it names the view just
        // found absent.
        int id;
        missingId: {
            // Example: if screenTitle and screenMessage are both absent, the lookups stop at
            // screenTitle, the fifth id tried, and the later ids are never queried.
            id = R.id.screenButton;
            WelriTecBoxButton button = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // panel, container and bottomBar are each found by their own id anywhere under the
            // root, so nesting among them does not affect binding.
            id = R.id.screenPanel;
            ConstraintLayout panel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.screenContainer;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.screenList;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.screenTitle;
            WelriTecTextView title = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.screenImage;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.screenBottomBar;
            ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.screenBannerText;
            WelriTecTextView bannerText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (bannerText == null) {
                break missingId;
            }

            id = R.id.screenDivider;
            // No cast here, so a null check is the only requirement for the divider.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.screenSubtitle;
            WelriTecTextView subtitle = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.screenHeader;
            WelriTecHeaderView headerView = (WelriTecHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.screenLoadingAnimation;
            // The two LottieAnimationViews are resolved by separate ids; swapping these two
            // lookups would change which id a double failure reports.
            LottieAnimationView loadingAnimation =
                    (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.screenSuccessAnimation;
            LottieAnimationView successAnimation =
                    (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (successAnimation == null) {
                break missingId;
            }

            id = R.id.screenMessage;
            WelriTecTextView message = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.screenActionButton;
            WelriTecBoxButton actionButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The sixteen arguments must follow the constructor's lookup-order signature. The root
            // cast ties the root type to the layout and throws ClassCastException for any other
            // root class.
            return new ScreenBinding((ConstraintLayout) rootView, button, panel, container, list,
                    title, image, bottomBar, bannerText, divider, subtitle, headerView,
                    loadingAnimation, successAnimation, message, actionButton);
        }
        // Reached only through a break, so id is always the id of the failed lookup, never one
        // that was not tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent layout params; the
        // caller decides where it goes.
        return inflateInto(inflater, null, false);
    }

    @NonNull public static ScreenBinding inflateInto(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false gives the root layout params generated by the
        // parent and keeps the return value as the screen root, which bind requires.
        View root = inflater.inflate(R.layout.screen, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root stored at binding time; the binding never replaces it.
     */
    @NonNull @Override public ConstraintLayout getRoot() { return root; }
}
