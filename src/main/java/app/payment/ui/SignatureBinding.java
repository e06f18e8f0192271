/*
 * Exposes the views of a ConstraintLayout-rooted layout built around a
 * WelriTecPaymentsSignatureView: an icon, a green rounded save button, two text views and the
 * signature view itself. inflate produces the tree and passes it to bind. bind searches for five
 * ids in order and either returns a populated binding or throws naming the first missing id. The
 * binding holds references only and adds no listeners, so wiring the button to the signature view
 * is up to the caller.
 */
package app.payment.ui;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import appconfig.R;

import com.pririnor.welritec.payments.core.signature.WelriTecPaymentsSignatureView;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRoundedRectGreenButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.layout_h5_signature_v2.
 */
public final class SignatureBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView icon;
    @NonNull public final WelriTecPaymentsRoundedRectGreenButton button;
    @NonNull public final TextView title;
    @NonNull public final WelriTecPaymentsSignatureView signature;
    /**
     * Bound to the view with id signature_bottom_text, not to an id named amount.
     */
    @NonNull public final TextView amount;

    public SignatureBinding(@NonNull ConstraintLayout root,
                            @NonNull ImageView icon,
                            @NonNull WelriTecPaymentsRoundedRectGreenButton button,
                            @NonNull TextView title,
                            @NonNull WelriTecPaymentsSignatureView signature,
                            @NonNull TextView amount) {
        this.root = root;
        this.icon = icon;
        this.button = button;
        this.title = title;
        this.signature = signature;
        this.amount = amount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SignatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignatureBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Passing attachToRoot false keeps the returned view as the layout root that bind casts.
        // The parent only provides layout params, and attaching needs it to be non-null.
        View root = inflater.inflate(R.layout.layout_h5_signature_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignatureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.signature_save_button;
            WelriTecPaymentsRoundedRectGreenButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.signature_view_text;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.signature_view;
            // The view under signature_view must be a WelriTecPaymentsSignatureView, since the
            // generic result is cast on assignment.
            WelriTecPaymentsSignatureView signature = ViewBindings.findChildViewById(rootView, id);
            if (signature == null) {
                break missingId;
            }

            id = R.id.signature_bottom_text;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            // Only reached once all five lookups have succeeded.
            return new SignatureBinding((ConstraintLayout) rootView, icon, button, title, signature,
                    amount);
        }
        // id still holds the failing lookup's id; for example, a layout lacking signature_view
        // gives a message ending in that id's resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
