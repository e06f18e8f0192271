/*
 * Wraps an inflated layout whose root is a horizontal scroll view around a chip group, and gives
 * typed access to both views. The inflate methods build the tree from R.layout.chip_group_scroll
 * and pass its root to bind. bind finds the chip group by id and returns the binding. bind can
 * also be called directly on a view tree that was inflated elsewhere.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.chip.ChipGroup;
import com.pririnor.payapp.feature.pay.ui.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipGroupScrollBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollView rootView;

    @NonNull
    public final ChipGroup chipGroup;

    public ChipGroupScrollBinding(@NonNull HorizontalScrollView rootView,
            @NonNull ChipGroup chipGroup) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipGroupScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChipGroupScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build layout params for the root.
        // Attaching happens on the next lines, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.chip_group_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipGroupScrollBinding bind(@NonNull View rootView) {
        int id = R.id.chip_group;
        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
        if (chipGroup == null) {
            // A missing chip group fails here, with the resource name of chip_group in the
            // message, before the root is cast to HorizontalScrollView on the return line.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ChipGroupScrollBinding((HorizontalScrollView) rootView, chipGroup);
    }
}
