/*
 * Binds the pay_qr_point layout to typed fields. Among them are an ExQrBottomGreenButton, an
 * NPayPointCardView, a nested ConstraintLayout, a Guideline, two Space views and three children
 * held as plain View. inflate and inflateInto inflate the layout and pass the root to bind, which
 * checks each child's presence and type before a single constructor call. The constructor only
 * copies references, so every field is final and set once.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pririnor.payapp.common.widget.ExQrBottomGreenButton;
import com.pririnor.payapp.feature.pay.ui.customview.NPayPointCardView;
import com.pririnor.payapp.feature.pay.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code PayUiResources.LayoutResources.payQrPoint} layout.
 */
public final class PayQrPointBinding implements ViewBinding {
        /**
         * The root cast from the view given to bind; containerLayout is a different
         * ConstraintLayout below it.
         */
        @NonNull
        public final ConstraintLayout rootLayout;

        @NonNull
        public final View dividerView;

        @NonNull
        public final ImageView iconView;

        /**
         * Filled from the qrButton lookup; the field name differs from both the id and the
         * constructor parameter, so a search for qrButton finds the lookup but not this field.
         */
        @NonNull
        public final ExQrBottomGreenButton confirmButton;

        /**
         * A Guideline is a View in the tree, so it is found by id like the other children and must
         * be present.
         */
        @NonNull
        public final Guideline guideline;

        @NonNull
        public final Space spacer;

        @NonNull
        public final TextView titleText;

        @NonNull
        public final ImageView iconTwo;

        @NonNull
        public final TextView subtitleText;

        /**
         * A nested ConstraintLayout distinct from rootLayout; because findChildViewById searches
         * whole subtrees, ids placed inside it are still found from the root.
         */
        @NonNull
        public final ConstraintLayout containerLayout;

        @NonNull
        public final Space spacerTwo;

        @NonNull
        public final NPayPointCardView pointCardView;

        @NonNull
        public final ImageView iconThree;

        @NonNull
        public final TextView captionText;

        @NonNull
        public final View footerView;

        @NonNull
        public final ImageView closeButton;

        /**
         * Held as plain View with no cast, so any view type under maintenanceView passes.
         */
        @NonNull
        public final View maintenanceView;

        @NonNull
        public final TextView maintenanceMessageText;

        /**
         * Stores the views as given, without checks; bind is the path that verifies all seventeen
         * children before calling this.
         */
        public PayQrPointBinding(
                        @NonNull ConstraintLayout rootLayout,
                        @NonNull View dividerView,
                        @NonNull ImageView iconView,
                        @NonNull ExQrBottomGreenButton qrButton,
                        @NonNull Guideline guideline,
                        @NonNull Space spacer,
                        @NonNull TextView titleText,
                        @NonNull ImageView iconTwo,
                        @NonNull TextView subtitleText,
                        @NonNull ConstraintLayout containerLayout,
                        @NonNull Space spacerTwo,
                        @NonNull NPayPointCardView pointCardView,
                        @NonNull ImageView iconThree,
                        @NonNull TextView captionText,
                        @NonNull View footerView,
                        @NonNull ImageView closeButton,
                        @NonNull View maintenanceView,
                        @NonNull TextView maintenanceMessageText) {
                // Fields are assigned in parameter order, except that qrButton is stored as
                // confirmButton.
                this.rootLayout = rootLayout;
                this.dividerView = dividerView;
                this.iconView = iconView;
                this.confirmButton = qrButton;
                this.guideline = guideline;
                this.spacer = spacer;
                this.titleText = titleText;
                this.iconTwo = iconTwo;
                this.subtitleText = subtitleText;
                this.containerLayout = containerLayout;
                this.spacerTwo = spacerTwo;
                this.pointCardView = pointCardView;
                this.iconThree = iconThree;
                this.captionText = captionText;
                this.footerView = footerView;
                this.closeButton = closeButton;
                this.maintenanceView = maintenanceView;
                this.maintenanceMessageText = maintenanceMessageText;
        }

        /**
         * No parent means no parent LayoutParams for the root and no attachment.
         */
        @NonNull
        public static PayQrPointBinding inflate(@NonNull LayoutInflater inflater) {
                return inflateInto(inflater, null, false);
        }

        /**
         * The inflater is told not to attach, and addView runs before bind, so a
         * NullPointerException from bind leaves the root already added. attachToParent true with a
         * null parent throws at addView.
         */
        @NonNull
        public static PayQrPointBinding inflateInto(
                        @NonNull LayoutInflater inflater,
                        @androidx.annotation.Nullable ViewGroup parent,
                        boolean attachToParent) {
                View root = inflater.inflate(R.layout.pay_qr_point, parent, false);
                if (attachToParent) {
                        parent.addView(root);
                }
                return bind(root);
        }

        /**
         * Lookups run in a fixed order from qrDivider to maintenanceMessageText. The first absent child throws a
         * NullPointerException naming its resource, and later ones are not looked up.
         */
        @NonNull
        public static PayQrPointBinding bind(@NonNull View root) {
                int id = R.id.qrDivider;
                // No cast for the divider, so any View type under qrDivider is accepted; a root
                // that is not a ViewGroup makes this first lookup return null and throw.
                View dividerView = ViewBindings.findChildViewById(root, id);
                if (dividerView == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.qrIcon;
                // Casts come before the null checks because casting null is allowed; a present
                // view of the wrong type throws ClassCastException instead, and that error does
                // not carry the resource name.
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, id);
                if (iconView == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.qrButton;
                // Example: a layout whose qrButton is a plain Button fails with ClassCastException
                // at this line, after qrDivider and qrIcon were found.
                ExQrBottomGreenButton qrButton = (ExQrBottomGreenButton) ViewBindings.findChildViewById(root, id);
                if (qrButton == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.qrGuideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, id);
                if (guideline == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.qrSpacer;
                // Space views take part in layout without drawing, but bind still requires both
                // qrSpacer and qrSpacerTwo.
                Space spacer = (Space) ViewBindings.findChildViewById(root, id);
                if (spacer == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.qrTitleText;
                // Four TextView children are bound in this method (title, subtitle, caption and
                // maintenance message), and each accepts any TextView subclass.
                TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
                if (titleText == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.qrIconTwo;
                ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(root, id);
                if (iconTwo == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.qrSubtitleText;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
                if (subtitleText == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.qrContainer;
                // Example: if qrContainer were absent, the eight lookups before it succeed, this
                // one throws naming qrContainer, and the eight after it never run.
                ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                if (containerLayout == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.qrSpacerTwo;
                Space spacerTwo = (Space) ViewBindings.findChildViewById(root, id);
                if (spacerTwo == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.qrPointCard;
                // This needs an NPayPointCardView or a subclass of it at qrPointCard; any other
                // view type under that id throws ClassCastException.
                NPayPointCardView pointCardView = (NPayPointCardView) ViewBindings.findChildViewById(root, id);
                if (pointCardView == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.qrIconThree;
                ImageView iconThree = (ImageView) ViewBindings.findChildViewById(root, id);
                if (iconThree == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.qrCaptionText;
                TextView captionText = (TextView) ViewBindings.findChildViewById(root, id);
                if (captionText == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.qrFooter;
                // Like qrDivider and maintenanceView, qrFooter is accepted as any View type; only
                // its absence fails.
                View footerView = ViewBindings.findChildViewById(root, id);
                if (footerView == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.closeButton;
                // Typed as ImageView, so any ImageView subclass, ImageButton included, satisfies
                // this cast.
                ImageView closeButton = (ImageView) ViewBindings.findChildViewById(root, id);
                if (closeButton == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.maintenanceView;
                // Both maintenance children are required, and the lookup finds views whatever
                // their visibility, so a hidden view still counts as present.
                View maintenanceView = ViewBindings.findChildViewById(root, id);
                if (maintenanceView == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.maintenanceMessageText;
                // This is the last lookup; once it passes, every child is present with the
                // expected type.
                TextView maintenanceMessageText = (TextView) ViewBindings.findChildViewById(root, id);
                if (maintenanceMessageText == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // The root is cast last, so a root that is not a ConstraintLayout fails only after
                // all seventeen children are found.
                return new PayQrPointBinding(
                                (ConstraintLayout) root,
                                dividerView,
                                iconView,
                                qrButton,
                                guideline,
                                spacer,
                                titleText,
                                iconTwo,
                                subtitleText,
                                containerLayout,
                                spacerTwo,
                                pointCardView,
                                iconThree,
                                captionText,
                                footerView,
                                closeButton,
                                maintenanceView,
                                maintenanceMessageText);
        }

        @Override
        @NonNull
        public ConstraintLayout getRoot() {
                // Returns the root stored by the constructor, the same view bind cast and
                // inflateInto inflated.
                return rootLayout;
        }

}
