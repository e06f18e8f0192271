/*
 * Builds and drives a WebView for a single address. The constructor checks the address and calls
 * onClose at once if it is empty or invalid. createView then inflates the layout, configures the
 * WebView and starts loading. Page start, page finish and load errors are forwarded to the
 * WebViewListener, so the host can show and hide progress. JavaScript alerts become native
 * dialogs, and confirms are accepted without asking. goBack does nothing and canGoBack returns
 * false until createView has found the WebView.
 */
package com.eltetec.offerwall.ui.common.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.util.Logger2;

import offerwall.OfferwallUtils;

public class WebViewManager {
    private static final String TAG = "a";
    private final WebViewListener callback;
    private final Context context;
    private final String url;
    /**
     * Null until createView takes it from the inflated layout.
     */
    private WebView webView;

    public WebViewManager(@NonNull Context context, @NonNull WebViewListener callback, @NonNull String url) {
        Logger2.info(TAG, "EltetecWebView : " + url);
        this.context = context;
        this.callback = callback;
        this.url = url;
        // A failed check does not throw. Construction completes and createView can still be
        // called, so the host decides what happens after onClose.
        if (TextUtils.isEmpty(url) || !OfferwallUtils.isValidUrl(url)) {
            callback.onClose();
        }
    }

    public class WebPageClient extends WebViewClient {
        /**
         * The private constructor means only this manager creates the client, in setupWebView.
         */
        private WebPageClient() {}

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            callback.onLoadFinished();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            callback.onLoadStarted();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Logger2.debug(TAG, "onReceivedError : url=" + error.getDescription());
            // An error counts as the end of loading for the listener, so a progress indicator tied
            // to onLoadStarted is also dismissed on failure.
            callback.onLoadFinished();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logger2.info(TAG, "shouldOverrideUrlLoading : url=" + request.getUrl() + ", scheme=" + request.getUrl().getScheme());
            // Returning false lets the WebView load every navigation itself. The override only
            // logs the request.
            return false;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.setHorizontalScrollBarEnabled(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Pages are always fetched from the network rather than the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Follows the platform's compatibility rules, which let some plain-HTTP content load
        // inside secure pages.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Fixing the text zoom at 100 makes text size ignore the system font scale.
        webView.getSettings().setTextZoom(100);
        webView.setWebViewClient(new WebPageClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Logger2.verbose(TAG, "onJsAlert : message=" + message + ", url=" + url);
                // The alert is shown as a native dialog. The page stays blocked until the button
                // confirms it or the dialog is cancelled.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.eltetec_offerwall_dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                }).show();
                // Returning true tells the WebView that the app shows the alert itself and will
                // resolve the result.
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                Logger2.debug(TAG, "onJsConfirm : message=" + message + ", url=" + url);
                // Every page confirm() receives true at once, and the user sees nothing.
                result.confirm();
                return true;
            }
        });
        // Loading starts at the end of setup, so onLoadStarted can arrive before createView
        // returns the view.
        webView.loadUrl(url);
    }

    public View createView() {
        // The layout is inflated without a parent, and the host attaches the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.eltetec_webview, null, false);
        if (view != null) {
            webView = view.findViewById(R.id.eltetec_webview);
            // The WebView is set up only when inflation produced a view, so webView stays null
            // otherwise.
            setupWebView();
        }
        return view;
    }

    public void goBack() {
        if (webView != null) {
            // Moves back in the WebView's own history. Callers can check canGoBack first to see
            // whether there is an entry to return to.
            webView.goBack();
        }
    }

    public boolean canGoBack() {
        if (webView != null) {
            return webView.canGoBack();
        }

        return false;
    }
}
