/*
 * Inflates or wraps the container layout and exposes a thumbnail button plus two nested bindings:
 * the page child bound as SecondPageBinding (innerBinding) and the toolbar child bound as
 * ToolbarBinding (footerBinding). Both inflate methods end in bind, which checks the children in a
 * fixed order and throws for the first one absent.
 */
package app.binding4;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.welritec.common.widget.ImageButtonFixedIconSize;

import com.pririnor.payapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ToolbarBinding footerBinding;
    @NonNull
    public final SecondPageBinding innerBinding;
    @NonNull
    public final ImageButtonFixedIconSize thumbnailButton;

    public ContainerBinding(@NonNull ConstraintLayout root, @NonNull ImageButtonFixedIconSize thumbnailButton, @NonNull SecondPageBinding innerBinding, @NonNull ToolbarBinding footerBinding) {
        this.root = root;
        this.thumbnailButton = thumbnailButton;
        this.innerBinding = innerBinding;
        this.footerBinding = footerBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ContainerBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned for bind; attaching is done
        // by hand below, which needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        // Lookup order is thumbnailButton, page, toolbar; id tracks the current one so the
        // exception can name it.
        int id = R.id.thumbnailButton;
        ImageButtonFixedIconSize thumbnailButton = (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
        if (thumbnailButton != null) {
            id = R.id.page;
            View innerView = ViewBindings.findChildViewById(rootView, id);
            if (innerView != null) {
                // Bound with SecondPageBinding, not PageBinding, so the page child must contain
                // every view SecondPageBinding.bind requires.
                SecondPageBinding innerBinding = SecondPageBinding.bind(innerView);
                id = R.id.toolbar;
                View footerView = ViewBindings.findChildViewById(rootView, id);
                if (footerView != null) {
                    // ToolbarBinding.bind runs inline here and throws for any view missing in the
                    // toolbar subtree before this object is built.
                    return new ContainerBinding((ConstraintLayout) rootView, thumbnailButton, innerBinding, ToolbarBinding.bind(footerView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
