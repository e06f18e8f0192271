/*
 * Classifies URLs met during web sign-in as login, logout, finish, join, confirm or user-update
 * pages, and acts on login, logout, mailto and tel links using the context given at construction.
 * Most checks are independent predicates that return false for null. processUrl routes on
 * getLoginUrlType, whose numeric code chooses between finishing the calling activity, starting the
 * login activity, or logging out. The login branch casts the context to Activity, so that path
 * expects an Activity context.
 */
package app.obrara

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.callback.LogoutEventCallback
import java.util.Locale
import java.util.regex.Pattern

class ObraRaClassifier(val context: Context) {

    /**
     * True only when the URL has a host, a query string, and a query parameter m equal to
     * getRegistrationView; a parse error gives false.
     */
    fun isRegistrationViewUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        try {
            val uri = Uri.parse(url)
            return uri.host != null && uri.query != null && "getRegistrationView" == uri.getQueryParameter("m")
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * Pattern.matches must match the whole string, so only the bare login or oauth path on that
     * host or a subdomain qualifies, optionally followed by a query. Any extra path segment gives
     * false.
     */
    fun isDorvoTecUrl(url: String?): Boolean {
        return (url != null && Pattern.matches("https?://([^/]*\\.)?nid.naver.com/nidlogin.login(\\?.*)?", url))
                || (url != null && Pattern.matches("https?://([^/]*\\.)?nid.naver.com/naver.oauth(\\?.*)?", url))
    }

    /**
     * The two exact finish URLs are compared ignoring case; any other URL is lowercased and then
     * tested against a fixed list of prefixes.
     */
    fun isFinishUrl(url: String?): Boolean {
        if (url == null) {
            return false
        } else if (url.equals(URL_FINISH, true) || url.equals(
                "https://nid.naver.com/com.nhn.login_global/inweb/finish",
                true
            )
        ) {
            return true
        } else {
            val lower = url.lowercase(Locale.ROOT)
            return lower.startsWith("http://m.naver.com", true)
                    || lower.startsWith("https://m.naver.com", true)
                    || lower.startsWith("http://www.naver.com", true)
                    || lower.startsWith("https://www.naver.com", true)
                    || lower.startsWith("https://nid.naver.com/dorvotec.login?", true)
                    || lower.startsWith(
                "https://nid.naver.com/dorvotec.login?http://m.naver.com",
                true
            )
                    || lower.startsWith(
                "https://nid.naver.com/dorvotec.login?http%3a%2f%2fm.naver.com",
                true
            )
                    || lower.startsWith(
                "https://nid.naver.com/dorvotec.login?svctype=262144&locale=en_us&url=https%3a%2f%2fm.naver.com",
                true
            )
                    || lower.startsWith(
                "https://nid.naver.com/dorvotec.login?svctype=262144&locale=en_us",
                true
            )
        }
    }

    /**
     * Returns 0 for null or no match, 1 for the login page, 2 for number-mode login or remote, and
     * 3 for logout. The mode=number check is a case-sensitive startsWith, so the same URL with
     * locale=en_us in lowercase gives 1, not 2.
     */
    fun getLoginUrlType(url: String?): Int {
        if (url == null) {
            return 0
        }
        return if (url.contains("://nid.naver.com/dorvotec.login")) {
            if (url.startsWith("https://nid.naver.com/dorvotec.login?mode=number&svctype=262144&locale=en_US")) 2 else 1
        } else if (url.contains("://nid.naver.com/dorvotec.remote")) {
            2
        } else if (url.contains("://nid.naver.com/dorvotec.logout")) {
            3
        } else 0
    }

    /**
     * Prefix match, so extra query parameters after viewComplete still count.
     */
    fun isJoinCompleteUrl(url: String?): Boolean {
        return url != null && url.startsWith("https://nid.naver.com/user2/IDPJoin?m=viewComplete")
    }

    /**
     * Prefix match on both http and https, and case-sensitive, unlike the join and update checks
     * below.
     */
    fun isConfirmUrl(url: String?): Boolean {
        return if (url == null) {
            false
        } else url.startsWith("http://nid.naver.com/com.nhn.login_global/inweb/confirm") || url.startsWith(
            "https://nid.naver.com/com.nhn.login_global/inweb/confirm"
        )
    }

    /**
     * Whole-string equality ignoring case, so the same path with any query string gives false.
     */
    fun isJoinRequestUpdateUrl(url: String?): Boolean {
        if (url == null) {
            return false
        } else if ("http://nid.naver.com/com.nhn.login_global/inweb/join.requestupdate".equals(
                url,
                true
            ) || "https://nid.naver.com/com.nhn.login_global/inweb/join.requestupdate".equals(
                url,
                true
            )
        ) return true
        return false
    }

    fun isJoinSuccessUrl(url: String?): Boolean {
        if (url == null) {
            return false
        } else if ("http://nid.naver.com/com.nhn.login_global/inweb/join.success".equals(
                url,
                true
            ) || "https://nid.naver.com/com.nhn.login_global/inweb/join.success".equals(
                url,
                true
            )
        ) return true
        return false
    }

    fun isUserUpdateFailUrl(url: String?): Boolean {
        if (url == null) {
            return false
        } else if ("http://nid.naver.com/com.nhn.login_global/inweb/user_update.fail".equals(
                url,
                true
            ) || "https://nid.naver.com/com.nhn.login_global/inweb/user_update.fail".equals(
                url,
                true
            )
        ) return true
        return false
    }

    fun isUserUpdateSuccessUrl(url: String?): Boolean {
        if (url == null) {
            return false
        } else if ("http://nid.naver.com/com.nhn.login_global/inweb/user_update.success".equals(
                url,
                true
            ) || "https://nid.naver.com/com.nhn.login_global/inweb/user_update.success".equals(
                url,
                true
            )
        ) return true
        return false
    }

    /**
     * Only the http or https prefix and a final "wav" are checked, so a URL ending in a query
     * string after the file name gives false.
     */
    fun isSoundCaptchaWavUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        return if ((url.startsWith("http://soundcaptcha.naver.com/") || url.startsWith("https://soundcaptcha.naver.com/")) && url.endsWith(
                "wav"
            )
        ) true else false
    }

    /**
     * The context parameter is ignored; the constructor's context is used.
     */
    @Deprecated("This method was deprecated.", ReplaceWith("processExtensionUrl(url)"))
    fun processExtensionUrlDeprecated(context: Context, url: String?): Boolean {
        return processExtensionUrl(url)
    }

    /**
     * Returns true for mailto and tel even when no app can handle them, so the caller treats the
     * link as consumed; any other scheme gives false. The prefixes are matched case-sensitively.
     */
    fun processExtensionUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        if (url.startsWith("mailto:")) {
            val intent =
                Intent("android.intent.action.SENDTO", Uri.parse(url))
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app can handle this URL; nothing to open.
            }
            return true
        } else if (!url.startsWith("tel:")) {
            return false
        } else {
            val intent =
                Intent("android.intent.action.DIAL", Uri.parse(url))
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app can handle this URL; nothing to open.
            }
            return true
        }
    }

    /**
     * The view parameter is not used.
     */
    @Deprecated("This method was deprecated.", ReplaceWith("processUrl(isForWebLogin, url, callback)"))
    fun processUrlDeprecated(
        isForWebLogin: Boolean,
        view: View,
        url: String?,
        callback: LogoutEventCallback?
    ): Boolean {
        return processUrl(
            isForWebLogin,
            url,
            callback
        )
    }

    /**
     * Handles login, popup login and logout URLs.
     * @return true when the URL was handled here
     */
    fun processUrl(
        isForWebLogin: Boolean,
        url: String?,
        callback: LogoutEventCallback?
    ): Boolean {
        // In web-login mode every URL is left to the caller.
        if (isForWebLogin) {
            return false
        } else {
            when (getLoginUrlType(url)) {
                1 -> {
                    // Stays empty when there is no caller, so none of the suffix checks below
                    // match and the login activity is started.
                    var callingClassName = ""
                    try {
                        // callingActivity is set only when this activity was started for a result;
                        // a failed cast is caught here as well.
                        val callingActivity = (context as Activity).callingActivity
                        if (callingActivity != null) {
                            val className = callingActivity.className
                            if (className != null) {
                                callingClassName = className
                            }
                        }
                    } catch (e: Exception) {
                        // No calling activity could be read; treat it as none.
                    }
                    // When the caller is one of these activities, finishing returns control to it;
                    // otherwise a new login activity is started with the URL.
                    if (callingClassName.endsWith("OAuthLoginAddSimpleIdActivity") || callingClassName.endsWith("DorvoTecActivity") || callingClassName.endsWith(
                            "NidSimpleLoginActivity"
                        ) || callingClassName.endsWith("NidSimpleIdAddActivity") || callingClassName.endsWith("NLoginGlobalSimpleIdManagingActivity")
                    ) {
                        (context as Activity).finish()
                    } else {
                        // This call and the one in the type 2 branch differ only in the fourth
                        // argument, which is true here and false there.
                        com.navercorp.nid.login.DorvoTecManager.startLoginActivityFullSpec(
                            context,
                            0,
                            -1,
                            true,
                            true,
                            true,
                            false,
                            url,
                            url
                        )
                    }
                    return true
                }
                2 -> {
                    // The toast is shown before the login activity starts.
                    NidAppContext.toast(com.navercorp.nid.login.R.string.login_auth_toast)
                    com.navercorp.nid.login.DorvoTecManager.startLoginActivityFullSpec(
                        context,
                        0,
                        -1,
                        false,
                        true,
                        true,
                        false,
                        url,
                        url
                    )
                    return true
                }
                3 -> {
                    // Logout runs without blocking, and the callback may be null.
                    com.navercorp.nid.login.DorvoTecManager.nonBlockingLogout(
                        context,
                        true,
                        callback
                    )
                    return true
                }
                else -> {
                    return false
                }
            }
        }
    }

    companion object {
        /**
         * isFinishUrl compares this value ignoring case.
         */
        const val URL_FINISH = "http://nid.naver.com/com.nhn.login_global/inweb/finish"
        /**
         * Percent-encoded form of URL_FINISH.
         */
        const val ENCODED_URL_FINISH = "http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Ffinish"
    }
}
