/*
 * Binds the pay_overlay_blur layout: a ConstraintLayout root holding twenty child views, among
 * them text views, two WelriTecBoxButtons, a ComposeView, a FlexboxLayout and a
 * WelriTecOverlayBlurView. The inflate overloads produce the view tree and pass it to bind, which
 * finds every child by ID, one after another, in a single labeled block. The constructor is called
 * only when all twenty are found; the first missing child ends the search and surfaces as a
 * NullPointerException naming its ID. The resulting object holds final references and adds no
 * behavior beyond getRoot.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.common.widget.WelriTecOverlayBlurView;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.design.button.WelriTecBoxButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set only in the constructor, so a binding keeps pointing at the views
 * it was built with.
 */
public final class PayOverlayBlurBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final WelriTecTextView primaryText;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ImageView iconImage;

    /**
     * Declared as a plain TextView while most text fields here are WelriTecTextView, so only
     * TextView methods are reachable through this field without a cast.
     */
    @NonNull
    public final TextView captionText;

    @NonNull
    public final WelriTecBoxButton primaryButton;

    @NonNull
    public final WelriTecTextView secondaryText;

    @NonNull
    public final WelriTecBoxButton secondaryButton;

    @NonNull
    public final ImageView badgeImage;

    /**
     * A child ConstraintLayout found by overlay_content_layout, distinct from the root held in
     * rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final WelriTecTextView detailText;

    @NonNull
    public final WelriTecTextView amountText;

    @NonNull
    public final FlexboxLayout tagLayout;

    @NonNull
    public final WelriTecTextView noticeText;

    @NonNull
    public final ImageView noticeImage;

    @NonNull
    public final WelriTecTextView footerText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final WelriTecTextView summaryText;

    @NonNull
    public final WelriTecTextView totalText;

    @NonNull
    public final WelriTecOverlayBlurView blurOverlay;

    /**
     * Takes the root first, then the twenty children in the same order bind finds them. The
     * parameters are not checked here, so callers other than bind must supply real views.
     */
    public PayOverlayBlurBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout linearLayout, @NonNull WelriTecTextView primaryText,
            @NonNull ComposeView composeView, @NonNull ImageView iconImage,
            @NonNull TextView captionText, @NonNull WelriTecBoxButton primaryButton,
            @NonNull WelriTecTextView secondaryText, @NonNull WelriTecBoxButton secondaryButton,
            @NonNull ImageView badgeImage, @NonNull ConstraintLayout contentLayout,
            @NonNull WelriTecTextView detailText, @NonNull WelriTecTextView amountText,
            @NonNull FlexboxLayout tagLayout, @NonNull WelriTecTextView noticeText,
            @NonNull ImageView noticeImage, @NonNull WelriTecTextView footerText,
            @NonNull ImageView arrowImage, @NonNull WelriTecTextView summaryText,
            @NonNull WelriTecTextView totalText, @NonNull WelriTecOverlayBlurView blurOverlay) {
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.primaryText = primaryText;
        this.composeView = composeView;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.primaryButton = primaryButton;
        this.secondaryText = secondaryText;
        this.secondaryButton = secondaryButton;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.detailText = detailText;
        this.amountText = amountText;
        this.tagLayout = tagLayout;
        this.noticeText = noticeText;
        this.noticeImage = noticeImage;
        this.footerText = footerText;
        this.arrowImage = arrowImage;
        this.summaryText = summaryText;
        this.totalText = totalText;
        this.blurOverlay = blurOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, cast to ConstraintLayout.
        return rootLayout;
    }

    @NonNull
    public static PayOverlayBlurBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout parameters from the XML are not applied and the
        // view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayOverlayBlurBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so inflate returns the layout's root instead of parent.
        // parent, when given, still supplies layout params, and addView then attaches by hand,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.pay_overlay_blur, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayOverlayBlurBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the ID into id before searching, so a break leaves id pointing at the
        // view that was not found. For example, if overlay_linear_layout and overlay_primary_text
        // are found but overlay_compose_view is not, the message names overlay_compose_view and
        // the remaining seventeen lookups are skipped.
        missingId: {
            id = R.id.overlay_linear_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.overlay_primary_text;
            WelriTecTextView primaryText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            // The found view must be a ComposeView; a view of another class under this ID fails
            // the cast with ClassCastException rather than the missing-view error.
            id = R.id.overlay_compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.overlay_icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.overlay_caption_text;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The two buttons are looked up separately, under overlay_primary_button and
            // overlay_secondary_button; one missing is enough to fail the whole bind.
            id = R.id.overlay_primary_button;
            WelriTecBoxButton primaryButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.overlay_secondary_text;
            WelriTecTextView secondaryText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.overlay_secondary_button;
            WelriTecBoxButton secondaryButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.overlay_badge_image;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.overlay_content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.overlay_detail_text;
            WelriTecTextView detailText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.overlay_amount_text;
            WelriTecTextView amountText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            // A FlexboxLayout from the flexbox library. As with every other lookup, its absence
            // fails bind rather than leaving the field null.
            id = R.id.overlay_tag_layout;
            FlexboxLayout tagLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.overlay_notice_text;
            WelriTecTextView noticeText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            id = R.id.overlay_notice_image;
            ImageView noticeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (noticeImage == null) {
                break missingId;
            }

            id = R.id.overlay_footer_text;
            WelriTecTextView footerText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.overlay_arrow_image;
            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.overlay_summary_text;
            WelriTecTextView summaryText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.overlay_total_text;
            WelriTecTextView totalText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // The blur view is looked up last, so it is reported only when all nineteen other
            // children were found.
            id = R.id.overlay_blur_view;
            WelriTecOverlayBlurView blurOverlay = (WelriTecOverlayBlurView) ViewBindings.findChildViewById(rootView, id);
            if (blurOverlay == null) {
                break missingId;
            }

            // The root is cast only after all twenty children are found, so a non-ConstraintLayout
            // root is never reached while a child is still missing.
            return new PayOverlayBlurBinding((ConstraintLayout) rootView, linearLayout, primaryText,
                composeView, iconImage, captionText, primaryButton, secondaryText, secondaryButton,
                badgeImage, contentLayout, detailText, amountText, tagLayout, noticeText,
                noticeImage, footerText, arrowImage, summaryText, totalText, blurOverlay);
        }
        // Reached only through a break. getResourceName turns the int ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
