/*
 * Gives typed access to the web content layout's header bar, web view and loading animation, so
 * callers need not look them up by id. inflate builds the view tree and hands it to bind. bind
 * finds each view among the root's descendants, binds the included header through
 * HeaderBarBinding, and throws if any view is absent. The root itself is cast to FrameLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.layout.HeaderBarBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.R;

/**
 * View binding of the layout transport_web_content, the transport charge web pages (header bar, web view, loading animation).
 */
public final class TransportWebContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HeaderBarBinding includedHeader;

    @NonNull
    public final WebView webView;

    @NonNull
    public final LottieAnimationView webLoadingView;

    private TransportWebContentBinding(@NonNull FrameLayout rootView, @NonNull HeaderBarBinding includedHeader, @NonNull WebView webView, @NonNull LottieAnimationView webLoadingView) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.webView = webView;
        this.webLoadingView = webLoadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportWebContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportWebContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching, so parent only supplies layout params. It is
        // added by hand afterwards, so attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.transport_web_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportWebContentBinding bind(@NonNull View rootView) {
        // The include is checked before HeaderBarBinding.bind runs, so a missing header reports
        // its own id rather than failing inside the nested binding.
        View includedHeaderView = ViewBindings.findChildViewById(rootView, R.id.included_header);
        if (includedHeaderView == null) {
            throw missing(rootView, R.id.included_header);
        }
        HeaderBarBinding includedHeader = HeaderBarBinding.bind(includedHeaderView);
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
        if (webView == null) {
            throw missing(rootView, R.id.web_view);
        }
        LottieAnimationView webLoadingView = ViewBindings.findChildViewById(rootView, R.id.web_loading_view);
        if (webLoadingView == null) {
            throw missing(rootView, R.id.web_loading_view);
        }
        // The lookups run in the order header, web view, loading view, so only the first missing
        // view is reported. The root is cast without a check.
        return new TransportWebContentBinding((FrameLayout) rootView, includedHeader, webView, webLoadingView);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the id is not among the root's resources.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
