/*
 * Implements INidCookieManager over a cookie manager object handed in from outside, calling its
 * methods through reflection on a class loaded by its fixed name on each call. Each supported
 * method goes through invoke, which builds the parameter type list from the runtime classes of the
 * arguments. The other interface methods throw UnsupportedOperationException, so callers must
 * avoid them with this implementation. Reflection failures are logged and become a null result,
 * which getCookie maps to an empty string and allowFileSchemeCookies maps to false.
 */
package com.navercorp.nid.login.cookie;

import androidx.annotation.Nullable;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.navercorp.nid.log.SafetyStackTracer;
import com.navercorp.nid.login.cookie.interfaces.INidCookieManager;

import java.lang.reflect.InvocationTargetException;

/**
 * Android 와 다른 WebkitCookieManager를 사용하고 있어 필요한 기능을 reflect로 호출하는 클래스입니다.
 */
@Deprecated
@Keep
public class XwhaleCookieManager implements INidCookieManager {
    private final String TAG = "XwhaleCookieManager";
    /**
     * Target of every reflective call; when null, invoke returns null at once and no method has
     * any effect.
     */
    private Object xWhaleCookieManager;

    public XwhaleCookieManager(Object xwhaleCookieManager) {
        this.xWhaleCookieManager = xwhaleCookieManager;
    }

    @Deprecated
    @Override
    public boolean acceptCookie() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public boolean acceptThirdPartyCookies(WebView webView) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public boolean allowFileSchemeCookies() {
        // Boolean.TRUE.equals maps a null result from a failed or skipped call to false instead of
        // throwing on unboxing.
        return Boolean.TRUE.equals(invoke("allowFileSchemeCookies"));
    }

    @Override
    public void flush() {
        invoke("flushCookieStore");
    }

    @Override
    public String getCookie(String s) {
        String result = (String)invoke("getCookie", s);
        if (result == null) {
            // A null from the target or from a failed reflective call becomes an empty string, so
            // callers can use the result without a null check.
            result = "";
        }
        return result;
    }

    @Deprecated
    @Override
    public boolean hasCookies() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public void removeAllCookie() {
        invoke("removeAllCookie");
    }

    @Deprecated
    @Override
    public void removeAllCookies(@Nullable ValueCallback<Boolean> valueCallback) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public void removeExpiredCookie() {
        invoke("removeExpiredCookie");
    }

    @Override
    public void removeSessionCookie() {
        invoke("removeSessionCookies");
    }

    @Deprecated
    @Override
    public void removeSessionCookies(@Nullable ValueCallback<Boolean> valueCallback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setAcceptCookie(boolean b) {
        invoke("setAcceptCookie", b);
    }

    @Deprecated
    @Override
    public void setAcceptFileSchemeCookies(boolean b) {
        invoke("setAcceptFileSchemeCookie", b);
    }

    @Deprecated
    @Override
    public void setAcceptThirdPartyCookies(WebView webView, boolean b) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setCookie(String s, String s2) {
        // The cookie is stored under this fixed address, with path and domain attributes appended
        // to the value, so it applies to every host under that domain.
        String nid_domain = "https://id.portal.example";
        String cookieValue = s2 + ";path=/;domain=" + ".portal.example";

        invoke("setCookie", nid_domain, cookieValue);
        // Flushes right after setting so the cookie reaches the store without waiting for a later
        // flush.
        flush();
    }

    @Deprecated
    @Override
    public void setCookie(String s, String s1, @Nullable ValueCallback<Boolean> valueCallback) {
        throw new UnsupportedOperationException();
    }

    /**
     * 리플렉션에 아규먼트를 넘기려면 특정 케이스에 코드를 추가해야 합니다.
     * @param method 호출할 메서드 이름
     * @param values 인터페이스에 명시된 오리지널 값
     * @return 메서드 호출 결과. 결과값이 있는 경우 별도로 캐스팅이 필요합니다.
     */
    public Object invoke(String method, Object... values) {
        if(this.xWhaleCookieManager == null) {
            return null;
        }

        try {
            Class<?>[] classList = null;

            // A Boolean argument is matched to a primitive boolean parameter and any other
            // argument to its own runtime class. For example, invoke("setAcceptCookie", true)
            // finds setAcceptCookie(boolean), while a String argument finds a String parameter.
            // With no arguments the list is empty and a no-argument method is found.
            if(values != null) {
                classList = new Class<?>[values.length];

                for(int i = 0; i < values.length; i++) {
                    Class<?> clazz = values[i].getClass();

                    String clazzName = clazz.getName();

                    if(clazz.equals(Boolean.class)) {
                        classList[i] = boolean.class;
                    } else {
                        classList[i] = Class.forName(clazzName);
                    }
                }
            }

            // getDeclaredMethod sees only methods declared on that class itself, not inherited
            // ones. Only the checked reflection exceptions below are caught, so runtime exceptions
            // still propagate.
            return Class.forName("com.naver.xwhale.CookieManager").getDeclaredMethod(method, classList).invoke(this.xWhaleCookieManager, values);

        } catch (ClassNotFoundException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (NoSuchMethodException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (IllegalAccessException e) {
            SafetyStackTracer.print(TAG, e);
        } catch (InvocationTargetException e) {
            SafetyStackTracer.print(TAG, e);
        }
        return null;
    }
}
