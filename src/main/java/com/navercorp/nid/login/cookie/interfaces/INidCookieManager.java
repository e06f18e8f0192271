/*
 * Defines the cookie operations shared by the platform-backed and reflection-backed
 * implementations, mirroring the WebView CookieManager method set. Implementations may throw
 * UnsupportedOperationException for methods they cannot provide, so callers must know which
 * implementation they hold.
 */
package com.navercorp.nid.login.cookie.interfaces;

import androidx.annotation.Nullable;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Keep;

@Keep
public interface INidCookieManager {
    boolean acceptCookie();
    boolean acceptThirdPartyCookies(WebView webView);
    boolean allowFileSchemeCookies();
    void flush();
    String getCookie(String s);
    boolean hasCookies();
    void removeAllCookie();
    void removeAllCookies(@Nullable ValueCallback<Boolean> valueCallback);
    void removeExpiredCookie();
    void removeSessionCookie();
    void removeSessionCookies(@Nullable ValueCallback<Boolean> valueCallback);
    void setAcceptCookie(boolean b);
    void setAcceptFileSchemeCookies(boolean b);
    void setAcceptThirdPartyCookies(WebView webView, boolean b);
    void setCookie(String s, String s2);
    void setCookie(String s, String s2, @Nullable ValueCallback<Boolean> valueCallback);
}
