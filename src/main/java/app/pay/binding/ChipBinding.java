/*
 * Wraps the chip layout, whose root is itself the Chip, so binding needs no child lookups:
 * inflate() builds the view and bind() casts the root into the single field.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import com.google.android.material.chip.Chip;
import com.pririnor.payapp.feature.pay.ui.R;
import androidx.viewbinding.ViewBinding;

public final class ChipBinding implements ViewBinding {
    @NonNull
    public final Chip rootChip;

    public ChipBinding(@NonNull Chip rootView) {
        this.rootChip = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootChip;
    }

    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChipBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipBinding bind(@NonNull View rootView) {
        // Casting null would succeed and leave rootChip null, so a null root is rejected here with
        // the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than Chip throws ClassCastException.
        return new ChipBinding((Chip) rootView);
    }
}
