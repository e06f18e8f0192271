/*
 * Wraps a layout whose only bound view is its FrameLayout root, so bind does no child lookups and
 * needs no id. inflateInto inflates R.layout.container and bind casts the result.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.welritec.res.ResourceIds;
import com.pririnor.payapp.R;

public final class ContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public ContainerBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @NonNull public static ContainerBinding bind(@NonNull View rootView) {
        // Null is rejected here with the parameter name as the message; a non-null view of another
        // class fails later at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ContainerBinding((FrameLayout) rootView);
    }

    @NonNull public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull public static ContainerBinding inflateInto(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.container, parent, false);
        // A null parent with attachToParent set to true throws NullPointerException at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull @Override public FrameLayout getRoot() { return root; }
}
