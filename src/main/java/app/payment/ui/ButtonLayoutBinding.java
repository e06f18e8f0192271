/*
 * Wraps the inflated button_layout view tree so callers reach its five child views through typed
 * final fields instead of repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root to bind directly.
 * bind looks up each child by id in a fixed order and builds the binding only when all five are
 * found, so a constructed instance never holds a missing view.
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

public final class ButtonLayoutBinding implements ViewBinding  {

/**
 * The layout's top view, returned by getRoot; bind casts the root it is given to this type, so a
 * root of any other type fails with ClassCastException.
 */
@NonNull public final ConstraintLayout root;
@NonNull public final WelriTecPaymentsRoundedRectGreenButton payButton;
@NonNull public final TextView titleText;
@NonNull public final TextView descriptionText;
/**
 * Filled from the view whose id is R.id.imageView, not an id named after this field.
 */
@NonNull public final ImageView iconImage;
@NonNull public final View divider;

public ButtonLayoutBinding(@NonNull ConstraintLayout rootView,
@NonNull WelriTecPaymentsRoundedRectGreenButton payButton,
@NonNull TextView titleText,
@NonNull TextView descriptionText,
@NonNull ImageView iconImage,
@NonNull View divider) {
            this.root = rootView;
            this.payButton = payButton;
            this.titleText = titleText;
            this.descriptionText = descriptionText;
            this.iconImage = iconImage;
            this.divider = divider;
            }

            @Override
            @NonNull
            public ConstraintLayout getRoot() {
            return root;
            }

            @NonNull
            public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
            // Passes no parent and asks for no attaching, so the returned root has no parent until
            // the caller adds it.
            return inflate(inflater, null, false);
            }

            @NonNull
            public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
            // Passing parent while never asking the inflater to attach lets it take layout
            // parameters from the parent; attaching is done separately just below. With
            // attachToParent true, parent must not be null.
            View root = inflater.inflate(R.layout.button_layout, parent, false);
            if (attachToParent) {
            parent.addView(root);
            }
            return bind(root);
            }

            @NonNull
            public static ButtonLayoutBinding bind(@NonNull View rootView) {
            // Looks up each required child view; the first missing one is reported by resource name.
            int id;
            // Each failed lookup breaks out of this block with id still holding the id it tried,
            // so the code after the block knows which view was missing; reaching the return means
            // all five were found.
            missingId: {
            id = R.id.payButton;
            WelriTecPaymentsRoundedRectGreenButton payButton = (WelriTecPaymentsRoundedRectGreenButton) ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
            break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
            break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
            break missingId;
            }

            id = R.id.imageView;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
            break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
            break missingId;
            }

            return new ButtonLayoutBinding((ConstraintLayout) rootView, payButton, titleText, descriptionText,
            iconImage, divider);
            }
            // getResourceName turns the numeric id into its package:id/name form for the exception
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            }
