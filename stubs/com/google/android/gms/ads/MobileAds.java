// Stand-in for the Google Mobile Ads SDK's MobileAds entry (play-services-ads-lite, not served to this build).
// Called: registerWebView, setRequestConfiguration, initialize. The stand-in keeps the registered
// WebViews (weakly) and the request configuration instead of connecting to the ads service, and
// initialize reports at once that no mediation adapter is present.
package com.google.android.gms.ads;

import android.content.Context;
import android.webkit.WebView;
import ads.init.InitializationStatus;
import ads.init.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class MobileAds {
    private static final Map<WebView, Boolean> registered = Collections.synchronizedMap(new WeakHashMap<>());

    private MobileAds() {
    }

    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("configuration must not be null");
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    private static volatile InitializationStatus initializationStatus;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (context == null) throw new IllegalArgumentException("context must not be null");
        Map<String, AdapterStatus> adapters = Collections.emptyMap();
        initializationStatus = () -> adapters;
        if (listener != null) listener.onInitializationComplete(initializationStatus);
    }

    /** The status initialize reported; null before initialize was called. */
    public static InitializationStatus getInitializationStatus() {
        return initializationStatus;
    }

    public static void registerWebView(WebView webView) {
        if (webView == null) throw new IllegalArgumentException("webView must not be null");
        registered.put(webView, Boolean.TRUE);
    }

    /** Whether registerWebView was given this WebView (the stand-in's record of the registrations). */
    public static boolean isRegistered(WebView webView) {
        return registered.containsKey(webView);
    }
}
