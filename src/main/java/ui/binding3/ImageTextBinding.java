/*
 * Binds the image_text layout, a ConstraintLayout root with an ImageView and a plain TextView
 * label. Views built by inflate or inflateInto go straight to bind. bind looks up icon and then
 * label, and fails fast with a NullPointerException naming the first id it cannot find.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.welritec.res.ResourceIds;
import com.pririnor.payapp.R;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public ImageTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
                            @NonNull TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @NonNull public static ImageTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageTextIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.imageTextLabel;
            // The cast to TextView also accepts any TextView subclass placed under this id in the
            // layout.
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new ImageTextBinding((ConstraintLayout) rootView, icon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params from a parent and is
        // returned unattached.
        return inflateInto(inflater, null, false);
    }

    @NonNull public static ImageTextBinding inflateInto(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_text, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }
}
