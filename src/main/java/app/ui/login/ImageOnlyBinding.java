/*
 * Binds a ConstraintLayout-rooted layout whose single required child is an AppCompatImageView.
 * inflate builds the view and passes it to bind, which throws a NullPointerException naming the ID
 * when the image view is absent.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import com.navercorp.nid.login.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageOnlyBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView typeView;
    public final ConstraintLayout rootView;

    public ImageOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView typeView) {
        this.rootView = rootView;
        this.typeView = typeView;
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull View rootView) {
        // There is only one lookup, so the error path always names R.id.j0.
        int i = R.id.j0;
        AppCompatImageView typeView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (typeView != null) {
            // rootView must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new ImageOnlyBinding((ConstraintLayout)rootView, typeView);
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return ImageOnlyBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The one-argument inflate reaches this with a null parent and false, giving an unattached
        // view with no layout params taken from a parent.
        final View view = inflater.inflate(R.layout.i, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ImageOnlyBinding.bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
