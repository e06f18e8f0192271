/*
 * Binds the maintenance layout, whose root is a MaintenanceView and is the only view it exposes;
 * inflate() builds the tree and bind() casts the root into both fields.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.payapp.feature.pay.ui.customview.MaintenanceView;
import androidx.viewbinding.ViewBinding;

public final class MaintenanceBinding implements ViewBinding {
    @NonNull
    public final MaintenanceView rootView;

    /**
     * When built by bind(), this holds the same object as rootView, so either field reaches the
     * same view.
     */
    @NonNull
    public final MaintenanceView maintenanceView;

    public MaintenanceBinding(
        @NonNull MaintenanceView rootView,
        @NonNull MaintenanceView maintenanceView
    ) {
        this.rootView = rootView;
        this.maintenanceView = maintenanceView;
    }

    @Override
    @NonNull
    public MaintenanceView getRoot() {
        return rootView;
    }

    @NonNull
    public static MaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaintenanceBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.maintenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaintenanceBinding bind(@NonNull View rootView) {
        // Casting null would succeed and store null in both fields, so a null root is rejected
        // here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here, before the constructor runs.
        MaintenanceView maintenanceView = (MaintenanceView) rootView;

        return new MaintenanceBinding((MaintenanceView) rootView, maintenanceView);
    }
}
