/*
 * Holds the three child views of a bottom tab as typed fields. bind finds them in order (default
 * image, selected image, then label) and stops at the first one not found; inflate builds the
 * layout detached, adds it to the parent when asked and passes it to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;

/**
 * Views of one bottom tab (bottom_tab_item_view): the unselected and selected images and the label.
 */
public final class BottomTabItemViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView defaultImage;

    @NonNull
    public final ImageView selectImage;

    @NonNull
    public final TextView titleText;

    /**
     * Public, unlike the constructors of the layout bindings beside it, so callers may build one
     * from views they already hold without the id checks of bind.
     */
    public BottomTabItemViewBinding(@NonNull FrameLayout root, @NonNull ImageView defaultImage, @NonNull ImageView selectImage, @NonNull TextView titleText) {
        this.root = root;
        this.defaultImage = defaultImage;
        this.selectImage = selectImage;
        this.titleText = titleText;
    }

    @NonNull
    public static BottomTabItemViewBinding bind(@NonNull View view) {
        // id always holds the last id tried, so if selectImage is not found the exception names
        // R.id.selectImage; the view passed in must be a FrameLayout.
        int id = R.id.defaultImage;
        ImageView defaultImage = ViewBindings.findChildViewById(view, id);
        if (defaultImage != null) {
            id = R.id.selectImage;
            ImageView selectImage = ViewBindings.findChildViewById(view, id);
            if (selectImage != null) {
                id = R.id.titleText;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    return new BottomTabItemViewBinding((FrameLayout) view, defaultImage, selectImage, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BottomTabItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it.
        View view = inflater.inflate(R.layout.bottom_tab_item_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
