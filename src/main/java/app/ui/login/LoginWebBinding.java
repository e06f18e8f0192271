/*
 * Binds a RelativeLayout root to four required children, each found by resource ID: a
 * LinearLayout, a ProgressBar, a navigation view and a web view. Both inflate overloads inflate
 * the layout detached, attach it to the parent when requested, and hand the view to bind. bind
 * checks the IDs in the order R.id.l, R.id.e0, R.id.p0, R.id.H1 and throws on the first missing
 * one.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidWebBrowserNavigationView;
import com.navercorp.nid.webkit.NidWebView;

import androidx.annotation.Nullable;

/**
 * NidWebView와 내비게이션 뷰를 담는 레이아웃의 ViewBinding.
 */
public final class LoginWebBinding implements ViewBinding {
    /**
     * Filled by bind with the input view cast to RelativeLayout, so it is the inflated view and
     * not one of its children.
     */
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final NidWebBrowserNavigationView navigationView;
    @NonNull
    public final NidWebView webView;

    public LoginWebBinding(
            RelativeLayout rootView,
            LinearLayout containerLayout,
            ProgressBar progressBar,
            NidWebBrowserNavigationView navigationView,
            NidWebView webView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.navigationView = navigationView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginWebBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // false makes the inflater return the inflated view instead of root, which bind must
        // receive; root only supplies layout params.
        View view = inflater.inflate(R.layout.o, root, false);
        // root must be non-null whenever attachToRoot is true.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LoginWebBinding bind(@NonNull View rootView) {
        int id = R.id.l;
        LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerLayout != null) {
            id = R.id.e0;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.p0;
                NidWebBrowserNavigationView navigationView = (NidWebBrowserNavigationView) ViewBindings.findChildViewById(rootView, id);
                if (navigationView != null) {
                    id = R.id.H1;
                    NidWebView webView = (NidWebView) ViewBindings.findChildViewById(rootView, id);
                    if (webView != null) {
                        // Only reached with all four children present; the cast throws
                        // ClassCastException if the bound view is not a RelativeLayout.
                        return new LoginWebBinding(
                                (RelativeLayout) rootView, containerLayout, progressBar, navigationView, webView);
                    }
                }
            }
        }
        // Example: when R.id.p0 is missing, R.id.H1 is never looked up and the message names
        // R.id.p0, the value id held when the chain broke.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
