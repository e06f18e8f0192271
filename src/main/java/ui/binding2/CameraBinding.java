/*
 * Holds typed references to the views of the camera screen layout, including the CameraView
 * preview, the capture and switch buttons, and the frames and overlay views placed around them.
 * inflate builds R.layout.layout_camera and sends the root through bind, which finds twelve
 * children by id in a fixed order. bind stops at the first one absent and throws a
 * NullPointerException that names it. The root view is stored twice, as rootLayout and as
 * controlLayout. FrameBinding also calls bind on a view it finds by id inside its own layout.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.android.techfinlib.R;
import com.otaliastudios.cameraview.CameraView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout controlLayout;

    @NonNull
    public final Button captureButton;

    /**
     * The found view is cast to the camera library's CameraView, so the view with id cameraView in
     * the layout must be of that class, or bind throws ClassCastException.
     */
    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final View focusView;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final Space spacer;

    @NonNull
    public final View bottomView;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final Button switchButton;

    @NonNull
    public final View gridView;

    @NonNull
    public final View previewBackground;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final View flashView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Takes the views in the order bind finds them, which is not the order the fields are
     * declared. When calling this directly, match arguments by parameter position, not by field
     * order: all three FrameLayout parameters share a type, so a swap still compiles.
     */
    public CameraBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View previewBackground,
            @NonNull CameraView cameraView,
            @NonNull Button captureButton,
            @NonNull View focusView,
            @NonNull FrameLayout leftFrame,
            @NonNull FrameLayout rightFrame,
            @NonNull ConstraintLayout controlLayout,
            @NonNull FrameLayout topFrame,
            @NonNull View gridView,
            @NonNull Space spacer,
            @NonNull View flashView,
            @NonNull Button switchButton,
            @NonNull View bottomView) {
        this.rootLayout = rootLayout;
        this.previewBackground = previewBackground;
        this.cameraView = cameraView;
        this.captureButton = captureButton;
        this.focusView = focusView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.controlLayout = controlLayout;
        this.topFrame = topFrame;
        this.gridView = gridView;
        this.spacer = spacer;
        this.flashView = flashView;
        this.switchButton = switchButton;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params while inflating. The view is added to parent
        // just below, and only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check falls out of this labeled block to the throw with id set to the id
        // last tried. If cameraView and everything before it are present but capture_button is
        // not, the message names capture_button, and the views after it are never searched.
        missingId: {
            id = R.id.previewBackground;
            View previewBackground = ViewBindings.findChildViewById(rootView, id);
            if (previewBackground != null) {
                id = R.id.cameraView;
                CameraView cameraView = (CameraView) ViewBindings.findChildViewById(rootView, id);
                if (cameraView != null) {
                    id = R.id.capture_button;
                    Button captureButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (captureButton != null) {
                        id = R.id.focusView;
                        View focusView = ViewBindings.findChildViewById(rootView, id);
                        if (focusView != null) {
                            id = R.id.left_frame;
                            FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (leftFrame != null) {
                                id = R.id.right_frame;
                                FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (rightFrame != null) {
                                    // The root is cast here instead of being searched for. So a
                                    // root that is not a ConstraintLayout causes
                                    // ClassCastException only after the first six views were
                                    // found; a missing view earlier in the chain is reported
                                    // first.
                                    ConstraintLayout controlLayout = (ConstraintLayout) rootView;
                                    id = R.id.top_frame;
                                    FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (topFrame != null) {
                                        id = R.id.gridView;
                                        View gridView = ViewBindings.findChildViewById(rootView, id);
                                        if (gridView != null) {
                                            id = R.id.spacer;
                                            Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
                                            if (spacer != null) {
                                                id = R.id.flashView;
                                                View flashView = ViewBindings.findChildViewById(rootView, id);
                                                if (flashView != null) {
                                                    id = R.id.switch_button;
                                                    Button switchButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                    if (switchButton != null) {
                                                        id = R.id.bottomView;
                                                        View bottomView = ViewBindings.findChildViewById(rootView, id);
                                                        if (bottomView != null) {
                                                            // controlLayout is passed both as the root and as
                                                            // the controlLayout argument, so getRoot and the
                                                            // controlLayout field return the same object.
                                                            return new CameraBinding(controlLayout, previewBackground, cameraView, captureButton, focusView,
                                                                    leftFrame, rightFrame, controlLayout, topFrame, gridView,
                                                                    spacer, flashView, switchButton, bottomView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through the labeled block when a lookup returns null. getResourceName turns
        // id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
