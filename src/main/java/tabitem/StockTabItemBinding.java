/*
 * View binding for one stock home tab. bind finds the tab text under the given root and keeps
 * both, and getRoot returns that root as a FrameLayout.
 */
package tabitem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/**
 * View binding of the layout stock_tab_item, one tab of the stock home (its text).
 */
public final class StockTabItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tabText;

    private StockTabItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockTabItemBinding bind(@NonNull View rootView) {
        // Searches only below the root. A layout without this id throws with the resource name
        // when it is bound.
        TextView tabText = ViewBindings.findChildViewById(rootView, R.id.tabText);
        if (tabText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tabText));
        }
        // The cast expects the layout's root to be a FrameLayout; any other root fails here with
        // ClassCastException.
        return new StockTabItemBinding((FrameLayout) rootView, tabText);
    }
}
