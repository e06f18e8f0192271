/*
 * Wraps the flip_request_to_expand_toast layout's LinearLayout root and its one logo image. The
 * one-argument inflate delegates with a null parent and no attaching. The three-argument form
 * inflates and optionally adds the root to the parent, and both forms end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;

/**
 * View binding of the layout flip_request_to_expand_toast, one of the stackable toast views.
 */
public final class FlipRequestToExpandToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView toastLogo;

    private FlipRequestToExpandToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView toastLogo) {
        this.rootView = rootView;
        this.toastLogo = toastLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlipRequestToExpandToastBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root takes no layout params from a container, and attachToParent
        // false keeps addView from being reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlipRequestToExpandToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.flip_request_to_expand_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlipRequestToExpandToastBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block exits by break when toast_logo is missing, skipping the return and
        // reaching the throw with id still set to it.
        missingId: {
            id = R.id.toast_logo;
            ImageView toastLogo = ViewBindings.findChildViewById(rootView, id);
            if (toastLogo == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new FlipRequestToExpandToastBinding((LinearLayout) rootView, toastLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
