/*
 * Gives typed access to a ConstraintLayout-rooted layout that holds an image button and a text
 * view. inflate creates the view, optionally attaches it, and passes it to bind. bind resolves the
 * button first and the text view second, and throws at the first one missing.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import com.navercorp.nid.login.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageButtonTextBinding implements ViewBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final AppCompatImageButton btnCancelQrImage;
    public final ConstraintLayout rootView;

    public ImageButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnCancelQrImage, @NonNull TextView textView) {
        this.rootView = rootView;
        this.btnCancelQrImage = btnCancelQrImage;
        this.textView = textView;
    }

    @NonNull
    public static ImageButtonTextBinding bind(@NonNull View rootView) {
        // Lookups run in the order R.id.e, then R.id.n0. i is updated before each one, so the
        // failure path reports whichever lookup returned null.
        int i = R.id.e;
        AppCompatImageButton btnCancelQrImage = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, i);
        if (btnCancelQrImage != null) {
            i = R.id.n0;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                // The root is cast only after both children are found, so a missing child is
                // reported before a wrong root type would be.
                return new ImageButtonTextBinding((ConstraintLayout)rootView, btnCancelQrImage, textView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ImageButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
        return ImageButtonTextBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ImageButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so a non-null parent only supplies layout
        // params; attaching is left to addView.
        final View view = inflater.inflate(R.layout.k, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ImageButtonTextBinding.bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
