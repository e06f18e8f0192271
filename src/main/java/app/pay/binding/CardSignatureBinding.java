/*
 * Binds the card_signature layout to typed fields: a ConstraintLayout root holding an agreement
 * flex widget, a check icon, a nested ConstraintLayout, a signature flex widget and a text view.
 * Callers either inflate, which creates the tree and passes it to bind, or call bind on a tree
 * inflated elsewhere. In both cases bind resolves all five children before the constructor runs. A
 * missing child stops binding with a NullPointerException carrying that child's resource name.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.payapp.feature.pay.ui.widget.flex.CardAgreementFlexWidgetView;
import com.pririnor.payapp.feature.pay.ui.widget.flex.CardSignatureFlexWidgetView;

public final class CardSignatureBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardAgreementFlexWidgetView agreementWidget;

    @NonNull
    public final ImageView checkIcon;

    /**
     * A second ConstraintLayout found by id below the root; it is a separate view from rootView,
     * not another reference to it.
     */
    @NonNull
    public final ConstraintLayout signatureLayout;

    @NonNull
    public final CardSignatureFlexWidgetView signatureWidget;

    /**
     * Filled from R.id.caption_text, not from an id named after the signature, so this text view
     * must keep that id in the layout or bind fails.
     */
    @NonNull
    public final TextView signatureText;

    /**
     * Stores the views exactly as given, with no checks; only bind verifies that each one exists
     * under the root.
     */
    public CardSignatureBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardAgreementFlexWidgetView agreementWidget, @NonNull ImageView checkIcon,
            @NonNull ConstraintLayout signatureLayout,
            @NonNull CardSignatureFlexWidgetView signatureWidget, @NonNull TextView signatureText) {
        this.rootView = rootView;
        this.agreementWidget = agreementWidget;
        this.checkIcon = checkIcon;
        this.signatureLayout = signatureLayout;
        this.signatureWidget = signatureWidget;
        this.signatureText = signatureText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent lends its layout parameters to the inflated root without being attached; when
     * attachToParent is true the root is added afterwards, which needs a non-null parent.
     */
    @NonNull
    public static CardSignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(
                R.layout.card_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSignatureBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // Checks run agreement widget, check icon, signature layout, signature widget, caption
        // text; if both the icon and the caption text are absent, the message names
        // card_check_icon because it is tested first.
        missingId: {
            id = R.id.card_agreement_widget;
            CardAgreementFlexWidgetView agreementWidget = ViewBindings.findChildViewById(rootView, id);
            if (agreementWidget == null) {
                break missingId;
            }

            id = R.id.card_check_icon;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.card_signature_layout;
            ConstraintLayout signatureLayout = ViewBindings.findChildViewById(rootView, id);
            if (signatureLayout == null) {
                break missingId;
            }

            id = R.id.card_signature_widget;
            CardSignatureFlexWidgetView signatureWidget = ViewBindings.findChildViewById(rootView, id);
            if (signatureWidget == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView signatureText = ViewBindings.findChildViewById(rootView, id);
            if (signatureText == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast still throws
            // ClassCastException when the root is not a ConstraintLayout.
            return new CardSignatureBinding((ConstraintLayout) rootView, agreementWidget, checkIcon,
                    signatureLayout, signatureWidget, signatureText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
