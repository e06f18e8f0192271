/*
 * Adds a Cookie header to each outgoing request, built from the WebView cookie store plus a
 * device-id cookie.
 */
package network.interceptors

import android.webkit.CookieManager
import app.http3.DeviceInfo2
import com.pririnor.payapp.feature.webview.TechfinMediator
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Vector

class CookieInterceptor : Interceptor {

    private val helper: DeviceInfo2 = DeviceInfo2(TechfinMediator.appContext)

    /**
     * Keeps each stored cookie whose trimmed text, name or value, contains NID_, nid_ or NNB, then
     * appends NAPP_DI. For example, "a=1; NID_AUT=x" gives "NID_AUT=x;NAPP_DI=<hash>". With no
     * stored cookies the header holds only NAPP_DI.
     */
    private fun buildCookieHeader(): String {
        val cookie = CookieManager.getInstance().getCookie("https://m.example")
        val sessionCookies = Vector<String>()
        cookie?.split(";\\s*".toRegex())
            ?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()
            ?.forEach {
                val cookieName = it.trim { it <= ' ' }
                if (cookieName.contains("NID_") || cookieName.contains("nid_") || cookieName.contains("NNB")) sessionCookies.add(
                    it
                )
            }
        sessionCookies.add("NAPP_DI=${helper.deviceIdHash}")
        return sessionCookies.joinToString(";")
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val cookieHeader = buildCookieHeader()
        // header() replaces any Cookie header already on the request, while the method and body
        // are carried over unchanged.
        val request = original.newBuilder()
            .header("Cookie", cookieHeader)
            .method(original.method, original.body)
            .build()
        return chain.proceed(request)
    }
}
