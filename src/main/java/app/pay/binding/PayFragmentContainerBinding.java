/*
 * Binds the pay_fragment_container layout: a FragmentContainerView, two divider views and a
 * StackableToastRecyclerView under a ConstraintLayout root. inflate delegates to inflateInto,
 * which inflates the layout, optionally attaches it and calls bind. bind finds each child in
 * order, throws NullPointerException naming the first absent id, and then casts the root.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.pririnor.payapp.common.recyclerview.StackableToastRecyclerView;
import com.pririnor.payapp.feature.pay.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code PayUiResources.LayoutResources.payFragmentContainer} layout.
 */
public final class PayFragmentContainerBinding implements ViewBinding {
        @NonNull
        public final ConstraintLayout rootLayout;

        @NonNull
        public final FragmentContainerView fragmentContainer;

        @NonNull
        public final View firstDivider;

        @NonNull
        public final View secondDivider;

        @NonNull
        public final StackableToastRecyclerView toastList;

        public PayFragmentContainerBinding(
                        @NonNull ConstraintLayout rootLayout,
                        @NonNull FragmentContainerView fragmentContainer,
                        @NonNull View firstDivider,
                        @NonNull View secondDivider,
                        @NonNull StackableToastRecyclerView toastList) {
                this.rootLayout = rootLayout;
                this.fragmentContainer = fragmentContainer;
                this.firstDivider = firstDivider;
                this.secondDivider = secondDivider;
                this.toastList = toastList;
        }

        /**
         * Inflates without a parent, so the root gets no parent LayoutParams and is not attached.
         */
        @NonNull
        public static PayFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
                return inflateInto(inflater, null, false);
        }

        /**
         * Attachment is done by addView after inflation rather than by the inflater, and it
         * happens before bind, so a failing bind leaves the root already in parent. A true flag
         * with a null parent throws NullPointerException.
         */
        @NonNull
        public static PayFragmentContainerBinding inflateInto(
                        @NonNull LayoutInflater inflater,
                        @androidx.annotation.Nullable ViewGroup parent,
                        boolean attachToParent) {
                View root = inflater.inflate(R.layout.pay_fragment_container, parent, false);
                if (attachToParent) {
                        parent.addView(root);
                }
                return bind(root);
        }

        @NonNull
        public static PayFragmentContainerBinding bind(@NonNull View root) {
                // The FragmentContainerView is kept only as a view reference; nothing in this
                // class adds or manages fragments.
                int id = R.id.fragmentContainer;
                FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(root, id);
                if (fragmentContainer == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.firstDivider;
                // Both dividers are kept as plain View with no cast, so any view type under these
                // ids is accepted and only their presence is checked.
                View firstDivider = ViewBindings.findChildViewById(root, id);
                if (firstDivider == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.secondDivider;
                View secondDivider = ViewBindings.findChildViewById(root, id);
                if (secondDivider == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.toastList;
                // The cast needs a StackableToastRecyclerView or a subclass of it; a plain
                // RecyclerView under toastList throws ClassCastException.
                StackableToastRecyclerView toastList = (StackableToastRecyclerView) ViewBindings.findChildViewById(root, id);
                if (toastList == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // Example: if the root is a FrameLayout that holds all four children, every lookup
                // succeeds and this ConstraintLayout cast then throws ClassCastException.
                return new PayFragmentContainerBinding(
                                (ConstraintLayout) root,
                                fragmentContainer,
                                firstDivider,
                                secondDivider,
                                toastList);
        }

        @Override
        @NonNull
        public ConstraintLayout getRoot() {
                return rootLayout;
        }

}
