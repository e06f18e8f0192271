/*
 * Binds the list layout: a ConstraintLayout root with a RecyclerView, a FrameLayout container, an
 * ImageView and a TextView label. bind resolves the four children in that order, casting each to
 * its expected class, and builds a ListBinding. If a child is not found, it throws a
 * NullPointerException naming the first missing id. inflate and inflateInto supply bind with a
 * newly inflated tree; the binding sets no adapter or listener on the RecyclerView.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.welritec.res.ResourceIds;
import com.pririnor.payapp.R;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView label;

    /**
     * Parameters come in lookup order (list, container, image, label), not field order; each has a
     * distinct type, so a call with the arguments in the wrong order fails to compile.
     */
    public ListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list,
                       @NonNull FrameLayout container, @NonNull ImageView image,
                       @NonNull TextView label) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.list = list;
        this.label = label;
    }

    @NonNull public static ListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.listRecycler;
            // A view with this id that is not a RecyclerView makes the cast throw
            // ClassCastException rather than the missing-view exception.
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.listContainer;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.listImage;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.listLabel;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new ListBinding((ConstraintLayout) rootView, list, container, image, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull public static ListBinding inflateInto(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the inflater never attaches here.
        View root = inflater.inflate(R.layout.list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrows ViewBinding's return type so callers get the ConstraintLayout without a cast.
     */
    @NonNull @Override public ConstraintLayout getRoot() { return root; }
}
