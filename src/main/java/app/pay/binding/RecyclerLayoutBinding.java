/*
 * Wraps the inflated recycler layout in a holder whose public final fields give the root, a
 * RecyclerView and an ImageView, none of them null. inflate and inflateAndAttach inflate the
 * layout and hand its root to bind, which finds the two children in order and builds the holder or
 * throws naming the missing id. The binding sets no adapter or layout manager on the list.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import com.pririnor.payapp.feature.pay.ui.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final ImageView imageEmpty;

    public RecyclerLayoutBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerList,
            @NonNull ImageView imageEmpty) {
        this.root = root;
        this.recyclerList = recyclerList;
        this.imageEmpty = imageEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached and has no
        // parent layout params.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static RecyclerLayoutBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the explicit addView below does any
        // attaching, so bind sees the same root in both cases.
        View root = inflater.inflate(R.layout.recycler_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerLayoutBinding bind(@NonNull View rootView) {
        // The list is searched first, so if it is missing the chain stops before the image is
        // looked up, and the exception reports recycler_recycler_list even when both views are
        // absent.
        int id = R.id.recycler_recycler_list;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerList != null) {
            id = R.id.recycler_image_empty;
            ImageView imageEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageEmpty != null) {
                return new RecyclerLayoutBinding((ConstraintLayout) rootView, recyclerList, imageEmpty);
            }
        }
        // id still holds the last id searched, which is the one that returned null, so the message
        // names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
