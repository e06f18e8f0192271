/*
 * Binds the payment-detail layout, whose ConstraintLayout root holds layouts, icon and text views,
 * a rolling-up amount view, a RecyclerView and three WelriTecBoxButtons. bind requires thirteen
 * child views in a fixed order and passes them to the constructor. The constructor fills five more
 * fields: finishPaymentAmount as a second reference to amountView, and four views found by id
 * under the root. Both inflate overloads funnel into bind, and a binding built directly with new
 * runs the same constructor, so every instance gets those extra lookups.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.payapp.common.app.widget.CommonBoxButton;
import com.pririnor.welritec.design.button.WelriTecBoxButton;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRollingUpTextView;

public final class PaymentDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final WelriTecBoxButton actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WelriTecPaymentsRollingUpTextView amountView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final WelriTecBoxButton primaryButton;

    @NonNull
    public final WelriTecBoxButton secondaryButton;

    // The flex widget's payment-finish view reads the amount under this name, and its point
    // buttons and membership frame, looked up under the root.
    @NonNull
    public final WelriTecPaymentsRollingUpTextView finishPaymentAmount;

    @NonNull
    public final CommonBoxButton pointDrawBtn;

    @NonNull
    public final CommonBoxButton pointResultBtn;

    @NonNull
    public final CommonBoxButton confirmBtn;

    @NonNull
    public final View frameMembershipInfo;

    public PaymentDetailBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout headerLayout, @NonNull ImageView iconView,
            @NonNull WelriTecBoxButton actionButton, @NonNull TextView titleText,
            @NonNull WelriTecPaymentsRollingUpTextView amountView,
            @NonNull TextView subtitleText, @NonNull LinearLayout detailsLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull View dividerView,
            @NonNull RecyclerView itemList, @NonNull LinearLayout footerLayout,
            @NonNull WelriTecBoxButton primaryButton, @NonNull WelriTecBoxButton secondaryButton) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.amountView = amountView;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.itemList = itemList;
        this.footerLayout = footerLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        // finishPaymentAmount and amountView point to one widget, so a change made through either
        // field shows on the same view.
        this.finishPaymentAmount = amountView;
        // These four are found with root.findViewById in the constructor. bind does not require
        // them, and none is checked, so findViewById leaves a field null when no view under root,
        // root included, has that id.
        this.pointDrawBtn = root.findViewById(R.id.pointDrawBtn);
        this.pointResultBtn = root.findViewById(R.id.pointResultBtn);
        this.confirmBtn = root.findViewById(R.id.confirmBtn);
        this.frameMembershipInfo = root.findViewById(R.id.frameMembershipInfo);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root for bind and not the parent.
        // When attachToParent is true, the parent must be non-null, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.layout_payment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it holding the first missing id
        // in order. For example, with the first seven views present and no contentLayout, the
        // message names contentLayout, and later views are never searched.
        missingId: {
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.actionButton;
            WelriTecBoxButton actionButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.amountView;
            WelriTecPaymentsRollingUpTextView amountView = (WelriTecPaymentsRollingUpTextView) ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detailsLayout;
            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.dividerView;
            // dividerView is kept as a plain View, so there is no cast and a view of any type
            // under that id is accepted.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.itemList;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            WelriTecBoxButton primaryButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            WelriTecBoxButton secondaryButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. headerLayout and
            // contentLayout share a type, as do titleText and subtitleText and the three box
            // buttons, so swapping any two still compiles but binds the wrong views. The root cast
            // throws ClassCastException if the layout root is not a ConstraintLayout.
            return new PaymentDetailBinding((ConstraintLayout) rootView, headerLayout, iconView,
                    actionButton, titleText, amountView, subtitleText, detailsLayout,
                    contentLayout, dividerView, itemList, footerLayout, primaryButton,
                    secondaryButton);
        }
        // The message carries the id's package:id/name form from getResourceName, not the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
