/*
 * Binds a ConstraintLayout-rooted layout holding two text views and one image view. bind resolves
 * the first text view, then the second, then the image, and constructs the binding only when all
 * three are found. Either inflate overload creates the view and passes it through bind.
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

public final class TextImageBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatImageView imageView;
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView textView;

    /**
     * The two text parameters have the same type, so their order matters: bind passes the R.id.k
     * view as titleView and the R.id.n view as textView.
     */
    public TextImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView textView, @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static TextImageBinding bind(@NonNull View rootView) {
        // Each failed lookup exits with i still set to its ID. If R.id.k and R.id.n resolve but
        // R.id.U does not, the exception names R.id.U's resource.
        int i = R.id.k;
        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (titleView != null) {
            i = R.id.n;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = R.id.U;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView != null) {
                    // The root is cast only here, after all children are confirmed, so a root that
                    // is not a ConstraintLayout throws ClassCastException at this point.
                    return new TextImageBinding((ConstraintLayout)rootView, titleView, textView, imageView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TextImageBinding inflate(@NonNull LayoutInflater inflater) {
        return TextImageBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static TextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view; addView below does, and only when attachToParent is
        // true.
        final View view = inflater.inflate(R.layout.h, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TextImageBinding.bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
