/*
 * Inflates or wraps the id_card_guide layout and keeps its root ConstraintLayout and six child
 * views in final fields. inflate calls inflateAndAttach with no parent. inflateAndAttach inflates
 * the layout, adds the view to a parent only when asked, and passes the view to bind. bind finds
 * each child by ID and only then calls the constructor, which stores the views without checking
 * them.
 */
package app.idcard.binding;

import androidx.annotation.Nullable;
import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import resources.R;

public final class IdCardGuideBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final TextView detailText;
    @NonNull public final TextView titleText;
    @NonNull public final TextView footerText;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final TextView subtitleText;
    @NonNull public final ImageView iconImage;

    /**
     * Parameters follow bind's lookup order, not the field order. Four of them are TextViews, so
     * swapping two of those would still compile and quietly put the wrong widget in a field.
     */
    public IdCardGuideBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconView,
            @NonNull ConstraintLayout contentView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView detailView,
            @NonNull TextView footerView) {
        this.rootLayout = rootView;
        this.detailText = detailView;
        this.titleText = titleView;
        this.footerText = footerView;
        this.contentLayout = contentView;
        this.subtitleText = subtitleView;
        this.iconImage = iconView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IdCardGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, inflate has nothing to build layout params from, so the layout_
        // attributes on the XML root are not turned into params.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static IdCardGuideBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root, which is what bind
        // needs. A non-null parent still supplies the root's layout params.
        View view = inflater.inflate(R.layout.id_card_guide, parent, false);
        if (attachToParent) {
            // parent is used here without a check, so it must be non-null whenever attachToParent
            // is true.
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up every child view; the ID of the first missing one is reported in the exception.
    @NonNull
    public static IdCardGuideBinding bind(@NonNull View rootView) {
        // iconView holds the ID of the lookup in progress and is overwritten before each lookup,
        // so on failure it names the view that was not found. For example, without guideTitleText
        // the first two checks pass, iconView becomes R.id.guideTitleText, and the throw reports
        // that ID.
        int iconView = R.id.guideIconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, iconView);
        if (iconImage != null) {
            iconView = R.id.guideContentLayout;
            ConstraintLayout contentLayout =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, iconView);
            if (contentLayout != null) {
                iconView = R.id.guideTitleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, iconView);
                if (titleText != null) {
                    iconView = R.id.guideSubtitleText;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, iconView);
                    if (subtitleText != null) {
                        iconView = R.id.guideDetailText;
                        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, iconView);
                        if (detailText != null) {
                            iconView = R.id.guideFooterText;
                            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, iconView);
                            if (footerText != null) {
                                // The root is cast only after all six children are found. A root
                                // of the wrong type therefore throws ClassCastException here,
                                // while a missing child is reported first.
                                return new IdCardGuideBinding(
                                        (ConstraintLayout) rootView,
                                        iconImage,
                                        contentLayout,
                                        titleText,
                                        subtitleText,
                                        detailText,
                                        footerText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(iconView));
    }
}
