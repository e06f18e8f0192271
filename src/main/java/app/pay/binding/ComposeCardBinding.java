/*
 * Binds the compose_card layout, a ConstraintLayout root whose five required children include a
 * ComposeView and two design-library text views. inflate() builds the tree and bind() finds each
 * child by id in a fixed order, leaving the labeled block at the first missing one so that the
 * thrown message names it. The constructor stores the views; its parameter order is the lookup
 * order, not the field order.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final WelriTecTextView primaryText;

    @NonNull
    public final WelriTecTextView secondaryText;

    public ComposeCardBinding(
        @NonNull ConstraintLayout root,
        @NonNull WelriTecTextView primaryText,
        @NonNull ImageView iconImage,
        @NonNull ComposeView composeView,
        @NonNull WelriTecTextView secondaryText,
        @NonNull ConstraintLayout contentLayout
    ) {
        this.rootLayout = root;
        this.primaryText = primaryText;
        this.iconImage = iconImage;
        this.composeView = composeView;
        this.secondaryText = secondaryText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ComposeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeCardBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.compose_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // primary_text is checked first, so if it and later views are all absent, only
            // primary_text appears in the message.
            id = R.id.primary_text;
            WelriTecTextView primaryText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            // The icon's id is compose_card_icon; the lookup goes by this id, not by the field
            // name iconImage.
            id = R.id.compose_card_icon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            WelriTecTextView secondaryText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all five children were found.
            return new ComposeCardBinding(
                (ConstraintLayout) rootView, primaryText, iconImage, composeView, secondaryText,
                contentLayout);
        }

        // If the failing id has no resource name, getResourceName throws
        // Resources.NotFoundException in place of this exception.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
