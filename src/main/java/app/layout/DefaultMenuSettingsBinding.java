/*
 * Binds the default_menu_settings layout to typed fields: a list view, a save button and a toast
 * list, all under a ConstraintLayout root. inflate builds the tree from the layout resource and
 * always finishes through bind. bind looks up each required child by resource id in a fixed order
 * and either builds the binding or throws, naming the first id it could not find. The fields are
 * final and set once, so a binding reflects the tree as it was at bind time.
 */
package app.layout;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnor.payapp.common.app.widget.CommonShadowedTextView;
import com.pririnor.payapp.common.recyclerview.StackableToastRecyclerView;

import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class DefaultMenuSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView defaultMenuListView;

    @NonNull
    public final CommonShadowedTextView saveDefaultMenuButton;

    @NonNull
    public final StackableToastRecyclerView toastRecyclerView;

    public DefaultMenuSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView defaultMenuListView,
            @NonNull CommonShadowedTextView saveDefaultMenuButton,
            @NonNull StackableToastRecyclerView toastRecyclerView) {
        this.rootView = rootView;
        this.defaultMenuListView = defaultMenuListView;
        this.saveDefaultMenuButton = saveDefaultMenuButton;
        this.toastRecyclerView = toastRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DefaultMenuSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefaultMenuSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the add happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.default_menu_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefaultMenuSettingsBinding bind(@NonNull View rootView) {
        // Leaving the block means a required child view was not found; id holds its resource id.
        int id;
        missingId: {
            id = R.id.defaultMenuListView;
            // findChildViewById searches below rootView and returns null when no view has the id.
            // Its generic result is cast to RecyclerView, so a view of another type with this id
            // throws ClassCastException instead of breaking out.
            RecyclerView defaultMenuListView = ViewBindings.findChildViewById(rootView, id);
            if (defaultMenuListView == null) {
                break missingId;
            }

            id = R.id.saveDefaultMenuButton;
            CommonShadowedTextView saveDefaultMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (saveDefaultMenuButton == null) {
                break missingId;
            }

            id = R.id.toastRecyclerView;
            StackableToastRecyclerView toastRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (toastRecyclerView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The root cast throws ClassCastException
            // if the bound view is not a ConstraintLayout.
            return new DefaultMenuSettingsBinding((ConstraintLayout) rootView, defaultMenuListView,
                    saveDefaultMenuButton, toastRecyclerView);
        }
        // getResourceName turns the failing id into its full package:type/entry name, so the
        // message names the layout entry, e.g. saveDefaultMenuButton when the second lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
