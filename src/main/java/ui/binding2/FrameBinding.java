/*
 * Binds a layout that nests two other bound layouts: a camera view and an action bar overlay,
 * found by id under a FrameLayout root. bind finds each nested root and hands it to
 * CameraBinding.bind or ActionBarBinding.bind, so all of their own required views are checked as
 * well. A failure anywhere, here or inside either nested bind, ends in a NullPointerException
 * naming the missing id.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.naver.android.techfinlib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final CameraBinding cameraInclude;

    @NonNull
    public final ActionBarBinding overlayInclude;

    public FrameBinding(@NonNull FrameLayout rootFrame,
            @NonNull CameraBinding cameraInclude,
            @NonNull ActionBarBinding overlayInclude) {
        this.rootFrame = rootFrame;
        this.cameraInclude = cameraInclude;
        this.overlayInclude = overlayInclude;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrame;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.camera_include;
            View cameraIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (cameraIncludeView != null) {
                // CameraBinding.bind runs before overlay_include is searched for. So a view
                // missing inside the camera layout is reported, with its own id, ahead of a
                // missing overlay_include.
                CameraBinding cameraInclude = CameraBinding.bind(cameraIncludeView);
                id = R.id.overlay_include;
                View overlayIncludeView = ViewBindings.findChildViewById(rootView, id);
                if (overlayIncludeView != null) {
                    // The view found by overlay_include is treated as the root of an action bar
                    // layout, so ActionBarBinding.bind casts it to ConstraintLayout and checks its
                    // children.
                    ActionBarBinding overlayInclude = ActionBarBinding.bind(overlayIncludeView);
                    return new FrameBinding((FrameLayout) rootView, cameraInclude, overlayInclude);
                }
            }
        }
        // Only this class's two lookups reach this throw. Failures inside the nested bind calls
        // throw from those methods, with their own ids.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
