package com.navercorp.nid.login.cookie;

import android.content.Context;

import androidx.annotation.Keep;

import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.cookie.interfaces.INidCookieManager;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The login cookies of the account server, kept in the WebView cookie store so that the app's
 * web pages share the login. NID_AUT and NID_SES together are the login; NNB identifies the
 * browser.
 */
@Keep
public class NidCookieManager {
    private static final String TAG = "NidCookieManager";

    /** Address whose cookies make the login; the login requests go to the same host. */
    public static final String NID_COOKIE_URL = "https://nid.naver.com";
    /** Domain the login cookies are set for, so that every service page receives them. */
    public static final String NID_COOKIE_DOMAIN = ".naver.com";

    private static final String NID_AUT = "NID_AUT";
    private static final String NID_SES = "NID_SES";
    private static final String NID_PREFIX = "NID_";
    private static final String NNB = "NNB";

    private static volatile NidCookieManager instance;

    private INidCookieManager cookieManager = new WebkitCookieManager();

    public static NidCookieManager getInstance() {
        if (instance == null) {
            synchronized (NidCookieManager.class) {
                if (instance == null) {
                    instance = new NidCookieManager();
                }
            }
        }
        return instance;
    }

    /**
     * Uses the cookie store of the app's WebView engine: the Xwhale engine's when it is in the
     * app, the system WebView's otherwise.
     */
    public void init() {
        try {
            Class<?> xwhale = Class.forName("com.naver.xwhale.CookieManager");
            Object manager = xwhale.getMethod("getInstance").invoke(null);
            if (manager != null) {
                cookieManager = new XwhaleCookieManager(manager);
                return;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            NidLog.d(TAG, "init() | system cookie store : " + e);
        }
        cookieManager = new WebkitCookieManager();
    }

    public boolean isWebkit() {
        return cookieManager instanceof WebkitCookieManager;
    }

    public String getCookie(String url) {
        return cookieManager.getCookie(url);
    }

    public void setCookie(String url, String cookie) {
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }

    public void setCookie(String url, List<String> cookies) {
        if (cookies == null) {
            return;
        }
        for (String cookie : cookies) {
            cookieManager.setCookie(url, cookie);
        }
        cookieManager.flush();
    }

    public void removeSessionCookie() {
        cookieManager.removeSessionCookies(null);
    }

    /** The Set-Cookie values of a response's headers, whatever the case of the header name. */
    public List<String> getCookieFromHeader(Map<String, List<String>> headers) {
        List<String> cookies = new ArrayList<>();
        if (headers == null) {
            return cookies;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase("Set-Cookie") && entry.getValue() != null) {
                cookies.addAll(entry.getValue());
            }
        }
        return cookies;
    }

    /** The login cookies as a Cookie header ("NID_AUT=..; NID_SES=.."), with NNB when asked. */
    public String getNidCookie(boolean includeNNB) {
        StringBuilder builder = new StringBuilder();
        for (String pair : cookiePairs()) {
            String name = nameOf(pair);
            if (name.startsWith(NID_PREFIX) || (includeNNB && name.equals(NNB))) {
                if (builder.length() > 0) {
                    builder.append("; ");
                }
                builder.append(pair);
            }
        }
        return builder.length() == 0 ? null : builder.toString();
    }

    /** Every cookie of the login host, as one Cookie header. */
    public String getAllNidCookie() {
        return getCookie(NID_COOKIE_URL);
    }

    /** True when both login cookies are set. */
    public boolean isExistNidCookie() {
        boolean aut = false;
        boolean ses = false;
        for (String pair : cookiePairs()) {
            String name = nameOf(pair);
            String value = pair.substring(Math.min(pair.length(), name.length() + 1));
            if (value.isEmpty()) {
                continue;
            }
            if (name.equals(NID_AUT)) {
                aut = true;
            } else if (name.equals(NID_SES)) {
                ses = true;
            }
        }
        return aut && ses;
    }

    /** True when any login cookie is set, even without the other one. */
    public boolean hasNidCookie() {
        for (String pair : cookiePairs()) {
            if (nameOf(pair).startsWith(NID_PREFIX)) {
                return true;
            }
        }
        return false;
    }

    public boolean isExistNNBCookie() {
        for (String pair : cookiePairs()) {
            if (nameOf(pair).equals(NNB)) {
                return true;
            }
        }
        return false;
    }

    /** Issues the browser id cookie (NNB) of this installation. */
    public void setNNBCookie(Context context, String svc) {
        byte[] bytes = new byte[8];
        new SecureRandom().nextBytes(bytes);
        StringBuilder value = new StringBuilder();
        for (byte b : bytes) {
            value.append(String.format(Locale.US, "%02X", b));
        }
        NidLog.d(TAG, "setNNBCookie() | svc : " + svc);
        setCookie(NID_COOKIE_URL, NNB + "=" + value + "; domain=" + NID_COOKIE_DOMAIN + "; path=/; max-age=" + (60L * 60 * 24 * 365 * 10));
    }

    /** Ends the login in the cookie store: both login cookies are expired. */
    public void removeNidCookie() {
        for (String pair : cookiePairs()) {
            String name = nameOf(pair);
            if (name.startsWith(NID_PREFIX)) {
                cookieManager.setCookie(NID_COOKIE_URL, name + "=; domain=" + NID_COOKIE_DOMAIN + "; path=/; max-age=0");
                cookieManager.setCookie(NID_COOKIE_URL, name + "=; path=/; max-age=0");
            }
        }
        cookieManager.flush();
    }

    private List<String> cookiePairs() {
        List<String> pairs = new ArrayList<>();
        String cookie = getCookie(NID_COOKIE_URL);
        if (cookie == null || cookie.isEmpty()) {
            return pairs;
        }
        for (String part : cookie.split(";")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty()) {
                pairs.add(trimmed);
            }
        }
        return pairs;
    }

    private static String nameOf(String pair) {
        int eq = pair.indexOf('=');
        return eq < 0 ? pair : pair.substring(0, eq).trim();
    }
}
