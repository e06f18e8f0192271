/*
 * Binds a ConstraintLayout-rooted layout that holds an image view and a text view, and exposes the
 * text view as titleView. Either inflate overload leads into bind. bind resolves the image before
 * the text and builds the binding only when both exist.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import com.navercorp.nid.login.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imageView;
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * The textView parameter is stored in titleView; bind passes the text view it found under
     * R.id.n0.
     */
    public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = textView;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // If R.id.R resolves but R.id.n0 does not, i is already R.id.n0 when the error path runs,
        // so that is the ID named in the exception.
        int i = R.id.R;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.n0;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                return new ImageTextBinding((ConstraintLayout)rootView, imageView, textView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return ImageTextBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the view is added to parent as its last child; bind runs on
        // the same view either way.
        final View view = inflater.inflate(R.layout.j, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ImageTextBinding.bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
