/*
 * Binds the frame layout, whose root FrameLayout is the only view exposed; there are no child
 * lookups, so bind just casts the root and never inspects its children.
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

public final class FrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FrameLayout content;

    public FrameBinding(@NonNull FrameLayout root, @NonNull FrameLayout content) {
        this.root = root;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // The explicit guard gives a NullPointerException with message rootView; a root that is
        // not a FrameLayout fails the cast with ClassCastException instead.
        if (rootView != null) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            return new FrameBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, then attached by addView only when asked, which needs
        // a non-null parent.
        View view = inflater.inflate(R.layout.frame, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
