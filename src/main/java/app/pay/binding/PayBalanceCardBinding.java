/*
 * Builds a typed holder for the views of the balance card layout, R.layout.pay_balance_card. The
 * inflate methods create the view tree and pass its root to bind. bind looks up 44 child views by
 * id in a fixed order, casts the root to a CardView, and passes everything to the constructor,
 * which stores each view in a public final field. A lookup that returns null ends the sequence
 * with a NullPointerException naming that id. The binding keeps no other state and exposes the
 * card root through getRoot.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.payapp.feature.pay.ui.customview.AutoTransparentIfEllipsizedTextView;
import com.pririnor.payapp.feature.pay.ui.customview.NPayBalanceTextView;
import com.pririnor.payapp.feature.pay.ui.customview.NPayCurrencySwitchView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayBalanceCardBinding implements ViewBinding {
    /**
     * Holds the card root that getRoot returns. When bind builds the binding, this is the same
     * object as cardView.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final View spacerView;

    @NonNull
    public final ConstraintLayout balanceLayout;

    /**
     * The field's class is a text view subclass from the feature's own customview package. bind
     * casts the looked-up view to it, so the layout must use that class for
     * balance_card_ellipsized_text.
     */
    @NonNull
    public final AutoTransparentIfEllipsizedTextView ellipsizedTextView;

    /**
     * primaryBalanceView, secondaryBalanceView, frameBalanceText and frameUpperBalanceText all
     * share one balance text view type. Code that mixes them up still compiles, so callers must
     * pick the field by name.
     */
    @NonNull
    public final NPayBalanceTextView primaryBalanceView;

    @NonNull
    public final ImageView refreshIcon;

    @NonNull
    public final NPayBalanceTextView secondaryBalanceView;

    /**
     * Typed as the feature's currency switch view. A plain view under balance_card_currency_switch
     * would fail bind's cast instead of being stored here.
     */
    @NonNull
    public final NPayCurrencySwitchView currencySwitch;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView cardIconView;

    @NonNull
    public final TextView noticeView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView extraLabelView;

    @NonNull
    public final ImageView chevronView;

    @NonNull
    public final TextView amountView;

    /**
     * Not looked up by id. bind fills it by casting the root, so a binding made by bind holds the
     * same CardView here and in root.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView infoIconView;

    @NonNull
    public final View bottomDivider;

    /**
     * The fields from here to pointClickArea come from camel-case ids rather than balance_card_
     * prefixed ones. Several of them are typed only as View, so callers need their own cast to
     * reach subclass methods.
     */
    @NonNull
    public final View accountClickArea;

    @NonNull
    public final ImageView allBankMaintenanceImageView;

    @NonNull
    public final View borderOfClickArea;

    @NonNull
    public final View eventTooltip;

    @NonNull
    public final View frameAccountInfo;

    /**
     * frameBalanceHiddenText is a plain TextView, unlike frameBalanceText and
     * frameUpperBalanceText next to it, which use the balance text view type.
     */
    @NonNull
    public final TextView frameBalanceHiddenText;

    @NonNull
    public final NPayBalanceTextView frameBalanceText;

    @NonNull
    public final View frameChargePoint;

    @NonNull
    public final NPayBalanceTextView frameUpperBalanceText;

    @NonNull
    public final View manualCountrySelection;

    @NonNull
    public final ImageView nPayAccountDropdownIcon;

    @NonNull
    public final TextView nPayPointChargeableAccountNameText;

    @NonNull
    public final TextView nPayPointChargeableAccountNumberText;

    @NonNull
    public final TextView nPayPointRemainTitle;

    @NonNull
    public final TextView payMoneyAccountName;

    @NonNull
    public final ImageView payMoneyIcon;

    @NonNull
    public final ImageView payPointErrorIcon;

    @NonNull
    public final View pointClickArea;

    /**
     * Parameters come in the order bind finds the views, not in the order the fields are declared.
     * Each one is stored in the field of the same name. Many share a type such as TextView or
     * ImageView, so two swapped arguments still compile but wire the wrong views.
     */
    public PayBalanceCardBinding(@NonNull CardView rootView, @NonNull View spacerView,
            @NonNull ImageView logoView, @NonNull ImageView arrowView,
            @NonNull TextView titleView, @NonNull View overlayView,
            @NonNull ImageView cardIconView, @NonNull TextView amountView,
            @NonNull NPayCurrencySwitchView currencySwitch, @NonNull ImageView refreshIcon,
            @NonNull ConstraintLayout balanceLayout, @NonNull ConstraintLayout detailLayout,
            @NonNull NPayBalanceTextView primaryBalanceView, @NonNull CardView cardView,
            @NonNull LinearLayout actionRow, @NonNull FrameLayout contentFrame,
            @NonNull NPayBalanceTextView secondaryBalanceView, @NonNull TextView labelView,
            @NonNull ImageView chevronView, @NonNull TextView subtitleView,
            @NonNull TextView footerView, @NonNull TextView noticeView,
            @NonNull TextView hintView,
            @NonNull AutoTransparentIfEllipsizedTextView ellipsizedTextView,
            @NonNull TextView extraLabelView, @NonNull ImageView badgeView,
            @NonNull ImageView infoIconView, @NonNull View bottomDivider,
            @NonNull View accountClickArea,
            @NonNull ImageView allBankMaintenanceImageView,
            @NonNull View borderOfClickArea,
            @NonNull View eventTooltip,
            @NonNull View frameAccountInfo,
            @NonNull TextView frameBalanceHiddenText,
            @NonNull NPayBalanceTextView frameBalanceText,
            @NonNull View frameChargePoint,
            @NonNull NPayBalanceTextView frameUpperBalanceText,
            @NonNull View manualCountrySelection,
            @NonNull ImageView nPayAccountDropdownIcon,
            @NonNull TextView nPayPointChargeableAccountNameText,
            @NonNull TextView nPayPointChargeableAccountNumberText,
            @NonNull TextView nPayPointRemainTitle,
            @NonNull TextView payMoneyAccountName,
            @NonNull ImageView payMoneyIcon,
            @NonNull ImageView payPointErrorIcon,
            @NonNull View pointClickArea) {
        // root and cardView are filled from separate parameters. bind passes the same object for
        // both, but a direct caller could pass different ones.
        this.root = rootView;
        this.spacerView = spacerView;
        this.balanceLayout = balanceLayout;
        this.ellipsizedTextView = ellipsizedTextView;
        this.primaryBalanceView = primaryBalanceView;
        this.refreshIcon = refreshIcon;
        this.secondaryBalanceView = secondaryBalanceView;
        this.currencySwitch = currencySwitch;
        this.detailLayout = detailLayout;
        this.hintView = hintView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
        this.footerView = footerView;
        this.overlayView = overlayView;
        this.labelView = labelView;
        this.arrowView = arrowView;
        this.logoView = logoView;
        this.actionRow = actionRow;
        this.titleView = titleView;
        this.cardIconView = cardIconView;
        this.noticeView = noticeView;
        this.contentFrame = contentFrame;
        this.extraLabelView = extraLabelView;
        this.chevronView = chevronView;
        this.amountView = amountView;
        this.cardView = cardView;
        this.infoIconView = infoIconView;
        this.bottomDivider = bottomDivider;
        this.accountClickArea = accountClickArea;
        this.allBankMaintenanceImageView = allBankMaintenanceImageView;
        this.borderOfClickArea = borderOfClickArea;
        this.eventTooltip = eventTooltip;
        this.frameAccountInfo = frameAccountInfo;
        this.frameBalanceHiddenText = frameBalanceHiddenText;
        this.frameBalanceText = frameBalanceText;
        this.frameChargePoint = frameChargePoint;
        this.frameUpperBalanceText = frameUpperBalanceText;
        this.manualCountrySelection = manualCountrySelection;
        this.nPayAccountDropdownIcon = nPayAccountDropdownIcon;
        this.nPayPointChargeableAccountNameText = nPayPointChargeableAccountNameText;
        this.nPayPointChargeableAccountNumberText = nPayPointChargeableAccountNumberText;
        this.nPayPointRemainTitle = nPayPointRemainTitle;
        this.payMoneyAccountName = payMoneyAccountName;
        this.payMoneyIcon = payMoneyIcon;
        this.payPointErrorIcon = payPointErrorIcon;
        this.pointClickArea = pointClickArea;
    }

    /**
     * Returns root, not cardView. The two differ only if the constructor was called directly with
     * different views.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static PayBalanceCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the card root, and the card is
        // left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayBalanceCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to build layout params. Attaching is left to the explicit
        // addView below, so the view is added at most once.
        View root = inflater.inflate(R.layout.pay_balance_card, parent, false);
        if (attachToParent) {
            // This runs before bind. With attachToParent true and a null parent, the call fails
            // here and no lookups happen.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CardView whose subtree contains every id looked up below. On success each
     * field is filled. On the first missing id nothing is built and the method throws.
     */
    @NonNull
    public static PayBalanceCardBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported in the exception below.
        int id;
        // The block is left by break only when ViewBindings.findChildViewById returns null. At that point id still holds
        // the id being looked up, and the message below uses it. A successful run returns inside
        // the block, so the code after it runs only on failure.
        missingId: {
            // This is the first lookup. If balance_card_spacer is absent, the exception names that
            // id and none of the remaining lookups run.
            id = R.id.balance_card_spacer;
            View spacerView = ViewBindings.findChildViewById(rootView, id);
            if (spacerView == null) {
                break missingId;
            }

            id = R.id.balance_card_logo;
            // The cast applies to whatever view carries this id. A view of another class under
            // balance_card_logo raises ClassCastException rather than the missing-view exception.
            ImageView logoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.balance_card_arrow;
            ImageView arrowView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = R.id.balance_card_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.balance_card_overlay;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.balance_card_icon;
            ImageView cardIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardIconView == null) {
                break missingId;
            }

            id = R.id.balance_card_amount;
            TextView amountView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = R.id.balance_card_currency_switch;
            // The cast needs the layout to declare the custom currency switch class for this id. A
            // matching id on a different view class fails at the cast, not at the null check.
            NPayCurrencySwitchView currencySwitch = (NPayCurrencySwitchView) ViewBindings.findChildViewById(rootView, id);
            if (currencySwitch == null) {
                break missingId;
            }

            id = R.id.balance_card_refresh;
            ImageView refreshIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (refreshIcon == null) {
                break missingId;
            }

            id = R.id.balance_card_balance_layout;
            ConstraintLayout balanceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (balanceLayout == null) {
                break missingId;
            }

            id = R.id.balance_card_detail_layout;
            ConstraintLayout detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.balance_card_primary_balance;
            // This is the twelfth and last lookup before the root cast. All of the first twelve
            // ids must be present before the root type is checked.
            NPayBalanceTextView primaryBalanceView = (NPayBalanceTextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryBalanceView == null) {
                break missingId;
            }

            // Taken from the root by cast, not by lookup, so it can't reach the break. A root that
            // is not a CardView throws ClassCastException here, after the first twelve lookups
            // have passed.
            CardView cardView = (CardView) rootView;

            // Lookups resume after the root cast. An id missing from here on is reported only when
            // the root really is a CardView.
            id = R.id.balance_card_action_row;
            LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.balance_card_content_frame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.balance_card_secondary_balance;
            NPayBalanceTextView secondaryBalanceView = (NPayBalanceTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryBalanceView == null) {
                break missingId;
            }

            id = R.id.balance_card_label;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.balance_card_chevron;
            ImageView chevronView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chevronView == null) {
                break missingId;
            }

            id = R.id.balance_card_subtitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.balance_card_footer;
            TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.balance_card_notice;
            TextView noticeView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noticeView == null) {
                break missingId;
            }

            id = R.id.balance_card_hint;
            TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.balance_card_ellipsized_text;
            // Same rule as the other custom types: the view under balance_card_ellipsized_text
            // must be of the auto-transparent text view class, or the cast throws.
            AutoTransparentIfEllipsizedTextView ellipsizedTextView =
                    (AutoTransparentIfEllipsizedTextView) ViewBindings.findChildViewById(rootView, id);
            if (ellipsizedTextView == null) {
                break missingId;
            }

            id = R.id.balance_card_extra_label;
            TextView extraLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extraLabelView == null) {
                break missingId;
            }

            id = R.id.balance_card_badge;
            ImageView badgeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.balance_card_info_icon;
            ImageView infoIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (infoIconView == null) {
                break missingId;
            }

            id = R.id.balance_card_bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The camel-case ids start here. A missing accountClickArea, for example, gives a
            // message ending in id/accountClickArea.
            id = R.id.accountClickArea;
            View accountClickArea = ViewBindings.findChildViewById(rootView, id);
            if (accountClickArea == null) {
                break missingId;
            }

            id = R.id.allBankMaintenanceImageView;
            ImageView allBankMaintenanceImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (allBankMaintenanceImageView == null) {
                break missingId;
            }

            id = R.id.borderOfClickArea;
            View borderOfClickArea = ViewBindings.findChildViewById(rootView, id);
            if (borderOfClickArea == null) {
                break missingId;
            }

            id = R.id.eventTooltip;
            View eventTooltip = ViewBindings.findChildViewById(rootView, id);
            if (eventTooltip == null) {
                break missingId;
            }

            id = R.id.frameAccountInfo;
            View frameAccountInfo = ViewBindings.findChildViewById(rootView, id);
            if (frameAccountInfo == null) {
                break missingId;
            }

            id = R.id.frameBalanceHiddenText;
            TextView frameBalanceHiddenText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (frameBalanceHiddenText == null) {
                break missingId;
            }

            id = R.id.frameBalanceText;
            // frameBalanceText and frameUpperBalanceText are cast to the balance text view type.
            // frameBalanceHiddenText just above is only a TextView, so the layout may use a plain
            // text view there.
            NPayBalanceTextView frameBalanceText = (NPayBalanceTextView) ViewBindings.findChildViewById(rootView, id);
            if (frameBalanceText == null) {
                break missingId;
            }

            id = R.id.frameChargePoint;
            View frameChargePoint = ViewBindings.findChildViewById(rootView, id);
            if (frameChargePoint == null) {
                break missingId;
            }

            id = R.id.frameUpperBalanceText;
            NPayBalanceTextView frameUpperBalanceText = (NPayBalanceTextView) ViewBindings.findChildViewById(rootView, id);
            if (frameUpperBalanceText == null) {
                break missingId;
            }

            id = R.id.manualCountrySelection;
            View manualCountrySelection = ViewBindings.findChildViewById(rootView, id);
            if (manualCountrySelection == null) {
                break missingId;
            }

            id = R.id.nPayAccountDropdownIcon;
            ImageView nPayAccountDropdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nPayAccountDropdownIcon == null) {
                break missingId;
            }

            id = R.id.nPayPointChargeableAccountNameText;
            TextView nPayPointChargeableAccountNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nPayPointChargeableAccountNameText == null) {
                break missingId;
            }

            id = R.id.nPayPointChargeableAccountNumberText;
            TextView nPayPointChargeableAccountNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nPayPointChargeableAccountNumberText == null) {
                break missingId;
            }

            id = R.id.nPayPointRemainTitle;
            TextView nPayPointRemainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nPayPointRemainTitle == null) {
                break missingId;
            }

            id = R.id.payMoneyAccountName;
            TextView payMoneyAccountName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (payMoneyAccountName == null) {
                break missingId;
            }

            id = R.id.payMoneyIcon;
            ImageView payMoneyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (payMoneyIcon == null) {
                break missingId;
            }

            id = R.id.payPointErrorIcon;
            ImageView payPointErrorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (payPointErrorIcon == null) {
                break missingId;
            }

            // This is the 44th and last lookup. Getting past this check means every required id
            // resolved.
            id = R.id.pointClickArea;
            View pointClickArea = ViewBindings.findChildViewById(rootView, id);
            if (pointClickArea == null) {
                break missingId;
            }

            // The root is cast to CardView again here, giving the same object already held in
            // cardView. Arguments follow the constructor's parameter order, not the field order.
            return new PayBalanceCardBinding((CardView) rootView, spacerView, logoView, arrowView,
                    titleView, overlayView, cardIconView, amountView, currencySwitch, refreshIcon,
                    balanceLayout, detailLayout, primaryBalanceView, cardView, actionRow,
                    contentFrame, secondaryBalanceView, labelView, chevronView, subtitleView,
                    footerView, noticeView, hintView, ellipsizedTextView, extraLabelView,
                    badgeView, infoIconView, bottomDivider, 
                    accountClickArea, allBankMaintenanceImageView, borderOfClickArea, eventTooltip, 
                    frameAccountInfo, frameBalanceHiddenText, frameBalanceText, frameChargePoint, 
                    frameUpperBalanceText, manualCountrySelection, nPayAccountDropdownIcon, nPayPointChargeableAccountNameText, 
                    nPayPointChargeableAccountNumberText, nPayPointRemainTitle, payMoneyAccountName, payMoneyIcon, 
                    payPointErrorIcon, pointClickArea);
        }
        // Reached only through a break. getResourceName turns the int id into a package:type/entry
        // string; a missing title, for example, ends in id/balance_card_title.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked exception. Neither bind nor the inflate methods declare it, so a
        // layout lacking a required id fails at the call site.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
