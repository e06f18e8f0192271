/*
 * Binds the scroll_content layout, whose root is a ChildIgnoringNestedScrollView holding five
 * required children. inflate() builds the tree, and bind() looks up each child by id, stopping at
 * the first one missing and throwing an exception that names it. The found views and the cast root
 * go to the constructor, whose final fields keep them for the binding's lifetime.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.Nullable;
import com.pririnor.payapp.common.widget.ChildIgnoringNestedScrollView;
import com.pririnor.payapp.feature.pay.ui.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root must be a ChildIgnoringNestedScrollView, and every child below must exist under its
 * tree with the listed class.
 */
public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    public final ChildIgnoringNestedScrollView scrollView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final TextView titleText;

    public ScrollContentBinding(
        @NonNull ChildIgnoringNestedScrollView scrollView,
        @NonNull AppCompatButton actionButton,
        @NonNull TextView titleText,
        @NonNull ImageView iconImage,
        @NonNull TextView descriptionText,
        @NonNull ImageView trailingIcon
    ) {
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.trailingIcon = trailingIcon;
    }

    @Override
    @NonNull
    public ChildIgnoringNestedScrollView getRoot() {
        return scrollView;
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollContentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.scroll_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so when several ids are absent the message names the
            // earliest, for example action_button before title_text.
            id = R.id.action_button;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The icon's id is scroll_content_icon; renaming the field does not change which view
            // is found.
            id = R.id.scroll_content_icon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.trailing_icon;
            ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            // The root is cast only after every child was found, so a wrong root type shows up as
            // ClassCastException, never as the missing-view error.
            return new ScrollContentBinding(
                (ChildIgnoringNestedScrollView) rootView, actionButton, titleText, iconImage,
                descriptionText, trailingIcon);
        }

        // Reached only through a break, with id holding the id whose lookup returned null;
        // getResourceName throws Resources.NotFoundException instead if that id has no name.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
