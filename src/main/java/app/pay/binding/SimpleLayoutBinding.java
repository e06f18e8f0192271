/*
 * Wraps the inflated simple row layout in a holder exposing its ConstraintLayout, an icon, a title
 * and an arrow image as non-null public fields. inflate and inflateAndAttach inflate the layout
 * and pass its root to bind, which casts the root, finds the three children in order, and either
 * builds the holder or throws naming the missing id.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import com.pririnor.payapp.feature.pay.ui.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Same object as root: bind casts the root once and passes that value for both fields.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ImageView imageArrow;

    public SimpleLayoutBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout layoutContent,
            @NonNull ImageView imageIcon,
            @NonNull TextView textTitle,
            @NonNull ImageView imageArrow) {
        this.root = root;
        this.layoutContent = layoutContent;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.imageArrow = imageArrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither sized for a container nor attached to one.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SimpleLayoutBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by the explicit addView, so
        // bind always receives the layout root.
        View root = inflater.inflate(R.layout.simple_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleLayoutBinding bind(@NonNull View rootView) {
        // The cast comes before any child lookup, so a root that is not a ConstraintLayout fails
        // with a ClassCastException even when all three children are present.
        ConstraintLayout layoutContent = (ConstraintLayout) rootView;
        // id is reassigned before each search, so a null result leaves the failing id in place. If
        // only the title is missing, the icon is found, the arrow is never searched, and the
        // message names simple_text_title.
        int id = R.id.simple_image_icon;
        ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageIcon != null) {
            id = R.id.simple_text_title;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle != null) {
                id = R.id.simple_image_arrow;
                ImageView imageArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageArrow != null) {
                    // The single cast root fills both the root and layoutContent parameters.
                    return new SimpleLayoutBinding(layoutContent, layoutContent, imageIcon, textTitle, imageArrow);
                }
            }
        }
        // getResourceName expands the stored numeric id into its full package:type/entry name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
