/*
 * Gives typed access to R.layout.text_image_row: a ConstraintLayout root holding a title text, an
 * icon and a description text. The inflate methods create the view tree and pass its root to bind.
 * bind looks up the three children by id, casts the root, and builds the binding with the views in
 * title, icon, description order.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextImageRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final WelriTecTextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final WelriTecTextView descriptionView;

    /**
     * titleView and descriptionView are both WelriTecTextView and are passed by position. Swapping
     * them in bind() compiles but wires them backwards.
     */
    public TextImageRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull WelriTecTextView titleView, @NonNull ImageView iconView,
            @NonNull WelriTecTextView descriptionView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is left detached and the inflater creates no layout params for
        // its root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextImageRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params. Attaching is done separately below and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.text_image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextImageRowBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported in the exception below.
        int id;
        missingId: {
            id = R.id.text_image_row_title;
            // The title and description must be of the design library's text view class. A plain
            // TextView under either id fails the cast.
            WelriTecTextView titleView = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.text_image_row_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The description is looked up last. If it is missing, the title and icon already
            // found are discarded and the message names id/text_image_row_description.
            id = R.id.text_image_row_description;
            WelriTecTextView descriptionView = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            // The root cast comes after all lookups. The argument order here is what ties each
            // text view to its field.
            return new TextImageRowBinding((ConstraintLayout) rootView, titleView, iconView,
                    descriptionView);
        }
        // Reached only through a break. id holds whichever of the three lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
