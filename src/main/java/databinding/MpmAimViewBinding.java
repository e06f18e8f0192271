/*
 * Wraps the aim frame layout, whose only referenced view is its root FrameLayout. Both inflate
 * variants end in bind, which just casts that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnor.payapp.R;

/**
 * View binding of the layout mpm_aim_view, the aim frame of the MPM camera screen.
 */
public final class MpmAimViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private MpmAimViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MpmAimViewBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflate has no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MpmAimViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.mpm_aim_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MpmAimViewBinding bind(@NonNull View rootView) {
        // With no children to resolve, there is no missing-view check. A root of another type
        // fails with ClassCastException.
        return new MpmAimViewBinding((FrameLayout) rootView);
    }
}
