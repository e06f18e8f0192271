/*
 * Binds the single_image layout, a ConstraintLayout root with one required ImageView. With only
 * one child to check, bind does a single lookup and throws immediately if it fails, instead of
 * using a labelled block.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;

public final class SingleImageBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView image;

    public SingleImageBinding(@NonNull ConstraintLayout root, @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SingleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; it must be non-null when attachToParent is true,
        // because it receives the view.
        View view = inflater.inflate(R.layout.single_image, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static SingleImageBinding bind(@NonNull View view) {
        int id = R.id.single_image_image;
        // Searches the root's children for the image id. A null result means the layout lacks the
        // view.
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image == null) {
            // Converts the numeric id to its package-qualified resource name so the message
            // identifies the absent view.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast rather than checked, so a root of another type fails here with a
        // ClassCastException.
        return new SingleImageBinding((ConstraintLayout) view, image);
    }
}
