/*
 * Binds the included_item view tree to four typed child fields under a ConstraintLayout root.
 * inflate creates the view without attaching it, adds it to the parent when asked, and passes it
 * to bind, which finds each child by id and refuses to build a binding if any is absent.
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

import app.payment.R;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRoundedRectGreenButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludedItemBinding implements ViewBinding  {

@NonNull public final ConstraintLayout root;
/**
 * Field names differ from the ids they come from: title is R.id.labelText, errorImage is
 * R.id.iconImage, desc is R.id.amountText and mpmErrorButton is R.id.itemPayButton.
 */
@NonNull public final TextView title;
@NonNull public final ImageView errorImage;
@NonNull public final TextView desc;
@NonNull public final WelriTecPaymentsRoundedRectGreenButton mpmErrorButton;

/**
 * Arguments come in the same order bind finds them and are stored under the differently named
 * fields.
 */
public IncludedItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText,
@NonNull ImageView iconImage, @NonNull TextView amountText,
@NonNull WelriTecPaymentsRoundedRectGreenButton payButton) {
        this.root = rootView;
        this.title = labelText;
        this.errorImage = iconImage;
        this.desc = amountText;
        this.mpmErrorButton = payButton;
        }

        @Override
        @NonNull
        public ConstraintLayout getRoot() {
        return root;
        }

        @NonNull
        public static IncludedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
        }

        @NonNull
        public static IncludedItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and parent null, the addView call below throws, so attaching
        // needs a real parent.
        View root = inflater.inflate(R.layout.included_item, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

        @NonNull
        public static IncludedItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by resource name.
        int id;
        // Ids are tried in the order labelText, iconImage, amountText, itemPayButton; if two are
        // missing, only the first in that order is named in the exception.
        missingId: {
        id = R.id.labelText;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
        break missingId;
        }

        id = R.id.iconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
        break missingId;
        }

        id = R.id.amountText;
        TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (amountText == null) {
        break missingId;
        }

        id = R.id.itemPayButton;
        WelriTecPaymentsRoundedRectGreenButton payButton = (WelriTecPaymentsRoundedRectGreenButton) ViewBindings.findChildViewById(rootView, id);
        if (payButton == null) {
        break missingId;
        }

        return new IncludedItemBinding((ConstraintLayout) rootView, labelText, iconImage, amountText,
        payButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
