/*
 * Binds the payment_form layout, which has eleven required children under a ConstraintLayout root,
 * including an EditText, a WelriTecPaymentsRoundedRectGreenButton and a ConstraintLayout Barrier.
 * inflate and inflateWithParent create the root and pass it to bind. bind resolves each child by
 * ID in a fixed order and hands all of them to the constructor, or throws a NullPointerException
 * naming the first ID not found. The constructor is the only place fields are set, so the mapping
 * from layout ID to field depends on both bind's lookups and the constructor's assignments.
 */
package app.ui.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRoundedRectGreenButton;

import payments.transport.res.R2;
import payments.transport.res.R;

/**
 * Exposes each child as a public final non-null field. Fields are filled from these IDs:
 * amountEditText from amountInput, chargeMaxLimitGuideView from paymentSubtitle,
 * chargeMinLimitGuideView from paymentDescription, editTextClearView from paymentIcon,
 * contentLayout from paymentContent, contentBarrier from paymentBarrier, noticeText from
 * paymentNotice and legalText from paymentLegal.
 */
public final class PaymentFormBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final EditText amountEditText;

    @NonNull public final TextView footerText;

    @NonNull public final WelriTecPaymentsRoundedRectGreenButton payButton;

    @NonNull public final TextView chargeMaxLimitGuideView;

    @NonNull public final TextView chargeMinLimitGuideView;

    @NonNull public final ImageView editTextClearView;

    @NonNull public final ConstraintLayout contentLayout;

    /**
     * Barrier is a ConstraintLayout helper View, so it is looked up and held like any other child.
     */
    @NonNull public final Barrier contentBarrier;

    @NonNull public final TextView titleText;

    @NonNull public final TextView noticeText;

    @NonNull public final TextView legalText;

    /**
     * Parameters arrive in bind's lookup order, which differs from the field declaration order.
     */
    public PaymentFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText amountEditText,
            @NonNull TextView titleText,
            @NonNull WelriTecPaymentsRoundedRectGreenButton payButton,
            @NonNull TextView chargeMaxLimitGuideView,
            @NonNull TextView chargeMinLimitGuideView,
            @NonNull ImageView editTextClearView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Barrier contentBarrier,
            @NonNull TextView footerText,
            @NonNull TextView noticeText,
            @NonNull TextView legalText) {
        this.rootView = rootView;
        this.amountEditText = amountEditText;
        // This field receives the titleText parameter, which bind fills from R.id.footerText.
        // Together with the titleText assignment below, this means the footerText field holds the
        // footerText view and the titleText field holds the paymentTitle view.
        this.footerText = titleText;
        this.payButton = payButton;
        this.chargeMaxLimitGuideView = chargeMaxLimitGuideView;
        this.chargeMinLimitGuideView = chargeMinLimitGuideView;
        this.editTextClearView = editTextClearView;
        this.contentLayout = contentLayout;
        this.contentBarrier = contentBarrier;
        this.titleText = footerText;
        this.noticeText = noticeText;
        this.legalText = legalText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PaymentFormBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the form's own root; addView attaches
        // it only when requested.
        View root = inflater.inflate(R.layout.payment_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentFormBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // id tracks the lookup in progress, so a break reports exactly the first absent view; e.g.
        // if paymentBarrier and paymentLegal are both absent, seven views resolve first and
        // paymentBarrier is named.
        missingId: {
            id = R.id.amountInput;
            EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
            if (amountEditText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.payButton;
            // The lookup is typed to the custom button class, so a plain Button with this ID fails
            // the cast instead of returning null.
            WelriTecPaymentsRoundedRectGreenButton payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.paymentSubtitle;
            TextView chargeMaxLimitGuideView = ViewBindings.findChildViewById(rootView, id);
            if (chargeMaxLimitGuideView == null) {
                break missingId;
            }

            id = R.id.paymentDescription;
            TextView chargeMinLimitGuideView = ViewBindings.findChildViewById(rootView, id);
            if (chargeMinLimitGuideView == null) {
                break missingId;
            }

            id = R.id.paymentIcon;
            ImageView editTextClearView = ViewBindings.findChildViewById(rootView, id);
            if (editTextClearView == null) {
                break missingId;
            }

            id = R.id.paymentContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.paymentBarrier;
            Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
            if (contentBarrier == null) {
                break missingId;
            }

            id = R.id.paymentTitle;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.paymentNotice;
            TextView noticeText = ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            id = R.id.paymentLegal;
            TextView legalText = ViewBindings.findChildViewById(rootView, id);
            if (legalText == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list exactly; several
            // parameters share the TextView type, so a reordering compiles but wires views to the
            // wrong fields.
            return new PaymentFormBinding((ConstraintLayout) rootView, amountEditText, titleText,
                    payButton, chargeMaxLimitGuideView, chargeMinLimitGuideView, editTextClearView, contentLayout,
                    contentBarrier, footerText, noticeText, legalText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
