/*
 * Binds the dimmed_progress_layout layout to typed fields: its ConstraintLayout root and the
 * DimmedProgressLayer inside it. Both inflate overloads end in bind, which can also be called
 * directly on a root inflated elsewhere. bind throws a NullPointerException naming the missing id
 * when the layer is absent, so a returned binding never holds a null view.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.android.techfinlib.R;
import com.naver.android.techfinlib.utils.DimmedProgressLayer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DimmedProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final DimmedProgressLayer progressLayer;

    public DimmedProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull DimmedProgressLayer progressLayer) {
        this.root = rootView;
        this.progressLayer = progressLayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DimmedProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment, so the root carries no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DimmedProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; handing over the parent only lets the
        // inflater make fitting layout params, and the explicit addView below does the attaching
        // when asked.
        View root = inflater.inflate(R.layout.dimmed_progress_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DimmedProgressBinding bind(@NonNull View rootView) {
        int id = R.id.progressLayer;
        // The lookup is cast to DimmedProgressLayer, so a view with this id of another class
        // raises ClassCastException rather than the missing-view error.
        DimmedProgressLayer progressLayer = (DimmedProgressLayer) ViewBindings.findChildViewById(rootView, id);
        if (progressLayer == null) {
            // Resolves the id to its resource name so the thrown message identifies which view the
            // layout lacks.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the layer is found, so a non-ConstraintLayout root is
        // reported by ClassCastException here rather than earlier.
        return new DimmedProgressBinding((ConstraintLayout) rootView, progressLayer);
    }
}
