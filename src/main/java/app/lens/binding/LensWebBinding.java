/*
 * Binds the lens_web layout, a ConstraintLayout root with one required WebView, through the same
 * inflate, inflateAndAttach and bind path as the other bindings.
 */
package app.lens.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.feature.lens.ui.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LensWebBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    /**
     * Keeps both references as given; bind, the only caller in this class, passes the WebView it
     * found.
     */
    public LensWebBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LensWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static LensWebBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lens_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LensWebBinding bind(@NonNull View rootView) {
        // With only one required view, no labelled block is needed: the missing case throws
        // straight from inside the null check and names the id through getResourceName.
        int id;
        id = R.id.web_view;
        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast is unchecked and runs only after the WebView was found, so a wrong root
        // type shows up as ClassCastException.
        return new LensWebBinding((ConstraintLayout) rootView, webView);
    }
}
