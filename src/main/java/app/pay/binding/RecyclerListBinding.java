/*
 * Binds the recycler_list layout: a ConstraintLayout root holding a RecyclerView and an image. The
 * inflate overloads create the tree and pass it to bind, which checks the list first and then the
 * icon. It constructs the binding only when both are found, and otherwise throws an exception
 * naming the first missing id.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final RecyclerView list;
    @NonNull public final ImageView icon;

    /**
     * Assigns the references without checks; bind is the path that guarantees both children exist.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list, @NonNull ImageView icon) {
        this.root = root;
        this.list = list;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. When attachToParent is true the view is added by
        // hand, so parent must be non-null then.
        View view = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View view) {
        // Holds the id being searched for, so a break leaves it naming the missing view.
        int id;
        // Leaves the block with the id of the first required view that is missing
        missing: {
            // The list is checked before the icon. With both missing, the message names
            // recycler_list_list.
            id = R.id.recycler_list_list;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list == null) break missing;
            id = R.id.recycler_list_icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) break missing;
            // The root passed in is cast, not searched for, so a root of another type throws a
            // ClassCastException here.
            return new RecyclerListBinding((ConstraintLayout) view, list, icon);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
