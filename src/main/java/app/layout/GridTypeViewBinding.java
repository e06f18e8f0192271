/*
 * Binds the grid_type_view layout, a ConstraintLayout holding twelve ImageView cells, grid11
 * through grid34. Nine cells are required. The other three, grid14, grid24 and grid34, are
 * optional, so those fields may be null. bind looks the cells up in the order of their names,
 * stops at the first required one that is missing and reports its id. Both inflate methods end in
 * bind.
 */
package app.layout;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class GridTypeViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView grid11;

    @NonNull
    public final ImageView grid12;

    @NonNull
    public final ImageView grid13;

    /**
     * Nullable: set to null when the bound tree lacks this id; grid24 and grid34 behave the same
     * way.
     */
    @Nullable
    public final ImageView grid14;

    @NonNull
    public final ImageView grid21;

    @NonNull
    public final ImageView grid22;

    @NonNull
    public final ImageView grid23;

    @Nullable
    public final ImageView grid24;

    @NonNull
    public final ImageView grid31;

    @NonNull
    public final ImageView grid32;

    @NonNull
    public final ImageView grid33;

    @Nullable
    public final ImageView grid34;

    public GridTypeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView grid11,
            @NonNull ImageView grid12, @NonNull ImageView grid13, @Nullable ImageView grid14,
            @NonNull ImageView grid21, @NonNull ImageView grid22, @NonNull ImageView grid23,
            @Nullable ImageView grid24, @NonNull ImageView grid31, @NonNull ImageView grid32,
            @NonNull ImageView grid33, @Nullable ImageView grid34) {
        this.rootView = rootView;
        this.grid11 = grid11;
        this.grid12 = grid12;
        this.grid13 = grid13;
        this.grid14 = grid14;
        this.grid21 = grid21;
        this.grid22 = grid22;
        this.grid23 = grid23;
        this.grid24 = grid24;
        this.grid31 = grid31;
        this.grid32 = grid32;
        this.grid33 = grid33;
        this.grid34 = grid34;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridTypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the add below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.grid_type_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridTypeViewBinding bind(@NonNull View rootView) {
        // Leaving the block means a required child view was not found; id holds its resource id.
        int id;
        missingId: {
            // The order matters for the error message: if grid12 and grid31 are both missing, the
            // break happens at grid12 and the message names grid12.
            id = R.id.grid11;
            ImageView grid11 = ViewBindings.findChildViewById(rootView, id);
            if (grid11 == null) {
                break missingId;
            }

            id = R.id.grid12;
            ImageView grid12 = ViewBindings.findChildViewById(rootView, id);
            if (grid12 == null) {
                break missingId;
            }

            id = R.id.grid13;
            ImageView grid13 = ViewBindings.findChildViewById(rootView, id);
            if (grid13 == null) {
                break missingId;
            }

            // Optional cell: the lookup result is kept even when it is null and no break is taken,
            // so a tree with just the nine required cells still binds.
            id = R.id.grid14;
            ImageView grid14 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.grid21;
            ImageView grid21 = ViewBindings.findChildViewById(rootView, id);
            if (grid21 == null) {
                break missingId;
            }

            id = R.id.grid22;
            ImageView grid22 = ViewBindings.findChildViewById(rootView, id);
            if (grid22 == null) {
                break missingId;
            }

            id = R.id.grid23;
            ImageView grid23 = ViewBindings.findChildViewById(rootView, id);
            if (grid23 == null) {
                break missingId;
            }

            // Optional like grid14. Reassigning id does no harm, because id is read only after a
            // break.
            id = R.id.grid24;
            ImageView grid24 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.grid31;
            ImageView grid31 = ViewBindings.findChildViewById(rootView, id);
            if (grid31 == null) {
                break missingId;
            }

            id = R.id.grid32;
            ImageView grid32 = ViewBindings.findChildViewById(rootView, id);
            if (grid32 == null) {
                break missingId;
            }

            id = R.id.grid33;
            ImageView grid33 = ViewBindings.findChildViewById(rootView, id);
            if (grid33 == null) {
                break missingId;
            }

            // Last optional cell. By this point every required cell has been checked, so the
            // constructor below receives non-null values for all nine.
            id = R.id.grid34;
            ImageView grid34 = ViewBindings.findChildViewById(rootView, id);

            // The root cast throws ClassCastException when the bound view is not a
            // ConstraintLayout, and it runs only after all twelve lookups.
            return new GridTypeViewBinding((ConstraintLayout) rootView, grid11, grid12, grid13,
                    grid14, grid21, grid22, grid23, grid24, grid31, grid32, grid33, grid34);
        }
        // For example, a tree missing grid23 leaves id at R.id.grid23, and getResourceName gives
        // its full name ending in id/grid23 for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
