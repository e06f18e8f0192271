/*
 * Holds typed references to the views of the box-button layout, so callers use fields instead of
 * repeated id lookups. The inflate overloads build the view tree from the layout resource,
 * optionally add it to a parent, and hand the root to bind. bind looks up the four child views and
 * stores them, with the root, through the constructor. bind also works on a root inflated
 * elsewhere, and it throws if any of the four ids has no matching descendant.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appconfig.R;
import com.pririnor.welritec.design.button.WelriTecBoxButton;

public final class BoxButtonLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WelriTecBoxButton actionButton;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView secondLabel;

    /**
     * Arguments are stored unchanged. The two TextView parameters share a type, so swapping
     * firstLabel and secondLabel still compiles and binds the wrong views.
     */
    public BoxButtonLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull WelriTecBoxButton actionButton, @NonNull TextView firstLabel,
            @NonNull TextView secondLabel, @NonNull ImageView iconImage) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.firstLabel = firstLabel;
        this.iconImage = iconImage;
        this.secondLabel = secondLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BoxButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoxButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without attaching the view. Attaching is done separately by addView, so attachToParent
        // true needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.v2_layout_box_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoxButtonLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when the labeled block is left by break it still holds
        // the id of the first view not found, and that id becomes the exception message.
        int id;
        missingId: {
            id = R.id.action_button;
            WelriTecBoxButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            return new BoxButtonLayoutBinding((ConstraintLayout) rootView, actionButton, firstLabel,
                    secondLabel, iconImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
