/*
 * Gives typed access to the recycler_list layout, whose ConstraintLayout root holds one required
 * RecyclerView. The inflate overloads build the tree and call bind, which either returns the
 * binding or throws an exception naming the missing ID.
 */
package app.idcard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;
import resources.R;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes the root and its list view as they are; only bind checks that the list view exists.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so the result is the layout root; with attachToParent true, a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // With a single lookup, the ID in the failure message can only be R.id.recyclerView.
        int id;
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            // The root cast fails with ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new RecyclerListBinding((ConstraintLayout) rootView,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
