/*
 * Static helpers for deciding how embedded web content is handled. Host checks parse a URL with
 * java.net.URL and test the host's suffix, query checks read the modal and real-name flags, and
 * recovery helpers cover an unusable system WebView. Every URL check returns false for null input,
 * and the host checks also return false when URL rejects the string. In showWebViewErrorDialog,
 * confirm opens the store page through openWebViewMarket and then reports back through the
 * AdListener, while cancel only reports back.
 */
package app.webkit

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import annotations.PublicApi
import android.webkit.WebView
import java.net.MalformedURLException
import java.net.URL

object WebViewHelper {
    private fun onOpenMarketClick(context: Context, callback: AdListener, @Suppress("UNUSED_PARAMETER") di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
        try {
            // A missing store app is ignored, so onConfirm still runs when the store page could
            // not be opened.
            openWebViewMarket(context)
        } catch (e: ActivityNotFoundException) {
        }
        callback.onConfirm()
    }

    private fun onCancelClick(callback: AdListener, @Suppress("UNUSED_PARAMETER") di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
        callback.onCancel()
    }

    @JvmStatic
    @PublicApi
    fun openWebViewMarket(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.webview"))
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    @PublicApi
    fun isWebViewInstalled(context: Context): Boolean {
        // True when the platform reports a current WebView provider package.
        return WebView.getCurrentWebViewPackage() != null
    }

    @JvmStatic
    @PublicApi
    fun isDidcardHomeUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }

        val urlObj: URL
        try {
            urlObj = URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        // Only URLs on the host that isDidcardHost accepts reach the path test. Only the prefix is
        // compared, so a path such as /homepage passes as well as /home/x.
        if (isDidcardHost(url)) {
            val path = urlObj.path
            return path.startsWith("/home")
        }

        return false
    }

    @JvmStatic
    @PublicApi
    fun isDidcardHost(url: String?): Boolean {
        if (url == null) {
            return false
        }

        val urlObj: URL
        try {
            urlObj = URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        // The host must end with the given suffix, so any subdomain of it passes too. The other
        // host checks repeat this test with their own suffixes.
        return urlObj.host.contains("didcard.naver.com") && urlObj.host.endsWith("didcard.naver.com")
    }

    @JvmStatic
    @PublicApi
    fun isEkycHost(url: String?): Boolean {
        if (url == null) {
            return false
        }

        val urlObj: URL
        try {
            urlObj = URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        return urlObj.host.contains("ekyc.naver.com") && urlObj.host.endsWith("ekyc.naver.com")
    }

    @JvmStatic
    @PublicApi
    fun isFriendsHost(url: String?): Boolean {
        if (url == null) {
            return false
        }

        val urlObj: URL
        try {
            urlObj = URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        return urlObj.host.contains("friends.naver.com") && urlObj.host.endsWith("friends.naver.com")
    }

    @JvmStatic
    @PublicApi
    fun isModalUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }

        // getQueryParameter gives null when type is absent, and the constant-first comparison then
        // simply yields false.
        val queryParameterType = Uri.parse(url).getQueryParameter("type")
        return "modal" == queryParameterType
    }

    @JvmStatic
    @PublicApi
    fun isNaverHost(url: String?): Boolean {
        if (url == null) {
            return false
        }

        val urlObj: URL
        try {
            urlObj = URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        // The suffix starts with a dot, so the bare domain without a subdomain does not end with
        // it and returns false.
        return urlObj.host.contains(".naver.com") && urlObj.host.endsWith(".naver.com")
    }

    @JvmStatic
    @PublicApi
    fun isNonEmptyNaverUrl(url: String?): Boolean {
        // Null and empty strings are rejected before the host check parses anything.
        return if (url == null || url.isEmpty()) false else isNaverHost(url)
    }

    @JvmStatic
    @PublicApi
    fun isNidHost(url: String?): Boolean {
        if (url == null) {
            return false
        }

        val urlObj: URL
        try {
            urlObj = URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        return urlObj.host.contains("nid.naver.com") && urlObj.host.endsWith("nid.naver.com")
    }

    @JvmStatic
    @PublicApi
    fun isPayHost(url: String?): Boolean {
        if (url == null) {
            return false
        }

        val urlObj: URL
        try {
            urlObj = URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        return urlObj.host.contains("pay.naver.com") && urlObj.host.endsWith("pay.naver.com")
    }

    @JvmStatic
    @PublicApi
    fun showWebViewErrorDialog(context: Context, callback: AdListener) {
        // The dialog is not cancelable, so it closes only through one of its two buttons, and the
        // callback always hears exactly one outcome.
        val dialog = AlertDialog.Builder(context)
            .setTitle("WebView앱 동작 불가 안내")
            .setMessage("Android 기본앱이 정상 동작하지 않아 앱을 실행할 수 없습니다. 앱 설치 후 재시도 해주세요.")
            .setCancelable(false)
            .setPositiveButton("확인") { di, i -> onOpenMarketClick(context, callback, di, i) }
            .setNegativeButton("취소") { di, i -> onCancelClick(callback, di, i) }
            .create()
        dialog.show()
    }

    fun isRealNameVerified(url: String?): Boolean {
        if (url == null) {
            return false
        }

        // A missing realname parameter gives null, which does not equal Y, so the result is false.
        // Y matches in either case.
        return Uri.parse(url).getQueryParameter("realname").equals("Y", ignoreCase = true)
    }
}
