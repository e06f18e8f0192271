/*
 * Binds the lens_site layout: a ConstraintLayout root with seven required child views, made up of
 * four TextViews, two ImageViews and one FrameLayout. inflate and inflateAndAttach create the tree
 * and hand off to bind. bind finds each id in turn and either builds the binding or throws for the
 * first id that is missing.
 */
package app.lens.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.feature.lens.ui.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LensSiteBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView descText;
    /**
     * frameSiteLogo, siteLogoImage and siteLogoText are each found by their own id anywhere under
     * the root; bind does not check how they are nested.
     */
    @NonNull
    public final FrameLayout frameSiteLogo;
    @NonNull
    public final ImageView qrAnswerIcon;
    @NonNull
    public final ImageView siteLogoImage;
    @NonNull
    public final TextView siteLogoText;
    @NonNull
    public final TextView siteNameText;
    @NonNull
    public final TextView titleText;

    /**
     * Takes the views in the order bind finds them. Four TextView parameters share a type, so
     * swapping two of them would compile and wire the wrong text.
     */
    public LensSiteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descText,
            @NonNull FrameLayout frameSiteLogo, @NonNull ImageView qrAnswerIcon,
            @NonNull ImageView siteLogoImage, @NonNull TextView siteLogoText,
            @NonNull TextView siteNameText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.descText = descText;
        this.frameSiteLogo = frameSiteLogo;
        this.qrAnswerIcon = qrAnswerIcon;
        this.siteLogoImage = siteLogoImage;
        this.siteLogoText = siteLogoText;
        this.siteNameText = siteNameText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LensSiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the view is added with
     * parent.addView after inflation rather than by the inflater.
     */
    @NonNull
    public static LensSiteBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lens_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LensSiteBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        // Ids are tried in alphabetical order of field name, desc_text first and title_text last.
        // That order decides which id the exception names when several are absent.
        MISSING_ID:
        {
            id = R.id.desc_text;
            // If a view has this id but a different class, the cast throws ClassCastException
            // instead of the missing-view exception.
            TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break MISSING_ID;
            }

            id = R.id.frame_site_logo;
            FrameLayout frameSiteLogo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameSiteLogo == null) {
                break MISSING_ID;
            }

            id = R.id.qr_answer_icon;
            ImageView qrAnswerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (qrAnswerIcon == null) {
                break MISSING_ID;
            }

            id = R.id.site_logo_image;
            ImageView siteLogoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (siteLogoImage == null) {
                break MISSING_ID;
            }

            id = R.id.site_logo_text;
            TextView siteLogoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (siteLogoText == null) {
                break MISSING_ID;
            }

            id = R.id.site_name_text;
            TextView siteNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (siteNameText == null) {
                break MISSING_ID;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break MISSING_ID;
            }

            // Reached only when all seven lookups return non-null. The root cast is unchecked, so
            // a root that is not a ConstraintLayout throws ClassCastException here.
            return new LensSiteBinding((ConstraintLayout) rootView, descText, frameSiteLogo,
                    qrAnswerIcon, siteLogoImage, siteLogoText,
                    siteNameText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
