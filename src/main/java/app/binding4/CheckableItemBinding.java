/*
 * Inflates or wraps the checkable_item layout and exposes its required children as final fields,
 * so callers reach them without repeated lookups. Both inflate paths end in bind, which finds each
 * child under the given root in a fixed order. It wraps the page subtree in PageBinding and the
 * toolbar subtree in ToolbarBinding. A binding is built only when every child is found; otherwise
 * bind throws and no partial object exists.
 */
package app.binding4;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat container;
    /**
     * Nested binding over the child with id page, built by PageBinding.bind, so every view that
     * binding requires was also found.
     */
    @NonNull
    public final PageBinding pageBinding;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final ImageView imageView;

    /**
     * Stores the views as given with no checks; only bind ensures each argument is non-null and
     * comes from the same root.
     */
    public CheckableItemBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkBox, @NonNull PageBinding pageBinding, @NonNull ToolbarBinding toolbarBinding, @NonNull ImageView imageView, @NonNull LinearLayoutCompat container) {
        this.root = root;
        this.checkBox = checkBox;
        this.pageBinding = pageBinding;
        this.toolbarBinding = toolbarBinding;
        this.imageView = imageView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the inflater has no parent to build layout params for, so the root's
        // own layout attributes are not applied and the view stays detached.
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static CheckableItemBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root, which bind needs, rather
        // than the parent; the parent is passed only so layout params fit it.
        View root = layoutInflater.inflate(R.layout.checkable_item, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after any failed check, it names the missing view
        // for the exception at the end.
        int id = R.id.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = R.id.page;
            View pageBindingView = ViewBindings.findChildViewById(rootView, id);
            if (pageBindingView != null) {
                // The page subtree is bound before the toolbar is looked up, so a view missing
                // inside the page fails in PageBinding.bind with that view's id first.
                PageBinding pageBinding = PageBinding.bind(pageBindingView);
                id = R.id.toolbar;
                View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
                if (toolbarBindingView != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarBindingView);
                    id = R.id.imageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.container;
                        LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                        if (container != null) {
                            // A root that is not a ConstraintLayout fails this cast with
                            // ClassCastException instead of the missing-view error.
                            return new CheckableItemBinding((ConstraintLayout) rootView, checkBox, pageBinding, toolbarBinding, imageView, container);
                        }
                    }
                }
            }
        }
        // Example: if checkBox and page are found but toolbar is not, id still holds R.id.toolbar
        // and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
