// Stand-in for the Google Mobile Ads SDK's MobileAds entry (play-services-ads-lite, not served to this build).
// Only registerWebView is called; the stand-in keeps the registered WebViews (weakly) instead of
// connecting them to the ads service.
package com.google.android.gms.ads;

import android.webkit.WebView;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class MobileAds {
    private static final Map<WebView, Boolean> registered = Collections.synchronizedMap(new WeakHashMap<>());

    private MobileAds() {
    }

    public static void registerWebView(WebView webView) {
        if (webView == null) throw new IllegalArgumentException("webView must not be null");
        registered.put(webView, Boolean.TRUE);
    }
}
