/*
 * Wraps the frame_layout layout, whose only bound view is its FrameLayout root. No children need
 * to be checked, so bind only guards against null and casts the view.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnor.payapp.feature.pay.ui.R;

public final class FrameLayoutBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    public FrameLayoutBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand when attachToParent is true; parent must be
        // non-null in that case.
        View view = inflater.inflate(R.layout.frame_layout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static FrameLayoutBinding bind(@NonNull View view) {
        // The annotation alone does not stop a null argument at runtime, so the check gives a
        // named exception.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails here with a ClassCastException.
        return new FrameLayoutBinding((FrameLayout) view);
    }
}
