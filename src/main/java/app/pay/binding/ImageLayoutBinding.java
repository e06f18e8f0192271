/*
 * Binds the image_layout layout, a ConstraintLayout root holding a single ImageView. inflate
 * builds the tree and passes it to bind; bind does one lookup and throws a NullPointerException
 * with the resource name when the image is absent.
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

public final class ImageLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * Stores both views unchecked; bind verifies the image exists before calling this.
     */
    public ImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation; attachToParent true adds the
     * root afterwards and needs a non-null parent.
     */
    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(
                R.layout.image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageLayoutBinding bind(@NonNull View rootView) {
        // With one child to find, the check sits inline rather than in the labeled block the other
        // bindings use; the message format is the same.
        int id = R.id.layout_image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new ImageLayoutBinding((ConstraintLayout) rootView, image);
    }
}
