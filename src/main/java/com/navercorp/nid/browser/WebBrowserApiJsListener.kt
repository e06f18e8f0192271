/*
 * Exposes JavaScript-callable entry points for the NidWebBrowserActivity page, covering join
 * completion, phone number lookup, passkeys and privacy-auth completion. JavascriptInterface
 * methods are invoked off the main thread, so the methods that read the WebView URL or evaluate
 * script first post that work to the WebView. The phone number and passkey paths act only when the
 * current page URL passes a host check. Outcomes go back by finishing the activity with a result
 * code, by starting a token login through the activity's loginHandler, or by evaluating a callback
 * script in the page.
 */
package com.navercorp.nid.browser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.webkit.JavascriptInterface
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.browser.webkit.js.OnNidApiJSListener
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.permission.NidPermissionManager
import com.navercorp.nid.utils.NidJSONObject
import com.navercorp.nid.webkit.NidWebView
import di.ServiceLocator
import app.webkit.WebViewHelper

/**
 * NidWebBrowserActivity JavaScript Interface Listener
 */
internal class WebBrowserApiJsListener(
    private val activity: NidWebBrowserActivity,
) : OnNidApiJSListener {

    @JavascriptInterface
    override fun joinCompleted(_json: String?) {
        // 로그인 토큰이 포함되므로 원문은 기록하지 않는다.
        NidLog.d(
            TAG,
            """
            |joinCompleted()
            |_json : ${if (_json.isNullOrBlank()) _json else "****"}
            """.trimMargin()
        )

        // A null or blank payload closes the screen without any login attempt or broadcast.
        if (_json.isNullOrBlank()) {
            NidLog.d(TAG, "joinCompleted()\njson is null, finish activity.")
            activity.finish()
            return
        }

        if (!NidAccountManager.isAbleAddingSimpleLoginAccount(activity)) {
            NidLog.i(TAG, "joinCompleted()\n현재 간편로그인 등록이 불가능한 상태면 로그인 처리 없이 뷰만 종료한다.")
            activity.finish()
            return
        }

        // Any exception thrown in this block, from parsing or from the calls below, is caught and
        // finishes the activity.
        runCatching {
            val json = NidJSONObject(_json)
            val loginToken = json.getStringOrNull("loginToken")
            val url = json.getStringOrNull("url")
            val status = json.getStringOrNull("status")
            NidLog.d(
                TAG,
                """
                |joinCompleted()
                |loginToken : ${if (loginToken == null) null else "****"}
                |url : $url
                |status : $status
                """.trimMargin()
            )

            // The login-start broadcast goes out for every parsed payload, before the status
            // check, even when no login follows.
            activity.legacyLoginBroadcaster.sendLoginStartBroadcast(null)

            // Only status "login" with a non-null token starts a token login; for example
            // {"status":"join"} just logs, and the activity stays open.
            if (status == "login") {
                if (loginToken != null) {
                    activity.loginHandler.loginWithToken(loginToken)
                }
            } else {
                NidLog.d(TAG, "status is not login | status : $status")
            }
        }.onFailure {
            NidLog.d(TAG, "json parsing failed.")
            activity.finish()
        }
    }

    @SuppressLint("MissingPermission")
    @JavascriptInterface
    override fun getPhoneNumber(json: String?) {
        NidNelo.debug(
            TAG,
            """
                getPhoneNumber()
                json : $json
            """.trimIndent()
        )

        // WebView methods must run on its own thread, so reading the URL and evaluating script
        // both happen inside post.
        val webView = activity.binding.webView
        webView.post {
            val url = webView.url
            // Pages whose current URL fails isNidHost, or a null URL, get no response at all.
            if (url != null &&
                WebViewHelper.isNidHost(url)
            ) {
                val jsonObj = NidJSONObject(json)
                val callbackFunc = jsonObj.getStringOrNull("callbackFunc")
                // Without a callbackFunc name there is nothing to call back, so no script runs.
                if (callbackFunc != null) {
                    // A missing phone permission, a null line1Number or a thrown exception all
                    // make the callback receive an empty string.
                    val phoneNumberResult = runCatching {
                        if (NidPermissionManager.isGrantedPermission(activity, NidPermissionManager.PERMISSION_PHONE_NUMBER)) {
                            val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            telephonyManager.line1Number ?: ""
                        } else {
                            ""
                        }
                    }

                    // For example, callbackFunc "onPhone" with number 5551234 yields
                    // javascript:onPhone('5551234');
                    val evaluateScript = "javascript:$callbackFunc('${phoneNumberResult.getOrNull() ?: ""}');"

                    NidNelo.debug(
                        TAG,
                        """
                            getPhoneNumber()
                            script : $evaluateScript
                        """.trimIndent()
                    )
                    webView.evaluateJavascript(evaluateScript, null)
                }
            }
        }
    }

    /**
     * [패스키] 패스키를 등록한다.
     */
    @JavascriptInterface
    override fun registerPasskeyCredential(json: String?) {
        NidNelo.info(
            TAG,
            """
                registerPasskeyCredential()
                json : $json
            """.trimIndent()
        )

        // Only the posting is guarded here; the host check and registration run later on the
        // WebView thread, outside this runCatching.
        runCatching {
            activity.binding.webView.let { webView ->
                webView.post {
                    handlePasskeyRegistration(webView, activity, json)
                }
            }
        }
    }

    /**
     * [패스키] 등록된 패스키로 인증을 요청한다.
     */
    @JavascriptInterface
    override fun requestPasskeyCredential(json: String?) {
        NidNelo.info(
            TAG,
            """
                requestPasskeyCredential()
                json : $json
            """.trimIndent()
        )

        runCatching {
            activity.binding.webView.let { webView ->
                webView.post {
                    handlePasskeyRequest(webView, activity, json)
                }
            }
        }
    }

    /**
     * isSuccess 값에 따라 결과 코드를 설정하고 화면을 종료한다.
     */
    @JavascriptInterface
    override fun onPrivacyAuthCompleted(json: String?) {
        NidNelo.info(
            TAG,
            """
                onPrivacyAuthCompleted()
                json : $json
            """.trimIndent()
        )

        // A null or empty payload is treated as a cancel.
        if (json.isNullOrEmpty()) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
            return
        }

        NidJSONObject(json).apply {
            // A missing or false isSuccess gives RESULT_CANCELED; for example {"isSuccess":true}
            // gives RESULT_OK.
            if (getBooleanOrDefault("isSuccess", false)) {
                activity.setResult(Activity.RESULT_OK)
            } else {
                activity.setResult(Activity.RESULT_CANCELED)
            }
        }

        // Finishing after either branch delivers whichever result code was set above.
        activity.finish()
    }

    companion object {
        private const val TAG = "NidWebBrowserActivity"

        /**
         * Does nothing when the WebView has no URL or it fails isNaverHost; registration also
         * hands ServiceLocator an EvaluateScriptLambda over this WebView, which the request path
         * below does not.
         */
        private fun handlePasskeyRegistration(webView: NidWebView, activity: NidWebBrowserActivity, json: String?) {
            webView.url?.let { url ->
                if (WebViewHelper.isNaverHost(url)) {
                    ServiceLocator.registerPasskey(activity, json, EvaluateScriptLambda(webView))
                }
            }
        }

        private fun handlePasskeyRequest(webView: NidWebView, activity: NidWebBrowserActivity, json: String?) {
            webView.url?.let { url ->
                if (WebViewHelper.isNaverHost(url)) {
                    ServiceLocator.requestPasskey(activity, json)
                }
            }
        }
    }
}
