/*
 * Gives typed access to the compose header layout, which mixes a ComposeView host with an icon and
 * two text views. Both inflate methods pass the inflated root to bind. bind finds the four
 * children in a fixed order and throws one exception naming the first id it cannot find.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind only locates this host view and sets no content on it.
     */
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final WelriTecTextView descriptionText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final WelriTecTextView titleText;

    /**
     * Parameters follow bind's lookup order. titleText and descriptionText share a type, so
     * swapping them compiles but binds each to the other's view.
     */
    public ComposeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
            @NonNull WelriTecTextView titleText, @NonNull ImageView iconImage, @NonNull WelriTecTextView descriptionText) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_header, parent, false);
        // attachToParent true needs a non-null parent because addView is called on it after
        // inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If the icon is missing, the ComposeView and title are found, id becomes the icon id, and the
     * description is never searched. A view with a matching id but another type fails its cast
     * with ClassCastException.
     */
    @NonNull
    public static ComposeHeaderBinding bind(@NonNull View rootView) {
        int id;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_header_compose_view);
        if (composeView == null) {
            id = R.id.compose_header_compose_view;
        } else {
            WelriTecTextView titleText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, R.id.compose_header_title_text);
            if (titleText == null) {
                id = R.id.compose_header_title_text;
            } else {
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.compose_header_icon_image);
                if (iconImage == null) {
                    id = R.id.compose_header_icon_image;
                } else {
                    WelriTecTextView descriptionText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, R.id.compose_header_description_text);
                    if (descriptionText == null) {
                        id = R.id.compose_header_description_text;
                    } else {
                        // The root cast runs only after all four children are found. A root that
                        // is not a ConstraintLayout throws ClassCastException here.
                        return new ComposeHeaderBinding((ConstraintLayout) rootView, composeView, titleText, iconImage, descriptionText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
