/*
 * Starts the SDK's in-app screens on request from a web page: registration for a whole corp type
 * or for one corp, ID card capture, and stock account password entry. attachWebViewDelegator must
 * run first, since it supplies the host activity, the WebViewBridge and the error handler used by
 * every other method. Each show method launches a coroutine in viewModelScope, runs its checks,
 * builds an Intent of extras and hands it to FinInAppUtils. Any throwable goes to reportError.
 * Callbacks are registered in SharedCallbackRegistry and tied to disposables, which are released
 * in onCleared.
 */
package com.naver.android.techfinlib.web

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.WebViewBridge
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.TechfinSDKInitException
import com.naver.android.techfinlib.capture.CaptureCallback
import com.naver.android.techfinlib.common.FinInAppUtils
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.register.FinCorpRegType
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.register.stock.StockPwCallback
import com.naver.android.techfinlib.scrap.ui.ViewModelErrorHandler
import com.naver.android.techfinlib.scrap.util.ScrapLogger
import com.naver.android.techfinlib.scrap.util.addTo
import com.naver.android.techfinlib.utils.SharedCallbackRegistry
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WebToAppViewModel @Inject constructor(
    private val paramValidator: WebViewModelParamValidator
) : ViewModel(), WebViewDelegatorAttachable, WebViewModelParamValidator by paramValidator {

    /**
     * Held weakly so this ViewModel, which can outlive the activity, does not keep it from being
     * garbage collected.
     */
    private var hostActivityRef: WeakReference<Activity>? = null
    private var webViewDelegate: WebViewBridge? = null
    private var errorHandler: ViewModelErrorHandler? = null

    private val logger = ScrapLogger.webToAppViewModelLogger
    private val disposables = CompositeDisposable()

    /**
     * Until this runs, errorHandler is null, so reportError can only write to the logger and shows
     * nothing to the user.
     */
    override fun attachWebViewDelegator(hostActivity: Activity, webViewDelegator: WebViewBridge) {
        hostActivityRef = WeakReference(hostActivity)
        webViewDelegate = webViewDelegator
        errorHandler = ViewModelErrorHandler(hostActivity)
    }

    /**
     * Init exceptions get the dedicated init-error display, and every other throwable gets the
     * generic message. Both receive a lambda that reads the bridge's isLoading when it is called,
     * not a value captured here.
     */
    private fun reportError(logMsg: String, throwable: Throwable) {
        logger.warn("${logMsg} : $throwable")
        errorHandler?.logError(logMsg, throwable)

        if (throwable is TechfinSDKInitException) {
            errorHandler?.showInitError(throwable) { webViewDelegate?.isLoading }
        } else {
            errorHandler?.showErrorToast(R.string.genericErrorMessage) { webViewDelegate?.isLoading }
        }
    }

    /**
     * Opens the register-all flow for one corp type. residentNumber becomes extra_rrn and
     * webLaunchUuid becomes param_transaction_id, each only when non-null.
     */
    fun showRegistrationForCorpType(webLaunchUuid: String? = null, corpType: String, residentNumber: String?, callbackUrl: String?): Job {
        return viewModelScope.launch {
            try {
                checkWebViewDelegator(webViewDelegate)
                checkInit()

                val activity = requireHostActivity(hostActivityRef)
                // A corp type string that fails conversion throws here, so no Intent is built and
                // the failure goes to reportError.
                val finCorpType = toCorpType(corpType)

                val intent = buildRegisterAllIntent(finCorpType, residentNumber, callbackUrl)
                webLaunchUuid?.let { intent.putExtra("param_transaction_id", it) }

                FinInAppUtils.startMainActivity(activity, intent)
            } catch (t: Throwable) {
                reportError("Failed to show registration ui for corp type : ${corpType}", t)
            }
        }
    }

    /**
     * The corp type is taken from the stored corp info for corpId, not from the caller. The
     * caller's preferredRegisterType is passed to selectRegisterType together with that corp info.
     */
    fun showRegistrationForSingleCorp(webLaunchUuid: String? = null, corpId: String, preferredRegisterType: String, callbackUrl: String?): Job {
        return viewModelScope.launch {
            try {
                checkWebViewDelegator(webViewDelegate)
                checkInit()

                val activity = requireHostActivity(hostActivityRef)
                val corpInfo = checkCorpInfoByCorpId(corpId)
                val corpType = toCorpType(corpInfo.corpType)
                val regType = selectRegisterType(corpInfo, preferredRegisterType)

                val intent = buildRegistrationIntent(corpType, corpInfo, regType, callbackUrl)
                // This uses the same extra key that showIdCardCapture fills from its
                // transactionId.
                webLaunchUuid?.let { intent.putExtra("param_transaction_id", it) }

                FinInAppUtils.startMainActivity(activity, intent)
            } catch (t: Throwable) {
                reportError("Failed to show registration ui for corpId : ${corpId}", t)
            }
        }
    }

    /**
     * Only the registry key crosses into the Intent, never the callback object. addTo ties the
     * registration to this ViewModel's disposables.
     */
    fun showIdCardCapture(transactionId: String, callback: CaptureCallback): Job {
        return viewModelScope.launch {
            try {
                checkWebViewDelegator(webViewDelegate)
                checkInit()

                val activity = requireHostActivity(hostActivityRef)
                // The callback is cached so the launched screen can look it up by key
                val cached = SharedCallbackRegistry
                    .register(callback)
                    .addTo(disposables)

                // Fragment selector 5 is the value used for the capture screen.
                val intent = Intent().apply {
                    putExtra("extra_param_show_fragment", 5)
                    putExtra("param_transaction_id", transactionId)
                    putExtra("param_cached_callback_key", cached.key)
                }

                FinInAppUtils.startMainActivity(activity, intent)
            } catch (t: Throwable) {
                reportError("Failed to show id card capture ui", t)
            }
        }
    }

    fun showStockAccountPassword(accountList: String, callback: StockPwCallback): Job {
        return viewModelScope.launch {
            try {
                checkWebViewDelegator(webViewDelegate)
                checkInit()

                val activity = requireHostActivity(hostActivityRef)
                val cached = SharedCallbackRegistry
                    .register(callback)
                    .addTo(disposables)

                // Selector 4 is paired with the account list string, passed through unparsed.
                val intent = Intent().apply {
                    putExtra("extra_param_show_fragment", 4)
                    putExtra("param_account_list", accountList)
                    putExtra("param_cached_callback_key", cached.key)
                }

                // The stock password screen goes through its own start helper rather than
                // startMainActivity.
                FinInAppUtils.startMainActivityForResult(activity, intent)
            } catch (t: Throwable) {
                reportError("Failed to show stock account password ui", t)
            }
        }
    }

    /**
     * Disposing here ends every callback registration made by the show methods, before the base
     * class clears itself.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Builds a single-corp Intent, so extra_reg_all is false. For example, TELECOM gives selector
     * 6 with the corp id under argCorpId, and registerType is ignored. PI_LOAN and PI_CREDIT give
     * selector 0 with the corp type and extra_param_corp_id. Any other type gives selector 3 with
     * the corp type, extra_corp_code and extra_fin_reg_type.
     */
    private fun buildRegistrationIntent(corpType: FinCorpType, corpInfo: CorpInfoData, registerType: FinCorpRegType, callbackUrl: String?): Intent {
        return Intent().apply {
            putExtra("extra_reg_all", false)
            callbackUrl?.let { putExtra("extra_callback_url", it) }
            when (corpType) {
                FinCorpType.PI_LOAN,
                FinCorpType.PI_CREDIT -> {
                    putExtra("extra_param_show_fragment", 0)
                    putExtra("extra_param_corp_type", corpType)
                    putExtra("extra_param_corp_id", corpInfo.corpId)
                }

                FinCorpType.TELECOM -> {
                    putExtra("extra_param_show_fragment", 6)
                    putExtra("argCorpId", corpInfo.corpId)
                }

                else -> {
                    putExtra("extra_param_show_fragment", 3)
                    putExtra("extra_param_corp_type", corpType)
                    putExtra("extra_corp_code", corpInfo.corpId)
                    putExtra("extra_fin_reg_type", registerType)
                }
            }
        }
    }

    /**
     * The register-all Intent sets extra_reg_all to true. TELECOM gives selector 6 without any
     * corp type extra. Every other type gives selector 0 and carries the corp type.
     */
    private fun buildRegisterAllIntent(corpType: FinCorpType, rrn: String?, callbackUrl: String?): Intent {
        return Intent().apply {
            putExtra("extra_reg_all", true)
            rrn?.let { putExtra("extra_rrn", it) }
            callbackUrl?.let { putExtra("extra_callback_url", it) }

            when (corpType) {
                FinCorpType.TELECOM -> {
                    putExtra("extra_param_show_fragment", 6)
                }
                else -> {
                    putExtra("extra_param_show_fragment", 0)
                    putExtra("extra_param_corp_type", corpType)
                }
            }
        }
    }
}
