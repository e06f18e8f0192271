/*
 * Binds the recycler layout, a ConstraintLayout root with one RecyclerView found by ID; inflate
 * creates the tree and bind checks that the list is there before wrapping both views.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View view) {
        // Kept in a variable so the failure path can turn it into a resource name.
        int id;
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            // The root cast to ConstraintLayout is unchecked and throws ClassCastException for
            // another root type.
            return new RecyclerBinding((ConstraintLayout) view, recyclerView);
        }
        // Reached when recycler_view is absent; the message then ends with that ID's resource
        // name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView below attaches it only on request and needs parent non-null
        // then.
        View view = inflater.inflate(R.layout.recycler, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
