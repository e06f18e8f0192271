/*
 * Rewrites the Cookie header of each outgoing OkHttp request from the WebView cookie store.
 * buildCookieHeader keeps the stored cookies of one fixed site whose names start with NID_, nid_
 * or NNB and appends NAPP_DI with the device ID hash. intercept then sets that string, replacing
 * any Cookie header already present.
 */
package network.interceptors

import android.webkit.CookieManager
import app.http3.DeviceInfo2
import com.pririnor.payapp.feature.webview.TechfinMediator
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Vector

/**
 * Interceptor that handles Friends cookie management and DeviceId injection
 */
class FriendsCookieInterceptor : Interceptor {

    fun buildCookieHeader(): String {
        val deviceInfo = DeviceInfo2(TechfinMediator.appContext)
        val cookieManager = CookieManager.getInstance()
        // Splitting on semicolons plus the spaces after them, then cutting after the last
        // non-empty piece, drops trailing empties: "a=1; b=2;" yields a=1 and b=2, and a missing
        // cookie string yields no pairs.
        val cookieString = cookieManager.getCookie("https://m.naver.com") ?: ""

        // Parse existing cookies
        val pairs = cookieString.split(Regex(""";\s*"""))
            .take(cookieString.split(Regex(""";\s*"""))
                .indexOfLast { it.isNotEmpty() }
                .plus(1))

        // Keep only NID_, nid_ and NNB cookies
        val filtered = Vector<String>()
        pairs.forEach { cookie ->
            val trimmed = cookie.trim { it <= ' ' }
            if (trimmed.startsWith("NID_") 
                || trimmed.startsWith("nid_") 
                || trimmed.startsWith("NNB")) {
                filtered.add(cookie)
            }
        }

        // Add DeviceId cookie
        filtered.add("NAPP_DI=${deviceInfo.deviceIdHash}")

        // With no matching cookies the header is just the NAPP_DI entry.
        return filtered.joinToString(";")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val cookieHeader = buildCookieHeader()

        val modifiedRequest = originalRequest.newBuilder()
            .header("Cookie", cookieHeader)
            .method(originalRequest.method, originalRequest.body)
            .build()

        return chain.proceed(modifiedRequest)
    }
}
