/*
 * Exposes native certificate, registration, scraping, payment and capture operations to JavaScript
 * running in a web view, and reports each outcome by evaluating a callback on
 * window.nappTechfinInapp. Each exposed method logs its arguments and forwards the call to one of
 * four view models or to MydataAuthManager. Most pass a listener that embeds the results in
 * single-quoted JavaScript string arguments, escaped by jsEscape. The view models are created
 * lazily from the activity's ViewModelStore, under keys derived from the bridge object, so each
 * bridge gets its own set. Legacy entry points warn through DeprecationNotifier and then call the
 * same registration methods, passing null for any transaction id they lack.
 */
package com.naver.android.techfinlib.web

import android.app.Activity
import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.capture.CaptureCallback
import com.naver.android.techfinlib.certsign.CertSignCallback
import com.naver.android.techfinlib.certsign.CertSignViewModel
import com.naver.android.techfinlib.register.FinCorpRegType
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.register.stock.StockPwCallback
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.scrap.ui.BooleanResultListener
import com.naver.android.techfinlib.scrap.ui.PayViewModel
import com.naver.android.techfinlib.scrap.ui.ResponseListener
import com.naver.android.techfinlib.scrap.ui.ScrapViewModel
import com.naver.android.techfinlib.scrap.ui.SyncResultListener
import com.naver.android.techfinlib.utils.LifecycleDisposables
import logging.Logger
import mydata.MydataAuthManager
import mydata.MydataAuthRequest
import app.bridge.WebViewBridge

/**
 * Interface to be used to connect the module and the web.
 */
class FinInAppInterfaceImpl(val activity: Activity, val inappWebViewDelegator: WebViewBridge) {

    /**
     * Holds the exposed interface name; replies from the app go to the separate global
     * window.nappTechfinInapp, not to an object of this name.
     */
    companion object {
        const val INTERFACE_NAME = "nappTechfin"
    }

    private val tag = FinInAppInterfaceImpl::class.java.simpleName
    /**
     * Shared by every legacy entry point below and built with the same bridge that receives the
     * callbacks.
     */
    private val deprecationNotifier = DeprecationNotifier(inappWebViewDelegator)
    private val lifecycleBinder = LifecycleDisposables()
        .apply {
            // Binding happens only when the activity exposes a lifecycle; for any other Activity
            // no lifecycle is bound to these disposables.
            if (activity is LifecycleOwner) {
                bind(lifecycle = activity.lifecycle)
            }
        }

    // View models are keyed per web view delegator so that each web view gets its own instance.
    private val scrapViewModel by lazy {
        // Checked on first access, not at construction: if the activity is not a
        // ViewModelStoreOwner, the first JavaScript call that needs this view model throws
        // IllegalArgumentException.
        val owner = activity as? ViewModelStoreOwner
            ?: throw IllegalArgumentException("Activity must be ViewModelStoreOwner.")
        // The key is the bridge's hash code followed by the class's canonical name, for example
        // 12345 plus the ScrapViewModel class name. Two bridges in one activity therefore get
        // separate instances, while repeated lookups for the same bridge return the stored one.
        val viewModelKey = "${inappWebViewDelegator.hashCode()}${ScrapViewModel::class.java.canonicalName}"
        // The FinScrapContext factory builds an instance only when the store has none under this
        // key; otherwise the stored instance is returned.
        ViewModelProvider(owner, FinScrapContext.viewModelFactory)
            .get(viewModelKey, ScrapViewModel::class.java)
            .apply {
                // Runs once per FinInAppInterfaceImpl because the lazy block runs once. It runs
                // even when the provider returns an instance created earlier, which points that
                // instance at the current activity and bridge.
                attachWebViewDelegator(activity, inappWebViewDelegator)
            }
    }

    /**
     * Same pattern as scrapViewModel, keyed by PayViewModel's name; only retrieveValidLogin and
     * retrieveAccBalance use it.
     */
    private val payViewModel by lazy {
        val owner = activity as? ViewModelStoreOwner
            ?: throw IllegalArgumentException("Activity must be ViewModelStoreOwner.")
        val viewModelKey = "${inappWebViewDelegator.hashCode()}${PayViewModel::class.java.canonicalName}"
        ViewModelProvider(owner, FinScrapContext.viewModelFactory)
            .get(viewModelKey, PayViewModel::class.java)
            .apply {
                attachWebViewDelegator(activity, inappWebViewDelegator)
            }
    }

    /**
     * Same pattern, keyed by WebToAppViewModel's name; it serves the registration screens, ID card
     * capture and the stock password screen.
     */
    private val webToAppViewModel by lazy {
        val owner = activity as? ViewModelStoreOwner
            ?: throw IllegalArgumentException("Activity must be ViewModelStoreOwner.")
        val viewModelKey = "${inappWebViewDelegator.hashCode()}${WebToAppViewModel::class.java.canonicalName}"
        ViewModelProvider(owner, FinScrapContext.viewModelFactory)
            .get(viewModelKey, WebToAppViewModel::class.java)
            .apply {
                attachWebViewDelegator(activity, inappWebViewDelegator)
            }
    }

    /**
     * Same pattern, keyed by CertSignViewModel's name; every certificate and signing method below
     * goes through this single instance per bridge.
     */
    private val certSignViewModel by lazy {
        val owner = activity as? ViewModelStoreOwner
            ?: throw IllegalArgumentException("Activity must be ViewModelStoreOwner.")
        val viewModelKey = "${inappWebViewDelegator.hashCode()}${CertSignViewModel::class.java.canonicalName}"
        ViewModelProvider(owner, FinScrapContext.viewModelFactory)
            .get(viewModelKey, CertSignViewModel::class.java)
            .apply {
                attachWebViewDelegator(activity, inappWebViewDelegator)
            }
    }

    /**
     * 인증서 처리를 위한 인터페이스
     */
    @JavascriptInterface
    fun requestLogin(transactionId: String, loginId: String) {
        // Methods annotated with JavascriptInterface are invoked on a WebView background thread,
        // not the main thread; this one only logs and hands the work to the view model.
        Logger.debug(tag, "requestLogin(transactionId=$transactionId, loginId=$loginId)")
        // The callback overrides only onPasswordChecked. It sends onRequestLogin the escaped
        // transaction id and the result as the quoted string 'true' or 'false', not as a
        // JavaScript boolean.
        certSignViewModel.requestLogin(
            transactionId,
            loginId,
            object : CertSignCallback {
                override fun onPasswordChecked(transactionId: String, result: Boolean) {
                    Logger.debug(tag, "onRequestImportCert= result : $result")
                    // The transaction id is escaped because it came from the page and is written
                    // back inside a single-quoted literal; a value such as a'b becomes a\'b.
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestLogin('${jsEscape(transactionId)}', '$result')")
                }
            }
        )
    }

    @JavascriptInterface
    fun requestCert(transactionId: String) {
        Logger.debug(tag, "requestCert(transactionId=$transactionId)")
        // Only onCertReceived is overridden, so this request reports through one callback that
        // carries the certificate string and a result flag; both strings are escaped before they
        // are embedded.
        certSignViewModel.requestCert(
            transactionId,
            object : CertSignCallback {
                override fun onCertReceived(transactionId: String, cert: String, result: Boolean) {
                    Logger.debug(tag, "onRequestCert= result : $result")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestCert('${jsEscape(transactionId)}', '${jsEscape(cert)}', '$result')")
                }
            }
        )
    }

    @JavascriptInterface
    fun requestCertList(transactionId: String) {
        Logger.debug(tag, "requestCert(transactionId=$transactionId)")
        // The list comes back as one string, escaped as a whole, so the page receives a single
        // string argument rather than a JavaScript array.
        certSignViewModel.requestCertList(
            transactionId,
            object : CertSignCallback {
                override fun onCertListReceived(transactionId: String, certList: String, result: Boolean) {
                    Logger.debug(tag, "onRequestCert= result : $result")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestCertList('${jsEscape(transactionId)}', '${jsEscape(certList)}', '$result')")
                }
            }
        )
    }

    @JavascriptInterface
    fun requestCertInfo(transactionId: String) {
        Logger.debug(tag, "requestCertInfo(transactionId=$transactionId)")
        // Same request-and-callback shape as requestCert, reporting to onRequestCertInfo.
        certSignViewModel.requestCertInfo(
            transactionId,
            object : CertSignCallback {
                override fun onCertInfoReceived(transactionId: String, certInfo: String, result: Boolean) {
                    Logger.debug(tag, "onRequestCertInfo= result : $result")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestCertInfo('${jsEscape(transactionId)}', '${jsEscape(certInfo)}', '$result')")
                }
            }
        )
    }

    @JavascriptInterface
    fun requestSerialNumber(transactionId: String) {
        Logger.debug(tag, "requestSerialNumber(transactionId=$transactionId)")
        certSignViewModel.requestSerialNumber(
            transactionId,
            object : CertSignCallback {
                override fun onSerialNumberReceived(transactionId: String, serialNumber: String, result: Boolean) {
                    Logger.debug(tag, "onRequestSerialNumber= result : $result")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestSerialNumber('${jsEscape(transactionId)}', '${jsEscape(serialNumber)}', '$result')")
                }
            }
        )
    }

    @JavascriptInterface
    fun requestMydataAuth(transactionId: String) {
        Logger.debug(tag, "requestMydataAuth: $transactionId")
        // No listener is passed here. The request object carries the bridge itself, so any reply
        // to the page comes from MydataAuthManager rather than from this class.
        MydataAuthManager.request(MydataAuthRequest(transactionId, inappWebViewDelegator))
    }

    @JavascriptInterface
    fun requestRandom(transactionId: String) {
        Logger.debug(tag, "requestRandom(transactionId=$transactionId)")
        // Reports to onRequestRandom with the transaction id, the escaped random value and the
        // result string.
        certSignViewModel.requestRandom(
            transactionId,
            object : CertSignCallback {
                override fun onRandomReceived(transactionId: String, random: String, result: Boolean) {
                    Logger.debug(tag, "onRequestRandom= result : $result")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestRandom('${jsEscape(transactionId)}','${jsEscape(random)}', '$result')")
                }
            }
        )
    }

    @JavascriptInterface
    fun requestCmsSign(transactionId: String, signSource: String) {
        Logger.debug(tag, "requestCmsSign(transactionId=$transactionId, signSource=$signSource)")
        // signSource is passed to the view model unchanged; only the signed output coming back is
        // escaped, because that is the value written into script.
        certSignViewModel.requestCmsSign(
            transactionId,
            signSource,
            object : CertSignCallback {
                override fun onCmsSignReceived(transactionId: String, cmsSign: String, result: Boolean) {
                    Logger.debug(tag, "onRequestCmsSign= result : $result")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestCmsSign('${jsEscape(transactionId)}', '${jsEscape(cmsSign)}', '$result')")
                }
            }
        )
    }

    @JavascriptInterface
    fun requestCmsSignDetached(transactionId: String, signSource: String) {
        Logger.debug(tag, "requestCmsSignDetached(transactionId=$transactionId, signSource=$signSource)")
        // The detached, UCPID, UniSign and simple variants follow the same three-argument shape as
        // requestCmsSign. They differ only in the view model method, the overridden callback and
        // the JavaScript function named in the reply.
        certSignViewModel.requestCmsSignDetached(
            transactionId,
            signSource,
            object : CertSignCallback {
                override fun onCmsSignDetachedReceived(transactionId: String, cmsSignDetached: String, result: Boolean) {
                    Logger.debug(tag, "onRequestCmsSignDetached= result : $result")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestCmsSignDetached('${jsEscape(transactionId)}', '${jsEscape(cmsSignDetached)}', '$result')")
                }
            }
        )
    }

    @JavascriptInterface
    fun requestCmsSignUCPID(transactionId: String, signSource: String) {
        Logger.debug(tag, "requestCmsSignUCPID(transactionId=$transactionId, signSource=$signSource)")
        certSignViewModel.requestCmsSignUCPID(
            transactionId,
            signSource,
            object : CertSignCallback {
                override fun onCmsSignUcpidReceived(transactionId: String, signValue: String, result: Boolean) {
                    Logger.debug(tag, "requestCmsSignUCPID= result : $result")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestCmsSignUCPID('${jsEscape(transactionId)}', '${jsEscape(signValue)}', '$result')")
                }
            }
        )
    }

    @JavascriptInterface
    fun requestUniSignValue(transactionId: String, signSource: String) {
        Logger.debug(tag, "requestUniSignValue(transactionId=$transactionId, signSource=$signSource)")
        certSignViewModel.requestUniSignValue(
            transactionId,
            signSource,
            object : CertSignCallback {
                override fun onSignValueReceived(transactionId: String, signValue: String, result: Boolean) {
                    Logger.debug(tag, "requestUniSignValue= result : $result")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestUniSignValue('${jsEscape(transactionId)}', '${jsEscape(signValue)}', '$result')")
                }
            }
        )
    }

    @JavascriptInterface
    fun requestSimpleSign(transactionId: String, signSource: String) {
        Logger.debug(tag, "requestSimpleSign(transactionId=$transactionId, signSource=$signSource)")
        certSignViewModel.requestSimpleSign(
            transactionId,
            signSource,
            object : CertSignCallback {
                override fun onSimpleSignReceived(transactionId: String, simpleSign: String, result: Boolean) {
                    Logger.debug(tag, "onRequestSimpleSign= result : $result")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestSimpleSign('${jsEscape(transactionId)}', '${jsEscape(simpleSign)}', '$result')")
                }
            }
        )
    }

    @JavascriptInterface
    fun requestCertSession(transactionId: String, isCheckOwned: Boolean) {
        Logger.debug(tag, "requestCertSession(transactionId=$transactionId)")
        // isCheckOwned is forwarded as a Boolean. The reply comes through onCertRegistered and
        // carries no payload besides the transaction id and the result.
        certSignViewModel.requestCertSession(
            transactionId,
            isCheckOwned,
            object : CertSignCallback {
                override fun onCertRegistered(transactionId: String, result: Boolean) {
                    Logger.debug(tag, "onRequestCertSession = result : $result")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestCertSession('${jsEscape(transactionId)}', '$result')")
                }
            }
        )
    }

    @JavascriptInterface
    fun showExportCert(transactionId: String) {
        // The bridge uses this overload when the page passes a single argument. It defaults the
        // type to "mobile" and reuses the two-argument path, so logging and the callback are
        // shared.
        showExportCert(transactionId, "mobile")
    }

    @JavascriptInterface
    fun showExportCert(transactionId: String, type: String) {
        Logger.debug(tag, "showExportCert(transactionId=$transactionId, type=$type)")
        certSignViewModel.showExportCert(
            transactionId,
            type,
            object : CertSignCallback {
                override fun onCompleted(transactionId: String, result: Boolean) {
                    Logger.debug(tag, "onRequestExportCert= result : $result")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestExportCert('${jsEscape(transactionId)}', '$result')")
                }
            }
        )
    }

    @JavascriptInterface
    fun showImportCert(transactionId: String) {
        // The default type here is the empty string, unlike showExportCert's "mobile", so
        // single-argument calls reach the view model with no type.
        showImportCert(transactionId, "")
    }

    @JavascriptInterface
    fun showImportCert(transactionId: String, type: String) {
        Logger.debug(tag, "showImportCert(transactionId=$transactionId, type=$type)")
        // The reply to onRequestImportCert is wired to onCancelled; no other callback is
        // overridden here.
        certSignViewModel.showImportCert(
            transactionId,
            type,
            object : CertSignCallback {
                override fun onCancelled(transactionId: String, result: Boolean) {
                    Logger.debug(tag, "onRequestImportCert= result : $result")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestImportCert('${jsEscape(transactionId)}', '$result')")
                }
            }
        )
    }

    @JavascriptInterface
    fun showDeleteCert(transactionId: String) {
        Logger.debug(tag, "showDeleteCert(transactionId=$transactionId)")
        // This method reports shouldRefresh from onRefreshRequested, passed as the quoted second
        // argument, instead of a result flag.
        certSignViewModel.showDeleteCert(
            transactionId,
            object : CertSignCallback {
                override fun onRefreshRequested(transactionId: String, shouldRefresh: Boolean) {
                    Logger.debug(tag, "onRequestDeleteCert= shouldRefresh : $shouldRefresh")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestDeleteCert('${jsEscape(transactionId)}', '$shouldRefresh')")
                }
            }
        )
    }

    @JavascriptInterface
    fun deleteCertSession(transactionId: String) {
        Logger.debug(tag, "requestDeleteCertSession(transactionId=$transactionId)")
        // Replies through onCertDeleted to onDeleteCertSession, with the transaction id and the
        // result string.
        certSignViewModel.deleteCertSession(
            transactionId,
            object : CertSignCallback {
                override fun onCertDeleted(transactionId: String, result: Boolean) {
                    Logger.debug(tag, "onDeleteCertSession = result : $result")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onDeleteCertSession('${jsEscape(transactionId)}', '$result')")
                }
            }
        )
    }

    @JavascriptInterface
    fun registerCorpsWithSign(transactionId: String, corpType: String, callbackUrl: String?, residentNumber: String?) {
        // Current registration entry point for a corporation type. The transaction id is sent as
        // webLaunchUuid, and callbackUrl and residentNumber may be null. No callback is passed, so
        // any reply depends on the view model.
        webToAppViewModel.showRegistrationForCorpType(webLaunchUuid = transactionId, corpType = corpType, callbackUrl = callbackUrl, residentNumber = residentNumber)
    }

    @JavascriptInterface
    fun registerCorpWithSign(transactionId: String, corpId: String, preferredRegisterType: String, callbackUrl: String?) {
        // Single-corporation counterpart. corpId and preferredRegisterType follow the named
        // webLaunchUuid positionally, which Kotlin accepts because they keep their declared order.
        webToAppViewModel.showRegistrationForSingleCorp(webLaunchUuid = transactionId, corpId, preferredRegisterType, callbackUrl = callbackUrl)
    }

    @JavascriptInterface
    fun addComplete(corpList: Array<String>) {
        Logger.debug(tag, "addComplete = $corpList")

        // The corporation ids go straight to the scrap view model, and nothing is sent back to the
        // page.
        scrapViewModel.onFinCorpRegistered(corpList)
    }

    @JavascriptInterface
    fun clear(isForce: Boolean) {
        Logger.debug(tag, "clear = $isForce")

        // isForce is handed to clearSession unchanged, and no reply is sent.
        scrapViewModel.clearSession(isForce)
    }

    @JavascriptInterface
    fun deleteLoginInfo(corpId: String) {
        // The result is written unquoted here, so the page receives a real boolean, unlike the
        // quoted 'true'/'false' strings the certificate callbacks send.
        scrapViewModel.deleteLoginInfo(corpId, object : BooleanResultListener {
            override fun onResult(result: Boolean) {
                Logger.debug(tag, "onDeleteLoginDone = resultCode=$result")

                inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onDeleteLoginInfo($result)")
            }
        })
    }

    @JavascriptInterface
    fun register(type: String, finCorpId: String, payUrl: String) {
        // After the warning, this always requests NPKI registration for finCorpId, with no
        // transaction id and no callback URL.
        deprecationNotifier.warnDeprecated(
            "register(registerType, bankCode, payUrl)",
            "registerCorp(corpId, preferredRegisterType, callbackUrl)"
        )

        webToAppViewModel.showRegistrationForSingleCorp(
            webLaunchUuid = null,
            corpId = finCorpId,
            preferredRegisterType = FinCorpRegType.NPKI.code,
            callbackUrl = null
        )
    }

    @JavascriptInterface
    fun request(requestList: String, isAddMode: Boolean) {
        Logger.debug(tag, "request data = $requestList isAddMode = $isAddMode")

        // Called with managedSession true and isWithoutRegister false, passing the caller's
        // isAddMode through. The reply sends the result code, then the message, then tid, so the
        // transaction id comes last, unlike in the certificate callbacks.
        scrapViewModel.requestAllScrap(requestList, isAddMode,
            isWithoutRegister = false,
            managedSession = true,
            object : SyncResultListener {
                override fun onSyncResult(tid: String, resultCode: String, resultMessage: String) {
                    Logger.debug(tag,"onScrapDone(request) = tid=$tid, resultCode=$resultCode, resultMessage=$resultMessage")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequest('${jsEscape(resultCode)}','${jsEscape(resultMessage)}','${jsEscape(tid)}')")
                }
            })
    }

    @JavascriptInterface
    fun requestWithoutRegister(requestList: String) {
        Logger.debug(tag, "requestWithoutRegister data = $requestList")

        // Differs from request only in its flags: add mode is forced off, isWithoutRegister is
        // true and managedSession is false. The reply goes to onRequestWithoutRegister with the
        // same argument order.
        scrapViewModel.requestAllScrap(requestList, isAddMode = false,
            isWithoutRegister = true,
            managedSession = false,
            object : SyncResultListener {
                override fun onSyncResult(tid: String, resultCode: String, resultMessage: String) {
                    Logger.debug(tag,"onScrapDone(requestWithoutRegister) = tid=$tid, resultCode=$resultCode, resultMessage=$resultMessage")
                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestWithoutRegister('${jsEscape(resultCode)}','${jsEscape(resultMessage)}','${jsEscape(tid)}')")
                }
            })
    }

    @JavascriptInterface
    fun registerCorps(corpType: String) {
        // Legacy registration chain: each overload warns with its own signature and the next newer
        // one, then calls the view model with null for every argument it lacks.
        deprecationNotifier.warnDeprecated(
            "registerCorps(corpType)",
            "registerCorps(corpType, callbackUrl)"
        )

        webToAppViewModel.showRegistrationForCorpType(webLaunchUuid = null, corpType = corpType, residentNumber = null, callbackUrl = null)
    }

    @JavascriptInterface
    fun registerCorps(corpType: String, callbackUrl: String?) {
        deprecationNotifier.warnDeprecated(
            "registerCorps(corpType, callbackUrl)",
            "registerCorpsWithSign(transactionId, corpType, callbackUrl)"
        )

        webToAppViewModel.showRegistrationForCorpType(webLaunchUuid = null, corpType = corpType, residentNumber = null, callbackUrl = callbackUrl)
    }

    @JavascriptInterface
    fun registerCorpsWithSign(transactionId: String, corpType: String, callbackUrl: String?) {
        // This three-argument form still carries the transaction id but sends residentNumber as
        // null; the four-argument overload above is the only one without a warning.
        deprecationNotifier.warnDeprecated(
            "registerCorpsWithSign(transactionId, corpType, callbackUrl)",
            "registerCorpsWithSign(transactionId, corpType, callbackUrl, residentNumber)"
        )

        webToAppViewModel.showRegistrationForCorpType(webLaunchUuid = transactionId, corpType = corpType, residentNumber = null, callbackUrl = callbackUrl)
    }

    @JavascriptInterface
    fun registerCorp(corpId: String, preferredRegisterType: String) {
        deprecationNotifier.warnDeprecated(
            "registerCorp(corpId, preferredRegisterType)",
            "registerCorp(corpId, preferredRegisterType, callbackUrl)"
        )

        webToAppViewModel.showRegistrationForSingleCorp(webLaunchUuid = null, corpId = corpId, preferredRegisterType = preferredRegisterType, callbackUrl = null)
    }

    @JavascriptInterface
    fun registerCorp(corpId: String, preferredRegisterType: String, callbackUrl: String?) {
        deprecationNotifier.warnDeprecated(
            "registerCorp(corpId, preferredRegisterType, callbackUrl)",
            "registerCorpWithSign(transactionId, corpId, preferredRegisterType, callbackUrl)"
        )

        webToAppViewModel.showRegistrationForSingleCorp(webLaunchUuid = null, corpId = corpId, preferredRegisterType = preferredRegisterType, callbackUrl = callbackUrl)
    }

    @JavascriptInterface
    fun registerAll() {
        deprecationNotifier.warnDeprecated(
            "registerAll()",
            "registerCorps(corpType, callbackUrl)"
        )

        // registerAll, registerAllCard and registerAllStock are fixed shortcuts for the BANK, CARD
        // and STOCK corp type codes respectively.
        webToAppViewModel.showRegistrationForCorpType(webLaunchUuid = null, corpType = FinCorpType.BANK.code, residentNumber = null, callbackUrl = null)
    }

    @JavascriptInterface
    fun registerAllCard() {
        deprecationNotifier.warnDeprecated(
            "registerAllCard()",
            "registerCorps(corpType, callbackUrl)"
        )

        webToAppViewModel.showRegistrationForCorpType(webLaunchUuid = null, corpType = FinCorpType.CARD.code, residentNumber = null, callbackUrl = null)
    }

    @JavascriptInterface
    fun registerAllStock() {
        deprecationNotifier.warnDeprecated(
            "registerAllStock()",
            "registerCorps(corpType, callbackUrl)"
        )

        webToAppViewModel.showRegistrationForCorpType(webLaunchUuid = null, corpType = FinCorpType.STOCK.code, residentNumber = null, callbackUrl = null)
    }

    @JavascriptInterface
    fun checkAvailability() {
        // Asks TechfinSDK to run its init-dependent step. It reports 'true' when the result is a
        // success and 'false' when the result holds an exception, through two separate checks.
        TechfinSDK.launchRequireInit { result ->
            if (result.isSuccess) {
                Logger.debug(tag, "checkAvailability() - onComplete")
                inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestAvailability('true')")
            }
            if (result.exceptionOrNull() != null) {
                Logger.debug(tag, "checkAvailability() - onError")
                inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestAvailability('false')")
            }
        }
    }

    @JavascriptInterface
    fun showIdCardCapture(transactionId: String) {
        // The capture result arrives as a Base64 image string. jsEscape leaves it unchanged, since
        // Base64 uses only letters, digits, '+', '/' and '=', but it is escaped like every other
        // value.
        webToAppViewModel.showIdCardCapture(transactionId, object : CaptureCallback {
            override fun onCaptureFinished(transactionId: String, base64Image: String, result: Boolean) {
                Logger.debug(tag, "onRequestIdCardCapture = result : $result")
                inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestIdCardCapture('${jsEscape(transactionId)}', '${jsEscape(base64Image)}', '$result')")
            }
        })
    }

    /**
     * 결제 플로우 요청 인터페이스
     */
    @JavascriptInterface
    fun retrieveValidLogin(accountInfo: String) {
        Logger.debug(tag, "retrieveValidLogin")

        // Payment calls use ResponseListener, whose single string result is the only argument sent
        // back; these replies carry no transaction id.
        payViewModel.validateLogin(accountInfo, object : ResponseListener {
            override fun onResponse(result: String) {
                Logger.debug(tag,"retrieveValidLogin : RESPONSE : $result")

                inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.responseValidLogin('${jsEscape(result)}')")
            }
        })
    }

    @JavascriptInterface
    fun retrieveAccBalance(paylist: String) {
        Logger.debug(tag, "retrieveAccBalance")

        // paylist is passed as-is, and the balance reply goes to responseAccBalance.
        payViewModel.requestBalance(paylist,
            object : ResponseListener {
                override fun onResponse(result: String) {
                    Logger.debug(tag,"retrieveAccBalance : RESPONSE : $result")

                    inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.responseAccBalance('${jsEscape(result)}')")
                }
            })
    }

    @JavascriptInterface
    fun showStockAccountPassword(accountList: String) {
        // The reply carries only the JSON string from onJsonReceived. Escaping turns each double
        // quote in JSON such as {"a":1} into \", and any single quote into \', so no character can
        // end the single-quoted literal.
        webToAppViewModel.showStockAccountPassword(accountList, object : StockPwCallback {
            override fun onJsonReceived(jsonString: String) {
                inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onRequestStockAccountPassword('${jsEscape(jsonString)}')")
            }
        })
    }

    @JavascriptInterface
    fun deleteStockAccountPassword(corpId: String, accId: String, accNum: String) {
        // Deletion runs through scrapViewModel, not webToAppViewModel, although it uses the same
        // StockPwCallback type; onVerifyResult echoes corpId, accId and accNum back with the
        // result.
        scrapViewModel.deleteStockAccountPassword(corpId, accId, accNum, object : StockPwCallback {
            override fun onVerifyResult(corpId: String, accId: String, accNum: String, result: Boolean) {
                inappWebViewDelegator.evaluateJavascript("window.nappTechfinInapp.onDeleteStockAccountPassword('${jsEscape(corpId)}', '${jsEscape(accId)}', '${jsEscape(accNum)}', '$result')")
            }
        })
    }

    private fun jsEscape(value: String): String {
        // The capacity is the input length, a lower bound, since escaping only grows the output.
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028', '\u2029', '<', '>' -> sb.append(String.format("\\u%04x", c.code))
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
            }
        }
        return sb.toString()
    }
}
