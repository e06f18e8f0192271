/*
 * Binds a ConstraintLayout root that holds a FragmentContainerView and a
 * StackableToastRecyclerView. inflate creates the tree from its layout resource, and bind finds
 * both views by id, in that order, and stores them. The first id not found ends binding with a
 * NullPointerException naming it.
 */
package app.payment.ui;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appconfig.R;
import com.pririnor.welritec.common.toast.StackableToastRecyclerView;

public final class ToastContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final StackableToastRecyclerView toastList;

    public ToastContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull StackableToastRecyclerView toastList) {
        this.root = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toastList = toastList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToastContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root for bind to cast.
        // When the caller asks, addView attaches it afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.toast_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastContainerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. If fragment_container is absent, the message names
        // it and toast_list is never searched.
        int id;
        missingId: {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.toast_list;
            StackableToastRecyclerView toastList = ViewBindings.findChildViewById(rootView, id);
            if (toastList == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout, and any other root
            // class throws ClassCastException.
            return new ToastContainerBinding((ConstraintLayout) rootView, fragmentContainer,
                    toastList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
