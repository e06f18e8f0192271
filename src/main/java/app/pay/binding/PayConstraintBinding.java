/*
 * Binds the three children of the pay_constraint layout, two TextViews and an ImageView, to typed
 * fields. inflate and inflateInto inflate the layout and hand the root to bind, which finds each
 * child by id, throws on the first absent one and casts the root to ConstraintLayout.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.feature.pay.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code PayUiResources.LayoutResources.payConstraint} layout.
 */
public final class PayConstraintBinding implements ViewBinding {
        @NonNull
        public final ConstraintLayout rootLayout;

        @NonNull
        public final TextView titleText;

        @NonNull
        public final ImageView iconView;

        @NonNull
        public final TextView subtitleText;

        public PayConstraintBinding(
                        @NonNull ConstraintLayout rootLayout,
                        @NonNull TextView titleText,
                        @NonNull ImageView iconView,
                        @NonNull TextView subtitleText) {
                this.rootLayout = rootLayout;
                this.titleText = titleText;
                this.iconView = iconView;
                this.subtitleText = subtitleText;
        }

        /**
         * Passes a null parent, so the inflated root receives no parent LayoutParams and is left
         * unattached.
         */
        @NonNull
        public static PayConstraintBinding inflate(@NonNull LayoutInflater inflater) {
                return inflateInto(inflater, null, false);
        }

        /**
         * attachToParent true needs a non-null parent, since addView is called on it; the inflater
         * itself never attaches, and the addView happens before bind.
         */
        @NonNull
        public static PayConstraintBinding inflateInto(
                        @NonNull LayoutInflater inflater,
                        @androidx.annotation.Nullable ViewGroup parent,
                        boolean attachToParent) {
                View root = inflater.inflate(R.layout.pay_constraint, parent, false);
                if (attachToParent) {
                        parent.addView(root);
                }
                return bind(root);
        }

        /**
         * Lookups go title, icon, then subtitle. A root that is not a ViewGroup makes
         * findChildViewById return null, so the title check throws first, naming
         * constraintTitleText.
         */
        @NonNull
        public static PayConstraintBinding bind(@NonNull View root) {
                int id = R.id.constraintTitleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
                if (titleText == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.constraintIcon;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, id);
                if (iconView == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // This lookup is reached only when the title and icon were both found with the
                // expected types.
                id = R.id.constraintSubtitleText;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
                if (subtitleText == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // The root cast comes last, so a root of another ViewGroup type fails with
                // ClassCastException only after all three children are found.
                return new PayConstraintBinding(
                                (ConstraintLayout) root,
                                titleText,
                                iconView,
                                subtitleText);
        }

        @Override
        @NonNull
        public ConstraintLayout getRoot() {
                // Returns the same object the constructor stored, the root that bind cast.
                return rootLayout;
        }

}
