/*
 * Adapts the platform WebView cookie store to INidCookieManager. Every method forwards its
 * arguments unchanged to CookieManager.getInstance() and returns its result as is; that instance
 * is the one cookie store shared by all WebViews in the process. No state is held here, so
 * instances are interchangeable and changes made through one are seen by all.
 */
package com.navercorp.nid.login.cookie;

import androidx.annotation.Nullable;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.navercorp.nid.login.cookie.interfaces.INidCookieManager;

@Keep
public class WebkitCookieManager implements INidCookieManager {

    @Override
    public boolean acceptCookie() {
        return CookieManager.getInstance().acceptCookie();
    }

    @Override
    public boolean acceptThirdPartyCookies(WebView webView) {
        // Third-party cookie acceptance is a per-WebView setting, so the answer depends on the
        // WebView passed in.
        return CookieManager.getInstance().acceptThirdPartyCookies(webView);
    }

    @Override
    public boolean allowFileSchemeCookies() {
        return CookieManager.getInstance().allowFileSchemeCookies();
    }

    @Override
    public void flush() {
        // Writes cookies held in memory to persistent storage; call it after changes that must
        // survive the process ending.
        CookieManager.getInstance().flush();
    }

    @Override
    public String getCookie(String s) {
        // The platform returns null when no cookie matches the URL, unlike XwhaleCookieManager,
        // which turns a missing result into an empty string.
        return CookieManager.getInstance().getCookie(s);
    }

    @Override
    public boolean hasCookies() {
        return CookieManager.getInstance().hasCookies();
    }

    @Override
    public void removeAllCookie() {
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public void removeAllCookies(@Nullable ValueCallback<Boolean> valueCallback) {
        CookieManager.getInstance().removeAllCookies(valueCallback);
    }

    @Override
    public void removeExpiredCookie() {
        CookieManager.getInstance().removeExpiredCookie();
    }

    @Override
    public void removeSessionCookie() {
        CookieManager.getInstance().removeSessionCookie();
    }

    @Override
    public void removeSessionCookies(@Nullable ValueCallback<Boolean> valueCallback) {
        CookieManager.getInstance().removeSessionCookies(valueCallback);
    }

    @Override
    public void setAcceptCookie(boolean b) {
        CookieManager.getInstance().setAcceptCookie(b);
    }

    @Override
    public void setAcceptFileSchemeCookies(boolean b) {
        CookieManager.getInstance().setAcceptFileSchemeCookies(b);
    }

    @Override
    public void setAcceptThirdPartyCookies(WebView webView, boolean b) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, b);
    }

    @Override
    public void setCookie(String s, String s2) {
        CookieManager.getInstance().setCookie(s, s2);
    }

    @Override
    public void setCookie(String s, String s2, @Nullable ValueCallback<Boolean> valueCallback) {
        CookieManager.getInstance().setCookie(s, s2, valueCallback);
    }
}
