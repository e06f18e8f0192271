/*
 * Holds the modal activity's settings read from its launch Intent and relays modal events to a
 * callback supplied through setCallback. Call parseIntent before the getters, because until then
 * the finish flags keep their field defaults and the entry point falls back to undefined.
 * onExpiredToken stores the expired-session data before notifying the callback, and
 * fetchDataWhenExpiredCase hands that data out once and then clears it.
 */
package com.navercorp.nid.login.ui.viewmodel

import android.content.Intent
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import app.webkit.WebViewHelper
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import com.navercorp.nid.login.ui.modal.NidModalViewCallback

/**
 * ModalViewActivity를 사용하기 위한 view model
 *
 */
@Keep
class NidModalViewActivityViewModel : ViewModel() {

    var isAlreadyShowModalView = false

    fun setCallback(callback: NidModalViewCallback) {
        this.callback = callback
    }

    /**
     * Null until setCallback runs; until then, every forwarding method below does nothing.
     */
    private var callback: NidModalViewCallback? = null
    private var fullUrl: String? = null
    private var isFinishWhenLogout = true
    private var isFinishWhenOnPauseState = false
    private var isFinishWhenOnStopState = false

    private var message: String? = null
    private var referrer: String? = null
    private var passedId: String? = null
    private var isAuthOnly = false

    fun parseIntent(intent: Intent) {
        fullUrl = intent.getStringExtra("FULL_URL")
        isFinishWhenLogout = intent.getBooleanExtra("IS_FINISH_WHEN_LOGOUT", true)
        isFinishWhenOnPauseState = intent.getBooleanExtra("finish_when_on_pause_state", false)
        isFinishWhenOnStopState = intent.getBooleanExtra("finish_when_on_stop_state", false)

        // ModalView가 열릴 때 호출경로값을 가져오지 못한경우 혹은 my앱에서 호출한 경우의 처리
        val referrerString = intent.getStringExtra("login_referrer") ?: "undefined"
        if (referrerString.contains("my.portal.example")) {
            referrer = "my"
        } else {
            referrer = referrerString
        }
    }

    fun isModalViewFinishWhenLogout(): Boolean {
        return isFinishWhenLogout
    }

    fun isModalViewFinishWhenOnPauseState(): Boolean {
        return isFinishWhenOnPauseState
    }

    fun isModalViewFinishWhenOnStopState(): Boolean {
        return isFinishWhenOnStopState
    }

    fun fetchDataWhenExpiredCase(): Triple<String?, String?, Boolean> {
        // The Triple captures the values before the also block clears them, so a second call
        // returns (null, null, false).
        return Triple(passedId, message, isAuthOnly).also {
            passedId = null
            message = null
            isAuthOnly = false
        }
    }

    fun isRealName(): Boolean {
        return WebViewHelper.isRealNameVerified(fullUrl)
    }

    fun getEntryPoint(): DorvoTecEntryPoint {
        // Falls back to undefined only when parseIntent has not run, because parseIntent always
        // sets referrer.
        return referrer?.let { DorvoTecEntryPoint(it) } ?: DorvoTecEntryPoint("undefined")
    }

    fun onCancel() {
        callback?.onCancel()
    }

    fun onExpiredToken(id: String?, message: String?, isAuthOnly: Boolean) {
        // Stored before the callback is notified, so the callback can already read them through
        // fetchDataWhenExpiredCase.
        passedId = id
        this.message = message
        this.isAuthOnly = isAuthOnly
        callback?.onExpiredToken(id, message, isAuthOnly)
    }

    fun onSuccess() {
        callback?.onSuccess()
    }

    fun onTransaction(type: NidModalViewType) {
        callback?.onTransaction(type)
    }

    fun openPasskeyBridge(isAfterJoin: Boolean) {
        callback?.openPasskeyBridge(isAfterJoin)
    }

    companion object {
        const val TAG = "NidModalViewActivityViewModel"
    }
}
