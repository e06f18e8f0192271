/*
 * Binds the auto charge page of the transport charge screen. Its views are the balance and amount
 * text, an alert line, the charge method row with its text and number, two green buttons and a
 * terminate text button. inflate reads fragment_transport_auto_charge and passes the root to bind.
 * bind fetches all nine children in declaration order and stops with missing's
 * NullPointerException at the first absent one. Callers use the fields directly, and getRoot gives
 * the LinearLayout to place.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRoundedRectGreenButton;

/**
 * View binding of the layout fragment_transport_auto_charge, the auto charge page of the transport charge screen.
 */
public final class FragmentTransportAutoChargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView openChargeBalanceView;

    @NonNull
    public final TextView openChargeAmountView;

    @NonNull
    public final TextView alertTextView;

    /**
     * Typed as LinearLayout, so the view under charge_method_container_view must be a LinearLayout
     * or a subclass of it.
     */
    @NonNull
    public final LinearLayout chargeMethodContainerView;

    @NonNull
    public final TextView chargeMethodTextView;

    @NonNull
    public final TextView chargeMethodNumberView;

    /**
     * Both buttons use the library's rounded green button class, which the layout must declare for
     * charge_button and change_method_button.
     */
    @NonNull
    public final WelriTecPaymentsRoundedRectGreenButton chargeButton;

    @NonNull
    public final WelriTecPaymentsRoundedRectGreenButton changeMethodButton;

    @NonNull
    public final TextView terminateButton;

    /**
     * Private: instances come only from bind, once all nine views are found.
     */
    private FragmentTransportAutoChargeBinding(@NonNull LinearLayout rootView, @NonNull TextView openChargeBalanceView, @NonNull TextView openChargeAmountView, @NonNull TextView alertTextView, @NonNull LinearLayout chargeMethodContainerView, @NonNull TextView chargeMethodTextView, @NonNull TextView chargeMethodNumberView, @NonNull WelriTecPaymentsRoundedRectGreenButton chargeButton, @NonNull WelriTecPaymentsRoundedRectGreenButton changeMethodButton, @NonNull TextView terminateButton) {
        this.rootView = rootView;
        this.openChargeBalanceView = openChargeBalanceView;
        this.openChargeAmountView = openChargeAmountView;
        this.alertTextView = alertTextView;
        this.chargeMethodContainerView = chargeMethodContainerView;
        this.chargeMethodTextView = chargeMethodTextView;
        this.chargeMethodNumberView = chargeMethodNumberView;
        this.chargeButton = chargeButton;
        this.changeMethodButton = changeMethodButton;
        this.terminateButton = terminateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransportAutoChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: with no parent, the root's layout_* attributes are ignored until it is
        // added with params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransportAutoChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False keeps the inflater from adding the root; a given parent still lets it create
        // matching layout params.
        View root = inflater.inflate(R.layout.fragment_transport_auto_charge, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransportAutoChargeBinding bind(@NonNull View rootView) {
        // findChildViewById searches below the root only, so the root's own id never matches.
        TextView openChargeBalanceView = ViewBindings.findChildViewById(rootView, R.id.open_charge_balance_view);
        if (openChargeBalanceView == null) {
            throw missing(rootView, R.id.open_charge_balance_view);
        }
        TextView openChargeAmountView = ViewBindings.findChildViewById(rootView, R.id.open_charge_amount_view);
        if (openChargeAmountView == null) {
            throw missing(rootView, R.id.open_charge_amount_view);
        }
        TextView alertTextView = ViewBindings.findChildViewById(rootView, R.id.alert_text_view);
        if (alertTextView == null) {
            throw missing(rootView, R.id.alert_text_view);
        }
        // Inference casts the found view to LinearLayout at this assignment; a view of another
        // class throws ClassCastException here, not the NullPointerException below.
        LinearLayout chargeMethodContainerView = ViewBindings.findChildViewById(rootView, R.id.charge_method_container_view);
        if (chargeMethodContainerView == null) {
            throw missing(rootView, R.id.charge_method_container_view);
        }
        TextView chargeMethodTextView = ViewBindings.findChildViewById(rootView, R.id.charge_method_text_view);
        if (chargeMethodTextView == null) {
            throw missing(rootView, R.id.charge_method_text_view);
        }
        TextView chargeMethodNumberView = ViewBindings.findChildViewById(rootView, R.id.charge_method_number_view);
        if (chargeMethodNumberView == null) {
            throw missing(rootView, R.id.charge_method_number_view);
        }
        // The same inferred cast applies to the custom button type.
        WelriTecPaymentsRoundedRectGreenButton chargeButton = ViewBindings.findChildViewById(rootView, R.id.charge_button);
        if (chargeButton == null) {
            throw missing(rootView, R.id.charge_button);
        }
        WelriTecPaymentsRoundedRectGreenButton changeMethodButton = ViewBindings.findChildViewById(rootView, R.id.change_method_button);
        if (changeMethodButton == null) {
            throw missing(rootView, R.id.change_method_button);
        }
        // The last check: reaching the constructor means all nine views were found.
        TextView terminateButton = ViewBindings.findChildViewById(rootView, R.id.terminate_button);
        if (terminateButton == null) {
            throw missing(rootView, R.id.terminate_button);
        }
        // The layout's root must be a LinearLayout for this cast.
        return new FragmentTransportAutoChargeBinding((LinearLayout) rootView, openChargeBalanceView, openChargeAmountView, alertTextView, chargeMethodContainerView, chargeMethodTextView, chargeMethodNumberView, chargeButton, changeMethodButton, terminateButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Returns the exception rather than throwing it, so each caller writes throw and the
        // branch visibly ends there. The message names the id as package:type/entry.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
