/*
 * Wraps the views of a ranking category tab. bind finds the label by ID under the given view and
 * pairs it with that view, which must itself be a ConstraintLayout.
 */
package he;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/**
 * View binding of the layout stock_ranking_category_tab_item, one ranking sub-category tab (its
 * label).
 */
public final class TabItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelView;

    /**
     * Private, so bind is the only way to create a binding.
     */
    private TabItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelView) {
        this.rootView = rootView;
        this.labelView = labelView;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers get the concrete layout without a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemBinding bind(@NonNull View rootView) {
        TextView labelView = ViewBindings.findChildViewById(rootView, R.id.tabLabelView);
        // Fails at once, naming the missing view's resource, instead of handing back a binding
        // with a null label.
        if (labelView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tabLabelView));
        }
        // The cast throws ClassCastException when the given root is not a ConstraintLayout.
        return new TabItemBinding((ConstraintLayout) rootView, labelView);
    }
}
