/*
 * Routes certificate and signing requests, each keyed by a transaction id, either to
 * CertSignManager or to the main activity opened with Intent extras. Every request method runs in
 * a coroutine on viewModelScope. It reads the host Activity from a weak reference and the current
 * page URL from the attached WebViewBridge, and goes on only when FinInAppUtils.isAllowUrl accepts
 * that URL. A rejected request is answered through a matching CertSignManager fail or notify call,
 * except the session request, which only logs. attachWebViewDelegator has to run first, and
 * screen-opening requests register their callback in SharedCallbackRegistry under disposables,
 * which onCleared disposes.
 */
package com.naver.android.techfinlib.certsign

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.WebViewBridge
import com.naver.android.techfinlib.common.FinInAppUtils
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.register.NpkiCopyType
import com.naver.android.techfinlib.scrap.util.addTo
import com.naver.android.techfinlib.utils.SharedCallbackRegistry
import com.naver.android.techfinlib.web.WebViewDelegatorAttachable
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import logging.Logger
import java.lang.ref.WeakReference

/**
 * Injected with no constructor arguments, so the Activity and the bridge it needs arrive only
 * through attachWebViewDelegator.
 */
class CertSignViewModel @Inject constructor(
) : ViewModel(), WebViewDelegatorAttachable {

    /**
     * Collects the SharedCallbackRegistry registrations made by the methods that open a screen, so
     * they all end together in onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * Weak so this ViewModel, which can outlive its Activity, does not hold a destroyed Activity.
     * Once the Activity is collected, get() returns null and each request ends early without
     * calling the callback.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Source of the page URL that every request checks. It is held strongly and replaced on each
     * attach.
     */
    private var webViewDelegator: WebViewBridge? = null

    /**
     * 인증서 세션 삭제
     */
    fun deleteCertSession(transactionId: String, callback: CertSignCallback) =
        viewModelScope.launch {
            // An empty transaction id ends the request after a log line. The callback is never
            // called, so the web caller gets no reply.
            if (transactionId.isNullOrEmpty()) {
                Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
                return@launch
            }
            // The Activity is null here either because nothing has been attached yet or because it
            // has been collected. In both cases the coroutine ends without a reply.
            val activity = activityRef?.get() ?: return@launch

            // The URL is read once for the check. The log in the else branch reads it again from
            // the delegator.
            val viewUrl = webViewDelegator?.url
            // This URL gate is shared by all request methods: only a URL that
            // FinInAppUtils.isAllowUrl accepts lets a request reach CertSignManager or open a
            // screen.
            if (FinInAppUtils.isAllowUrl(viewUrl)) {
                Logger.debug("FinInAppUtils", "requestDeleteCertSession(), transactionId=$transactionId")
                CertSignManager.deleteCertSession(
                    context = activity,
                    transactionId = transactionId,
                    callback = callback,
                )
            } else {
                Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
                // A rejected page still gets an answer, through the failure call that matches this
                // request, with the same transaction id and callback.
                CertSignManager.failCert(transactionId, callback)
            }
        }

    /**
     * 인증서 조회
     */
    fun requestCert(transactionId: String, callback: CertSignCallback) = viewModelScope.launch {
        if (transactionId.isNullOrEmpty()) {
            Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
            return@launch
        }
        val activity = activityRef?.get() ?: return@launch

        val viewUrl = webViewDelegator?.url
        if (FinInAppUtils.isAllowUrl(viewUrl)) {
            Logger.debug("FinInAppUtils", "requestCert(), transactionId=$transactionId")
            // The method itself returns only the launched Job, so any result reaches the caller
            // through the callback handed on here.
            CertSignManager.requestCert(
                context = activity,
                transactionId = transactionId,
                callback = callback,
            )
        } else {
            Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
            // Shares failCert with deleteCertSession, so a rejected lookup and a rejected delete
            // are reported to the callback the same way.
            CertSignManager.failCert(transactionId, callback)
        }
    }

    /**
     * 인증서 정보 조회
     */
    fun requestCertInfo(transactionId: String, callback: CertSignCallback) =
        viewModelScope.launch {
            if (transactionId.isNullOrEmpty()) {
                Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
                return@launch
            }
            val activity = activityRef?.get() ?: return@launch

            val viewUrl = webViewDelegator?.url
            if (FinInAppUtils.isAllowUrl(viewUrl)) {
                Logger.debug("FinInAppUtils", "requestCertInfo(), transactionId=$transactionId")
                // Same checks as requestCert, with a separate CertSignManager entry point for the
                // info lookup.
                CertSignManager.requestCertInfo(
                    context = activity,
                    transactionId = transactionId,
                    callback = callback,
                )
            } else {
                Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
                // Uses failCertInfo, not requestCert's failCert, so the rejection matches this
                // request type.
                CertSignManager.failCertInfo(transactionId, callback)
            }
        }

    /**
     * 인증서 목록 조회
     */
    fun requestCertList(transactionId: String, callback: CertSignCallback) =
        viewModelScope.launch {
            if (transactionId.isNullOrEmpty()) {
                Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
                return@launch
            }
            val activity = activityRef?.get() ?: return@launch

            val viewUrl = webViewDelegator?.url
            if (FinInAppUtils.isAllowUrl(viewUrl)) {
                Logger.debug("FinInAppUtils", "requestCertList(), transactionId=$transactionId")
                // The list lookup goes through the same empty-id, Activity and URL checks before
                // being handed to CertSignManager.
                CertSignManager.requestCertList(
                    context = activity,
                    transactionId = transactionId,
                    callback = callback,
                )
            } else {
                Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
                // Rejection for the list request goes through failCertList.
                CertSignManager.failCertList(transactionId, callback)
            }
        }

    /**
     * 인증서 세션 요청
     */
    fun requestCertSession(transactionId: String, isCheckOwned: Boolean, callback: CertSignCallback) =
        viewModelScope.launch {
            if (transactionId.isNullOrEmpty()) {
                Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
                return@launch
            }
            val activity = activityRef?.get() ?: return@launch

            val viewUrl = webViewDelegator?.url
            if (FinInAppUtils.isAllowUrl(viewUrl)) {
                // The stored cert info is reset only for an allowed page. The handlers do nothing,
                // so how the reset turns out has no effect on this request.
                CertSignManager.resetCertInfo(
                    context = activity,
                    onSuccess = { /* no action */ },
                    onError = { /* no action */ },
                )
                Logger.debug("FinInAppUtils", "requestCertSession(), transactionId=$transactionId")
                // The callback is not passed to CertSignManager here. It is registered in
                // SharedCallbackRegistry and the registration is tied to disposables, and only
                // cached.key goes into the Intent.
                val cached = SharedCallbackRegistry
                    .register(callback)
                    .addTo(disposables)
                // Extras handed to FinInAppUtils.startMainActivity: the show-fragment value, 7
                // here, differs per screen-opening method, alongside the transaction id, the
                // isCheckOwned flag and the callback key.
                val intent = Intent().apply {
                    putExtra("extra_param_show_fragment", 7)
                    putExtra("param_transaction_id", transactionId)
                    putExtra("param_is_check_owned", isCheckOwned)
                    putExtra("param_cached_callback_key", cached.key)
                }
                // The callback is answered later through whatever looks it up by key. This
                // coroutine ends once the activity is started.
                FinInAppUtils.startMainActivity(activity, intent)
            } else {
                // Unlike the other methods, a rejected URL here only logs, and the callback is
                // neither called nor registered.
                Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
            }
        }

    /**
     * CMS 서명
     */
    fun requestCmsSign(transactionId: String, signSource: String, callback: CertSignCallback) =
        viewModelScope.launch {
            if (transactionId.isNullOrEmpty()) {
                Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
                return@launch
            }
            val activity = activityRef?.get() ?: return@launch

            val viewUrl = webViewDelegator?.url
            if (FinInAppUtils.isAllowUrl(viewUrl)) {
                Logger.debug("FinInAppUtils", "requestCmsSign(), transactionId=$transactionId")
                // signSource is passed on unchanged, together with the Activity and the callback.
                CertSignManager.requestCmsSign(
                    activity,
                    transactionId = transactionId,
                    signSource = signSource,
                    callback = callback,
                )
            } else {
                Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
                CertSignManager.failCmsSign(transactionId, callback)
            }
        }

    /**
     * CMS 분리서명
     */
    fun requestCmsSignDetached(transactionId: String, signSource: String, callback: CertSignCallback) =
        viewModelScope.launch {
            if (transactionId.isNullOrEmpty()) {
                Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
                return@launch
            }
            val activity = activityRef?.get() ?: return@launch

            val viewUrl = webViewDelegator?.url
            if (FinInAppUtils.isAllowUrl(viewUrl)) {
                Logger.debug("FinInAppUtils", "requestCmsSign(), transactionId=$transactionId")
                // The same signSource argument is handed over as signSourceEncoded. Any decoding
                // or checking of it happens inside CertSignManager.
                CertSignManager.requestCmsSignDetached(
                    activity,
                    transactionId = transactionId,
                    signSourceEncoded = signSource,
                    callback = callback,
                )
            } else {
                Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
                // Rejection goes through failCmsSignDetached, separate from the plain CMS sign
                // failure.
                CertSignManager.failCmsSignDetached(transactionId, callback)
            }
        }

    /**
     * CMS 서명 - UCPID
     */
    fun requestCmsSignUCPID(transactionId: String, signSource: String, callback: CertSignCallback) =
        viewModelScope.launch {
            if (transactionId.isNullOrEmpty()) {
                Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
                return@launch
            }
            val activity = activityRef?.get() ?: return@launch

            val viewUrl = webViewDelegator?.url
            if (FinInAppUtils.isAllowUrl(viewUrl)) {
                Logger.debug("FinInAppUtils", "requestCmsSignUCPID(), transactionId=$transactionId")
                // The UCPID variant takes the same inputs as requestCmsSign but uses its own
                // CertSignManager entry point.
                CertSignManager.requestCmsSignUCPID(
                    activity,
                    transactionId = transactionId,
                    signSource = signSource,
                    callback = callback,
                )
            } else {
                Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
                // Rejection for the UCPID variant goes through failCmsSignUcpid.
                CertSignManager.failCmsSignUcpid(transactionId, callback)
            }
        }

    /**
     * 로그인 요청
     */
    fun requestLogin(transactionId: String, loginId: String, callback: CertSignCallback) =
        viewModelScope.launch {
            if (transactionId.isNullOrEmpty()) {
                Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
                return@launch
            }
            val activity = activityRef?.get() ?: return@launch

            val viewUrl = webViewDelegator?.url
            if (FinInAppUtils.isAllowUrl(viewUrl)) {
                Logger.debug("FinInAppUtils", "requestLogin(), transactionId=$transactionId, loginId=$loginId")
                // The callback is registered the same way as in requestCertSession, so only its
                // key goes into the Intent.
                val cached = SharedCallbackRegistry
                    .register(callback)
                    .addTo(disposables)
                // The show-fragment value here is 20, and loginId is passed as an extra alongside
                // the transaction id and the callback key.
                val intent = Intent().apply {
                    putExtra("extra_param_show_fragment", 20)
                    putExtra("param_transaction_id", transactionId)
                    putExtra("param_login_id", loginId)
                    putExtra("param_cached_callback_key", cached.key)
                }
                FinInAppUtils.startMainActivity(activity, intent)
            } else {
                Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
                // Rejection is reported through notifyCertReset with false, not through a fail
                // call.
                CertSignManager.notifyCertReset(transactionId, false, callback)
            }
        }

    /**
     * 난수 생성
     */
    fun requestRandom(transactionId: String, callback: CertSignCallback) =
        viewModelScope.launch {
            if (transactionId.isNullOrEmpty()) {
                Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
                return@launch
            }
            val activity = activityRef?.get() ?: return@launch

            val viewUrl = webViewDelegator?.url
            if (FinInAppUtils.isAllowUrl(viewUrl)) {
                Logger.debug("FinInAppUtils", "requestRandom(), transactionId=$transactionId")
                // The Activity is passed as context, and the result comes back only through the
                // callback.
                CertSignManager.requestRandom(
                    context = activity,
                    transactionId = transactionId,
                    callback = callback,
                )
            } else {
                Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
                // Rejection for the random request goes through failRandom.
                CertSignManager.failRandom(transactionId, callback)
            }
        }

    /**
     * 시리얼번호 조회
     */
    fun requestSerialNumber(transactionId: String, callback: CertSignCallback) =
        viewModelScope.launch {
            if (transactionId.isNullOrEmpty()) {
                Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
                return@launch
            }
            val activity = activityRef?.get() ?: return@launch

            val viewUrl = webViewDelegator?.url
            if (FinInAppUtils.isAllowUrl(viewUrl)) {
                Logger.debug("FinInAppUtils", "requestSerialNumber(), transactionId=$transactionId")
                // The serial number lookup follows the same checks and hands the callback straight
                // to CertSignManager.
                CertSignManager.requestSerialNumber(
                    context = activity,
                    transactionId = transactionId,
                    callback = callback,
                )
            } else {
                Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
                // Rejection goes through failSerialNumber.
                CertSignManager.failSerialNumber(transactionId, callback)
            }
        }

    /**
     * 간편 서명
     */
    fun requestSimpleSign(
        transactionId: String,
        signSource: String,
        callback: CertSignCallback,
    ) = viewModelScope.launch {
        if (transactionId.isNullOrEmpty()) {
            Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
            return@launch
        }
        val activity = activityRef?.get() ?: return@launch

        val viewUrl = webViewDelegator?.url
        if (FinInAppUtils.isAllowUrl(viewUrl)) {
            Logger.debug("FinInAppUtils", "requestSimpleSign(), transactionId=$transactionId")
            // signSource and the callback go unchanged to CertSignManager.requestSimpleSign.
            CertSignManager.requestSimpleSign(
                activity,
                transactionId = transactionId,
                signSource = signSource,
                callback = callback,
            )
        } else {
            Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
            // Rejection goes through failSimpleSign.
            CertSignManager.failSimpleSign(transactionId, callback)
        }
    }

    /**
     * UNI sign 값 추출
     */
    fun requestUniSignValue(transactionId: String, signSource: String, callback: CertSignCallback) =
        viewModelScope.launch {
            if (transactionId.isNullOrEmpty()) {
                Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
                return@launch
            }
            val activity = activityRef?.get() ?: return@launch

            val viewUrl = webViewDelegator?.url
            if (FinInAppUtils.isAllowUrl(viewUrl)) {
                Logger.debug("FinInAppUtils", "requestUniSignValue(), transactionId=$transactionId")
                // signSource is forwarded as is, and the extracted value comes back through the
                // callback.
                CertSignManager.requestUniSignValue(
                    activity,
                    transactionId = transactionId,
                    signSource = signSource,
                    callback = callback,
                )
            } else {
                Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
                // Rejection goes through failUniSignValue.
                CertSignManager.failUniSignValue(transactionId, callback)
            }
        }

    /**
     * 인증서 삭제 화면 표시
     */
    fun showDeleteCert(transactionId: String, callback: CertSignCallback) =
        viewModelScope.launch {
            if (transactionId.isNullOrEmpty()) {
                Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
                return@launch
            }
            val activity = activityRef?.get() ?: return@launch

            val viewUrl = webViewDelegator?.url
            if (FinInAppUtils.isAllowUrl(viewUrl)) {
                Logger.debug("FinInAppUtils", "showDeleteCert(), transactionId=$transactionId")
                // This registration lives in disposables until onCleared, even after the started
                // screen has finished.
                val cached = SharedCallbackRegistry
                    .register(callback)
                    .addTo(disposables)
                val intent = Intent().apply {
                    // The show-fragment value is 10, and only the transaction id and the callback
                    // key are passed.
                    putExtra("extra_param_show_fragment", 10)
                    putExtra("param_transaction_id", transactionId)
                    putExtra("param_cached_callback_key", cached.key)
                }
                FinInAppUtils.startMainActivity(activity, intent)
            } else {
                Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
                // Rejection is reported through notifyRefresh with false.
                CertSignManager.notifyRefresh(transactionId, false, callback)
            }
        }

    /**
     * 인증서 복사(export)
     */
    fun showExportCert(transactionId: String, type: String, callback: CertSignCallback) =
        viewModelScope.launch {
            if (transactionId.isNullOrEmpty()) {
                Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
                return@launch
            }
            val activity = activityRef?.get() ?: return@launch

            val viewUrl = webViewDelegator?.url
            if (FinInAppUtils.isAllowUrl(viewUrl)) {
                Logger.debug("FinInAppUtils", "showExportCert(), transactionId=$transactionId")
                val cached = SharedCallbackRegistry
                    .register(callback)
                    .addTo(disposables)
                val intent = Intent().apply {
                    // The show-fragment value is 9, and the export type is added as a fourth
                    // extra.
                    putExtra("extra_param_show_fragment", 9)
                    putExtra("param_transaction_id", transactionId)
                    putExtra("param_cached_callback_key", cached.key)
                    // The raw type string is converted by NpkiCopyType.fromName before it is
                    // stored. How an unrecognised name is handled is decided there.
                    putExtra("param_export_type", NpkiCopyType.fromName(type))
                }
                FinInAppUtils.startMainActivity(activity, intent)
            } else {
                Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
                // Rejection is reported through notifyCertResult with false.
                CertSignManager.notifyCertResult(transactionId, false, callback)
            }
        }

    /**
     * 인증서 복사(import)
     */
    fun showImportCert(transactionId: String, type: String, callback: CertSignCallback) =
        viewModelScope.launch {
            if (transactionId.isNullOrEmpty()) {
                Logger.log("FinInAppUtils", "transactionId is nullOREmpty")
                return@launch
            }
            val activity = activityRef?.get() ?: return@launch

            val viewUrl = webViewDelegator?.url
            if (FinInAppUtils.isAllowUrl(viewUrl)) {
                Logger.debug("FinInAppUtils", "showImportCert(), transactionId=$transactionId")
                val cached = SharedCallbackRegistry
                    .register(callback)
                    .addTo(disposables)
                val intent = Intent().apply {
                    // The show-fragment value is 8, and the extras also carry a registration corp
                    // and the import type.
                    putExtra("extra_param_show_fragment", 8)
                    putExtra("param_transaction_id", transactionId)
                    // The registration corp is always FinCorpType.BANK, whatever the caller sends.
                    putExtra("param_registration_corp", FinCorpType.BANK)
                    putExtra("param_cached_callback_key", cached.key)
                    // Same NpkiCopyType.fromName conversion as the export path, stored under the
                    // import key.
                    putExtra("param_import_type", NpkiCopyType.fromName(type))
                }
                FinInAppUtils.startMainActivity(activity, intent)
            } else {
                Logger.log("FinInAppUtils", "Not Allow url, currentUrl=${webViewDelegator?.url}")
                // Rejection is reported through notifyCertStatus with false.
                CertSignManager.notifyCertStatus(transactionId, false, callback)
            }
        }

    /**
     * Must be called before any request, because until then activityRef is null and every request
     * returns early. Calling it again replaces both references, so later requests check the new
     * bridge's URL.
     */
    override fun attachWebViewDelegator(hostActivity: Activity, webViewDelegator: WebViewBridge) {
        this.activityRef = WeakReference(hostActivity)
        this.webViewDelegator = webViewDelegator
    }

    override fun onCleared() {
        // Disposes every registration added by the screen-opening methods. Anything added to a
        // CompositeDisposable after this is disposed at once, so a late registration does not stay
        // open.
        disposables.dispose()

        super.onCleared()
    }
}
