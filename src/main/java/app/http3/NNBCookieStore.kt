package app.http3

import android.content.Context
import android.webkit.CookieManager
import com.pririnor.payapp.core.auth.AuthInfo
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * The browser session: its token is the NNB cookie of the web views.
 */
class NNBCookieStore @Inject constructor(@ApplicationContext private val context: Context) : AuthInfo {

    fun getNnbCookie(): String? = readNnbCookie()

    override val token: String?
        get() = getNnbCookie()

    override val isValid: Boolean
        get() = token != null

    private fun readNnbCookie(): String? {
        val cookie = CookieManager.getInstance().getCookie("https://m.portal.example")
        // 두 번째 그룹이 NNB 값
        return runCatching { regex.find(cookie!!) }.getOrNull()?.groupValues?.getOrNull(2)?.takeIf { !it.isNullOrBlank() }
    }

    companion object {
        /**
         * Group 2 is the value after "NNB=" up to the next ';'. The name must start the string or
         * follow a ';', and the value may be empty.
         */
        private val regex: Regex by lazy { Regex("(?:^|;\\s*)(NNB=([^;]*))") }
        const val COOKIE_NAME = "key_b_cookie"
    }
}
