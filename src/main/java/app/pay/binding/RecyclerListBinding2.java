/*
 * Binds a layout whose only required child is a RecyclerView under a ConstraintLayout root; bind
 * finds it by id or throws an exception naming that id.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnor.payapp.feature.pay.ui.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listView;

    public RecyclerListBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_list2, parent, false);
        // attachToParent true needs a non-null parent because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is fixed before the lookup, so the same value drives both the search and the error
     * message, without the branch chain used by the larger bindings.
     */
    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View rootView) {
        int id = R.id.recycler_list_view;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listView != null) {
            // The root cast happens only after the list is found, so a root of another type throws
            // ClassCastException instead of the missing-view message.
            return new RecyclerListBinding2((ConstraintLayout) rootView, listView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
