/*
 * Binds the merge layout app_info_item_view. inflate requires a parent, because a merge layout has
 * no root view of its own. bind then searches that parent for the text and arrow views, failing
 * with a NullPointerException if either is missing.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;

/**
 * View binding of the merge layout app_info_item_view (one row of the app info screen): its views
 * are added straight to the parent, which is the root.
 */
public final class AppInfoItemViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView rightArrowView;

    private AppInfoItemViewBinding(@NonNull View rootView, @NonNull TextView textView, @NonNull ImageView rightArrowView) {
        this.rootView = rootView;
        this.textView = textView;
        this.rightArrowView = rightArrowView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppInfoItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails early with a clear message, because a merge layout cannot be inflated without a
        // parent to attach to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to the parent, as a merge layout
        // requires.
        inflater.inflate(R.layout.app_info_item_view, parent);
        // The parent, not an inflated view, becomes the root, so getRoot returns the container the
        // caller passed in.
        return bind(parent);
    }

    @NonNull
    public static AppInfoItemViewBinding bind(@NonNull View rootView) {
        return new AppInfoItemViewBinding(rootView, require(rootView, R.id.text_view), require(rootView, R.id.right_arrow_view));
    }

    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
