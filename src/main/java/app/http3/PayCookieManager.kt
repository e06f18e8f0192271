/*
 * Writes and reads cookies for web views through the Android CookieManager. The instance only
 * stores the DeviceInfo2 hash as a cookie. The companion functions build a cookie string of
 * name=value followed by path, domain, expires and flag attributes, set it for a URL and flush it
 * so it is persisted. getCookie reads one value back out of a URL's cookie header.
 */
package app.http3

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.webkit.CookieManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import logging.Logger

class PayCookieManager(context: Context) {
    private val deviceInfo: DeviceInfo2 = DeviceInfo2(context)

    fun setDeviceCookie() {
        // 31449600000 ms is 364 days. The cookie is marked httponly and secure, and it falls back
        // to path / and domain .portal.example.
        setRawCookie(BASE_URL, 31449600000L, Pair(DEVICE_ID_COOKIE, deviceInfo.deviceIdHash), null, null, true, true)
    }

    companion object {
        const val DEVICE_ID_COOKIE = "NAPP_DI"
        const val BASE_URL = "https://m.portal.example"

        fun expireCookie(baseUrl: String, key: String) {
            Logger.debug("[PayCookieManager] expireCookie($baseUrl): $key")
            // Overwrites the value with an empty string; a duration of 0 adds no expires
            // attribute.
            setRawCookie(baseUrl, 0L, Pair(key, ""), null, null, false, false)
        }

        fun getCookie(baseUrl: String, key: String): String? {
            // Group 2 is the text after "key=" up to the next ';' and needs at least one
            // character. A null cookie string, no match or a blank value all end in null.
            val regex = Regex("($key=(.[^;]*))")
            val cookieManager = CookieManager.getInstance()
            val cookieStr = cookieManager.getCookie(baseUrl)
            Logger.debug("[PayCookieManager] getCookie($baseUrl)")
            val result = runCatching { regex.find(cookieStr) }.getOrNull()?.groupValues?.getOrNull(2)?.takeIf { !it.isNullOrBlank() }
            Logger.debug("[PayCookieManager] getCookie: $baseUrl :: $key")
            return result
        }

        // 로컬 시간에서 표준시 오프셋을 빼서 GMT 기준 만료 시각 문자열을 만든다.
        private fun formatExpires(expireDuration: Long): String {
            val offset = TimeZone.getDefault().rawOffset
            val simpleDateFormat = SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss", Locale.US)
            // Gives "EEE, dd-MMM-yyyy HH:mm:ss GMT" in US English for the current time plus
            // expireDuration; for example, 86400000 gives a moment one day ahead.
            return simpleDateFormat.format(Date().time + expireDuration - offset) + " GMT"
        }

        fun setRawCookie(
            url: String?,
            expireDuration: Long,
            cookie: Pair<String, String>,
            path: String?,
            domain: String?,
            httpOnly: Boolean,
            secure: Boolean
        ) {
            val cookieArray = arrayListOf<String>()
            val cookieKey = cookie.first
            val cookieValue = cookie.second

            cookieArray.add("$cookieKey=$cookieValue")
            if (path != null && path.isNotEmpty()) {
                cookieArray.add("path=$path")
            } else {
                cookieArray.add("path=/")
            }

            if (domain != null && domain.isNotEmpty()) {
                cookieArray.add("domain=$domain")
            } else {
                cookieArray.add("domain=" + ".portal.example")
            }

            // 0보다 크면 만료시간 설정 함.
            if (expireDuration > 0) {
                cookieArray.add("expires=" + formatExpires(expireDuration))
            }

            if (httpOnly) cookieArray.add("httponly=true")
            if (secure) cookieArray.add("secure=true")

            // No space follows each ';', for example
            // "K=V;path=/;domain=.portal.example;httponly=true".
            val cookieString = TextUtils.join(";", cookieArray)
            Logger.debug("[PayCookieManager] setCookieString: $cookieKey")
            CookieManager.getInstance().setCookie(url, cookieString)
            CookieManager.getInstance().flush()
        }

        fun setCookie(baseUrl: String, key: String, value: String) {
            Logger.debug("[PayCookieManager] setCookie: $baseUrl :: $key")
            val cookieArray = arrayListOf<String>()

            cookieArray.add("$key=$value")
            cookieArray.add("path=/")
            // 314496000000 ms is 3640 days. Unlike setRawCookie, this adds no domain, httponly or
            // secure attribute.
            cookieArray.add("expires=" + formatExpires(314496000000L))

            val cookieString = TextUtils.join(";", cookieArray)
            Logger.debug("[PayCookieManager] setCookieString: $key")
            CookieManager.getInstance().setCookie(baseUrl, cookieString)
            CookieManager.getInstance().flush()
        }
    }
}
