/*
 * Binds the bottom_button_list layout, a ConstraintLayout root with a CommonBottomButton, a title
 * TextView and a RecyclerView. inflate produces the view tree and hands it to bind, which looks up
 * the three children by ID in order and throws on the first one missing.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.common.app.widget.CommonBottomButton;
import com.pririnor.payapp.feature.pay.ui.R;

public final class BottomButtonListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CommonBottomButton button;
    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView recyclerView;

    public BottomButtonListBinding(@NonNull ConstraintLayout root, @NonNull CommonBottomButton button, @NonNull TextView textView, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.button = button;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BottomButtonListBinding bind(@NonNull View view) {
        // Updated before each lookup so the failure path reports whichever ID was last tried.
        int id;
        id = R.id.list_button;
        CommonBottomButton button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.list_title;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.item_list;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    return new BottomButtonListBinding((ConstraintLayout) view, button, textView, recyclerView);
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        // Example: a layout lacking item_list passes the first two checks and throws with the
        // resource name of item_list.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static BottomButtonListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params for, so the root's
        // XML layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomButtonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the layout's own root; attaching, if
        // asked, is done by addView below and needs a non-null parent.
        View view = inflater.inflate(R.layout.bottom_button_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
