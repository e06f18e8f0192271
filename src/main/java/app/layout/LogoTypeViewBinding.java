/*
 * Wraps the logo_type_view layout, whose only bound view is its FrameLayout root. inflate creates
 * the tree from the resource and passes it to bind, which checks for null and casts without
 * looking up any children.
 */
package app.layout;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import resources.R;

public final class LogoTypeViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public LogoTypeViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LogoTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogoTypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.logo_type_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LogoTypeViewBinding bind(@NonNull View rootView) {
        // The annotation gives no runtime guarantee, so a null is rejected here with the parameter
        // name. A non-null root of another type throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LogoTypeViewBinding((FrameLayout) rootView);
    }
}
