/*
 * Binds the pay-balance layout: inflate builds the tree from its layout resource, then bind finds
 * nineteen descendant views by id. bind passes them, with the FrameLayout root, to the
 * constructor, which stores them under field names that differ from the ids. For example, the view
 * with id action_text ends up in bankErrorBadge and the one with id second_separator in
 * installmentUnavailableView. Because ids and field names do not match, the constructor's
 * assignments are the only record of which view each field holds. Any missing id ends binding with
 * a NullPointerException naming the first absent view in lookup order.
 */
package app.payment.ui;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appconfig.R;
import com.pririnor.welritec.design.WelriTecTextView;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsNPayBalanceTextView;

public final class PayBalanceLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final View topDivider;

    @NonNull
    public final WelriTecTextView bankErrorBadge;

    @NonNull
    public final WelriTecTextView bankAccountTextTitle;

    @NonNull
    public final WelriTecTextView bankAccountText;

    @NonNull
    public final ImageView bankLeftArrowImage;

    @NonNull
    public final WelriTecTextView benefitBannerText;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View firstSeparator;

    @NonNull
    public final WelriTecTextView estimatedPointText;

    /**
     * Filled from the left_container LinearLayout, while bankAccountClickArea takes
     * right_container.
     */
    @NonNull
    public final LinearLayout nPayBalanceClickArea;

    @NonNull
    public final ConstraintLayout estimatedPointView;

    @NonNull
    public final LinearLayout bankAccountClickArea;

    @NonNull
    public final WelriTecTextView subtitleText;

    /**
     * Declared as a plain View and filled from second_separator, so only View methods are
     * available on it without a cast.
     */
    @NonNull
    public final View installmentUnavailableView;

    @NonNull
    public final WelriTecPaymentsNPayBalanceTextView balanceBar;

    @NonNull
    public final ImageView payMoneyBankLogo;

    @NonNull
    public final CardView pointCardContainer;

    @NonNull
    public final WelriTecTextView headingText;

    /**
     * The parameter order must match the call at the end of bind. Runs of same-typed parameters,
     * such as the WelriTecTextViews and the plain Views, can be swapped without a compile error,
     * which binds the wrong views silently.
     */
    public PayBalanceLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstIcon,
            @NonNull View topDivider, @NonNull WelriTecTextView actionText,
            @NonNull WelriTecTextView amountText, @NonNull WelriTecTextView balanceText,
            @NonNull ImageView arrowImage, @NonNull WelriTecTextView descriptionText,
            @NonNull View bottomDivider, @NonNull View firstSeparator,
            @NonNull WelriTecTextView captionText, @NonNull LinearLayout leftContainer,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout rightContainer,
            @NonNull WelriTecTextView subtitleText, @NonNull View secondSeparator,
            @NonNull WelriTecPaymentsNPayBalanceTextView balanceView, @NonNull ImageView logoImage,
            @NonNull CardView cardView, @NonNull WelriTecTextView headingText) {
        this.root = rootView;
        this.alertIcon = firstIcon;
        this.topDivider = topDivider;
        this.bankErrorBadge = actionText;
        this.bankAccountTextTitle = amountText;
        this.bankAccountText = balanceText;
        this.bankLeftArrowImage = arrowImage;
        this.benefitBannerText = descriptionText;
        this.bottomDivider = bottomDivider;
        this.firstSeparator = firstSeparator;
        this.estimatedPointText = captionText;
        this.nPayBalanceClickArea = leftContainer;
        this.estimatedPointView = contentLayout;
        this.bankAccountClickArea = rightContainer;
        this.subtitleText = subtitleText;
        this.installmentUnavailableView = secondSeparator;
        this.balanceBar = balanceView;
        this.payMoneyBankLogo = logoImage;
        this.pointCardContainer = cardView;
        this.headingText = headingText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PayBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes no parent, so layout params declared on the layout root are
        // not applied and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind always receives the inflated root itself. When the
        // inflater attaches, it returns the parent instead, and bind would then search and cast
        // the wrong view; attaching is done by addView below.
        View root = inflater.inflate(R.layout.v2_layout_pay_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayBalanceLayoutBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. The labeled block leaves through break at the first null,
        // with id still naming that view.
        int id;
        missingId: {
            id = R.id.first_icon;
            // Nineteen lookups follow in a fixed order, and the order decides which id is reported
            // when several are missing. For example, if both top_divider and heading_text are
            // absent, the message names top_divider, because the search stops at the second
            // lookup.
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.action_text;
            WelriTecTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.amount_text;
            WelriTecTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.balance_text;
            WelriTecTextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.arrow_image;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.description_text;
            WelriTecTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.first_separator;
            View firstSeparator = ViewBindings.findChildViewById(rootView, id);
            if (firstSeparator == null) {
                break missingId;
            }

            id = R.id.caption_text;
            WelriTecTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.left_container;
            LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.right_container;
            LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            WelriTecTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.second_separator;
            View secondSeparator = ViewBindings.findChildViewById(rootView, id);
            if (secondSeparator == null) {
                break missingId;
            }

            id = R.id.balance_view;
            // The generic lookup is checked against the declared custom type. Another view class
            // at balance_view causes a ClassCastException here, not the missing-view error.
            WelriTecPaymentsNPayBalanceTextView balanceView = ViewBindings.findChildViewById(rootView, id);
            if (balanceView == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.heading_text;
            WelriTecTextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }

            // Arguments are passed in constructor order. The root is cast to FrameLayout, so
            // binding a root of another class throws ClassCastException only after all nineteen
            // lookups succeed.
            return new PayBalanceLayoutBinding((FrameLayout) rootView, firstIcon, topDivider,
                    actionText, amountText, balanceText, arrowImage, descriptionText, bottomDivider,
                    firstSeparator, captionText, leftContainer, contentLayout, rightContainer,
                    subtitleText, secondSeparator, balanceView, logoImage, cardView, headingText);
        }
        // getResourceName gives the package-qualified name of the missing id, which is appended to
        // a fixed prefix for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
