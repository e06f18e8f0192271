/*
 * Binds the RecyclerView of layout_item_list, which sits under a ConstraintLayout root, to the
 * itemList field. inflate creates that layout and passes its root to bind, which requires the view
 * with id itemRecyclerView and throws if it is absent.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import com.pririnor.payapp.feature.pay.ui.R;

public final class ItemListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView itemList;

    public ItemListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView itemList) {
        this.root = root;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the new root and not the parent; addView
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListBinding bind(@NonNull View rootView) {
        // With only one required view, no labeled block is needed. The itemList field is filled
        // from the itemRecyclerView id, and if that view is absent the method throws
        // NullPointerException naming it.
        int id = R.id.itemRecyclerView;
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (itemList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemListBinding((ConstraintLayout) rootView, itemList);
    }
}
