/*
 * Takes a JSON list of scrap requests from a web bridge, parses it into ScrapInfo objects and runs
 * them per module, reporting each request's outcome through ResultReporter to a
 * SyncResultListener. Data flows from requestAllScrap to parseRequests, then one child coroutine
 * per module into requestAllScrapForCorp and runCorpScrapTask, where each request is scraped,
 * synced and reported. The request paths pass webViewDelegator to checkWebViewDelegator, and that
 * field stays null until attachWebViewDelegator runs. Scrap and login-deletion jobs share the
 * session context from exceptionHandler, which clearSession cancels. The ViewModel also registers
 * corps, deletes stored logins and deletes stock account passwords.
 */
package com.naver.android.techfinlib.scrap.ui

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.WebViewBridge
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.register.stock.StockPwCallback
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.repository.RawResponseParser
import com.naver.android.techfinlib.repository.StockPwRepository
import com.naver.android.techfinlib.scrap.FinScrapRepository
import com.naver.android.techfinlib.scrap.JobDispatchers
import com.naver.android.techfinlib.scrap.SessionEnvInvalidException
import com.naver.android.techfinlib.scrap.job.credential.CredentialKey
import com.naver.android.techfinlib.scrap.job.credential.fromScrapInfo
import com.naver.android.techfinlib.scrap.model.ScrapInfo
import com.naver.android.techfinlib.scrap.util.ScrapLogger
import com.naver.android.techfinlib.scrap.util.toDetailedString
import com.naver.android.techfinlib.utils.SessionJobHolder
import com.naver.android.techfinlib.web.WebViewDelegatorAttachable
import com.naver.android.techfinlib.web.WebViewModelParamValidator
import logging.Logger
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * The WebViewModelParamValidator interface is implemented by delegating every call to the injected
 * paramValidator.
 */
class ScrapViewModel @Inject constructor(
    private val jobDispatchers: JobDispatchers,
    internal val finScrapRepository: FinScrapRepository,
    internal val finLoginRepository: LoginRepository,
    internal val scrapDataSyncRepository: RawResponseParser,
    internal val stockPwRepository: StockPwRepository,
    private val paramValidator: WebViewModelParamValidator,
) : ViewModel(), WebViewDelegatorAttachable, WebViewModelParamValidator by paramValidator {

    /**
     * Held weakly so the ViewModel does not keep the host Activity from being garbage collected.
     */
    private var hostActivityRef: WeakReference<Activity>? = null

    /**
     * Set by attachWebViewDelegator and cleared in onCleared.
     */
    internal var webViewDelegator: WebViewBridge? = null

    /**
     * Created in attachWebViewDelegator; while it is null, buildErrorMessage falls back to its
     * built-in text.
     */
    private var errorHandler: ViewModelErrorHandler? = null

    internal val logger = ScrapLogger.viewModelLogger
    private val gson = Gson()
    private val credentialHelper = JsonParser()
    private val resultNotifier = ResultReporter()
    /**
     * Built from the viewModelScope Job. requestAllScrap and deleteLoginInfo launch in its session
     * context, and clearSession cancels that session.
     */
    private val exceptionHandler = SessionJobHolder(viewModelScope.coroutineContext[Job])

    fun requestAllScrap(
        jsonScrapRequest: String,
        isAddMode: Boolean,
        isWithoutRegister: Boolean,
        managedSession: Boolean,
        callback: SyncResultListener,
    ): Job = viewModelScope.launch(exceptionHandler.getSession()) {
        // If parsing fails, nothing is reported to the callback, because no request (and so no
        // transaction id) is known yet.
        val requestList = try {
            parseRequests(jsonScrapRequest, isWithoutRegister, managedSession)
        } catch (tr: Throwable) {
            logger.info("requestAllScrap() : Parsing error : $tr")
            Logger.instance.logWarning("Failed to parse scrap request. \n${tr.toDetailedString()}")
            return@launch
        }

        // The init error is kept as a value rather than rethrown, so every parsed request can
        // still receive a failure report.
        val initError = try {
            checkWebViewDelegator(webViewDelegator)
            checkInit()
            null
        } catch (tr: Throwable) {
            tr
        }

        if (initError != null) {
            // The cause is wrapped in SessionEnvInvalidException, and its message comes from
            // buildErrorMessage.
            val sessionExpiredTr = SessionEnvInvalidException(buildErrorMessage(initError))
            notifyFailToAll(requestList, sessionExpiredTr, callback)
            Logger.instance.logWarning("Failed to init for scrap request. (init error) \n${initError.toDetailedString()}")
            return@launch
        }

        // Site 별 그룹핑
        val groupByModule = requestList.groupBy { it.module }

        // Each module group runs in its own child coroutine, and the outer Job completes only
        // after all of them finish. For example, requests for modules A, A and B give two
        // children: one handles two requests, the other handles one.
        groupByModule.forEach { (module, requestList) ->
            launch {
                requestAllScrapForCorp(module, requestList, isAddMode, callback)
            }
        }
    }

    /**
     * The error handler decides the message; without one, the fixed default text is used.
     */
    private fun buildErrorMessage(throwable: Throwable): String {
        return errorHandler?.getErrorMessage(throwable)
            ?: "일시적인 오류로 정보를\n가져올 수 없습니다.\n잠시 후 다시 이용해주세요."
    }

    private suspend fun parseRequests(
        jsonScrapRequest: String,
        isWithoutRegister: Boolean,
        managedSession: Boolean,
    ): List<ScrapInfo> = withContext(jobDispatchers.ioDispatcher) {
        // Parsing runs on the IO dispatcher. Each ScrapInfo in the list is then changed in place
        // before the same list is returned.
        val scrapReqList = ScrapInfoParser(gson).parseScrapInfoList(jsonScrapRequest)
        scrapReqList.forEach { scrapReq ->
            scrapReq.credentialKey = CredentialKey.fromScrapInfo(scrapReq, credentialHelper)
            scrapReq.managedSession = managedSession

            // A result URL is filled in only in register mode. With isWithoutRegister false and a
            // blank resultPostUrl, sendScrapApiUrl is used; with isWithoutRegister true, a blank
            // URL stays blank.
            if (!isWithoutRegister && scrapReq.resultPostUrl.isBlank()) {
                scrapReq.resultPostUrl = ServerUrls.sendScrapApiUrl
            }
        }
        scrapReqList
    }

    internal suspend fun requestAllScrapForCorp(
        module: String,
        requestList: List<ScrapInfo>,
        isAddMode: Boolean,
        callback: SyncResultListener,
    ) {
        // A failed corp lookup fails only this module's requests. Other module groups keep running
        // in their own coroutines.
        val corpInfo = try {
            checkCorpInfoBySolledorModule(module)
        } catch (tr: Throwable) {
            notifyFailToAll(requestList, tr, callback)
            Logger.instance.logWarning("Failed to init for scrap request. \n${tr.toDetailedString()}")
            return
        }

        runCorpScrapTask(corpInfo, requestList, isAddMode, callback)
    }

    private suspend fun notifyFailToAll(
        requestList: List<ScrapInfo>,
        throwable: Throwable,
        callback: SyncResultListener,
    ) {
        requestList.forEach { scrapInfo ->
            notifyFail(scrapInfo, throwable, callback)
        }
    }

    internal suspend fun notifyFail(
        scrapInfo: ScrapInfo,
        throwable: Throwable,
        callback: SyncResultListener,
    ) {
        // The yield gives a cancellation point before reporting. If the coroutine was cancelled,
        // it throws here and the report is skipped.
        yield()
        resultNotifier.reportFailure(
            scrapInfo.transactionId,
            scrapInfo.resultPostUrl,
            throwable,
            callback,
        )
    }

    internal suspend fun notifySuccess(
        scrapInfo: ScrapInfo,
        result: String,
        callback: SyncResultListener,
    ) {
        // Same cancellation point as in notifyFail, applied before a success report.
        yield()
        resultNotifier.reportSuccess(
            scrapInfo.transactionId,
            scrapInfo.resultPostUrl,
            result,
            callback,
        )
    }

    /**
     * Every request in the module runs concurrently in its own async block. runCatching keeps a
     * failing request from throwing out of coroutineScope, so it does not cancel its siblings.
     */
    private suspend fun runCorpScrapTask(
        corpInfo: CorpInfoData,
        requestList: List<ScrapInfo>,
        isAddMode: Boolean,
        callback: SyncResultListener,
    ): List<ScrapInfo> = coroutineScope {
        requestList.map { scrapInfo ->
            async {
                runCatching {
                    // The sync runs before success is reported. If syncResult throws, the request
                    // is reported as a failure even though scrapPlain returned a result.
                    requestScrap(corpInfo, scrapInfo, isAddMode).also { result ->
                        syncResult(scrapInfo, result)
                    }
                }.onSuccess { result ->
                    notifySuccess(scrapInfo, result, callback)
                }.onFailure { tr ->
                    notifyFail(scrapInfo, tr, callback)
                }
                // Each async yields its own ScrapInfo, so the awaited list has the same order as
                // requestList.
                scrapInfo
            }
        }.awaitAll()
    }

    internal suspend fun requestScrap(
        corpInfo: CorpInfoData,
        scrapInfo: ScrapInfo,
        isAddMode: Boolean,
    ) = withContext(jobDispatchers.ioDispatcher) {
        // The string returned by scrapPlain is what syncResult receives and what notifySuccess
        // reports.
        finScrapRepository.scrapPlain(corpInfo, scrapInfo, isAddMode)
    }

    internal suspend fun syncResult(
        request: ScrapInfo,
        resultMessage: String,
    ) {
        withContext(jobDispatchers.ioDispatcher) {
            // This calls the three-argument syncResult with this ViewModel as its second argument,
            // not this two-argument method, so it does not recurse.
            syncResult(request, this@ScrapViewModel, resultMessage)
        }
    }

    /**
     * Collects log lines under a header built from the corp id and name. appendSuccess and
     * appendFailure each add a result line and log the whole text so far: success at info level,
     * failure at debug level.
     */
    class ScrapSyncResult(corpInfo: CorpInfoData, private val logger: ScrapLogger? = null) {
        private val resultBuilder =
            StringBuilder("=== ScrapSyncResult : CorpId : ${corpInfo.corpId}, CorpName : ${corpInfo.corpName}")

        fun appendMessage(message: String) {
            // Each message goes on a new line after whatever is already in the builder.
            resultBuilder.append("\n$message")
        }

        fun appendSuccess() {
            resultBuilder.append("\nResult : SUCCESS")
            resultBuilder.toString().also {
                Logger.instance.logInfo(it)
                logger?.info(it)
            }
        }

        fun appendFailure(throwable: Throwable) {
            resultBuilder.append("\nResult : Fail. ${throwable.toDetailedString()}")
            resultBuilder.toString().also {
                Logger.instance.logDebug(it)
                logger?.debug(it)
            }
        }
    }

    /**
     * Must run before any scrap or delete request; it supplies the bridge, the Activity reference
     * and the error handler that those requests use.
     */
    override fun attachWebViewDelegator(hostActivity: Activity, webViewDelegator: WebViewBridge) {
        this.hostActivityRef = WeakReference(hostActivity)
        this.webViewDelegator = webViewDelegator
        errorHandler = ViewModelErrorHandler(hostActivity)
    }

    /**
     * Failures here are only logged. No callback tells the caller whether the registration
     * succeeded.
     */
    fun onFinCorpRegistered(corpList: Array<String>): Job = viewModelScope.launch {
        try {
            checkWebViewDelegator(webViewDelegator)
            checkInit()
            val accessToken = getAccessToken()
            withContext(jobDispatchers.ioDispatcher) {
                registerCorps(accessToken, corpList)
            }
        } catch (tr: Throwable) {
            logger.info("onFinCorpRegistered() : Error : $tr")
            Logger.instance.logWarning("Failed to call onFinCorpRegistered. \n${tr.toDetailedString()}")
        }
    }

    /**
     * The shared session is cancelled first. The repository clear is then launched on the plain
     * viewModelScope, without that session context.
     */
    fun clearSession(force: Boolean) {
        exceptionHandler.cancelSession()
        viewModelScope.launch {
            finScrapRepository.clear(force)
        }
    }

    override fun onCleared() {
        // The reporter is switched off and the bridge reference is released before the base
        // cleanup runs.
        resultNotifier.setEnabled(false)
        webViewDelegator = null
        super.onCleared()
    }

    fun deleteLoginInfo(
        corpId: String,
        callback: BooleanResultListener,
    ): Job = viewModelScope.launch(exceptionHandler.getSession()) {
        // Any throwable from the bridge check, the corp lookup or the deletion makes the callback
        // receive false; otherwise it receives true.
        runCatching {
            checkWebViewDelegator(webViewDelegator)
            val requestCorpInfo = checkCorpInfoByCorpId(corpId)
            finScrapRepository.deleteLogin(requestCorpInfo)
        }.onSuccess {
            callback.onResult(true)
        }.onFailure { tr ->
            callback.onResult(false)
            logger.info("deleteLoginInfo() : Error : $tr")
            Logger.instance.logWarning("Failed to call deleteLoginInfo(). \n${tr.toDetailedString()}")
        }
    }

    fun deleteStockAccountPassword(
        corpId: String,
        accId: String,
        accNum: String,
        callback: StockPwCallback,
    ): Job = viewModelScope.launch {
        // Unlike deleteLoginInfo, this is launched without the session context. Only accessToken
        // and accNum reach the deletion; corpId and accId are just passed back to the callback.
        runCatching {
            checkWebViewDelegator(webViewDelegator)
            requireHostActivity(hostActivityRef)
            val accessToken = getAccessToken()

            withContext(jobDispatchers.ioDispatcher) {
                deleteStockPassword(accessToken, accNum)
            }
        }.onSuccess {
            callback.onVerifyResult(corpId, accId, accNum, true)
        }.onFailure {
            callback.onVerifyResult(corpId, accId, accNum, false)
        }
    }
}
