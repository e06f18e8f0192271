/*
 * Takes JSON describing pay accounts, turns it into PayRequest objects, fills each one in with
 * linked-account, login and corporation data, and then does the network work. For a single account
 * that work is a login that returns a registered key; for a list it is a balance scrape per
 * account. Both paths run in the same order: parse, check SDK init, prepare, turn requests that
 * are not valid into failures with a specific exception, then run the remote calls on the IO
 * dispatcher. Parse errors are rethrown, while later errors become PayScrapResultFail values that
 * carry the request.
 */
package com.naver.android.techfinlib.nativeapi.myasset

import android.util.Base64
import com.google.gson.Gson
import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.model.PayAccountInfo
import com.naver.android.techfinlib.repository.CorpInfoRepository
import com.naver.android.techfinlib.repository.FamsAccountRepository
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.retrofit.api.AccountAddPayApi
import com.naver.android.techfinlib.retrofit.model.AccountAddPayInfo
import com.naver.android.techfinlib.scrap.FinScrapRepository
import com.naver.android.techfinlib.scrap.JobDispatchers
import com.naver.android.techfinlib.scrap.PayAccountNotLinkedException
import com.naver.android.techfinlib.scrap.PayCorpNotFountException
import com.naver.android.techfinlib.scrap.PayLoginNotFountException
import com.naver.android.techfinlib.scrap.RequestPrepareException
import com.naver.android.techfinlib.scrap.model.PayRequest
import com.naver.android.techfinlib.scrap.model.PayScrapResult
import com.naver.android.techfinlib.scrap.model.PayScrapResultFail
import com.naver.android.techfinlib.scrap.model.PayScrapResultSuccess
import com.naver.android.techfinlib.scrap.ui.PayAccountParser
import com.naver.android.techfinlib.scrap.util.awaitCompletion
import com.naver.android.techfinlib.scrap.util.awaitFirst
import com.naver.android.techfinlib.scrap.util.filterOrElse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import java.security.SecureRandom

internal class PayScrapRepositoryImpl(
    private val jobDispatchers: JobDispatchers,
    private val famsAccountRepository: FamsAccountRepository,
    private val finLoginRepository: LoginRepository,
    private val finScrapRepository: FinScrapRepository,
    private val corpInfoRepository: CorpInfoRepository,
) : PayScrapApi {

    /**
     * One Gson instance is shared by each PayAccountParser created in the two parse helpers.
     */
    private val gson = Gson()

    private val logTag = "PayScrapRepositoryImpl"

    /**
     * On success the result holds the key returned by generateAccountHashKey; every failure after
     * parsing is returned as a Fail result instead of being thrown.
     */
    override suspend fun sendAccountInfo(accountInfo: String): PayScrapResult<String> {
        val payRequest = try {
            parseAccountInfo(accountInfo).toPayRequest()
        } catch (e: Throwable) {
            "Failed to parse json : throwable : $e, json : $accountInfo".also {
                Logger.error(logTag, it)
            }
            // Rethrown because no PayRequest exists yet to attach a failure result to.
            throw e
        }

        try {
            checkTechfinInit()
        } catch (e: Throwable) {
            "Failed to init techfin : throwable : $e".also {
                Logger.error(logTag, it)
            }
            return PayScrapResultFail(payRequest, e)
        }

        var preparedPayRequest = payRequest
        try {
            // A one-element list goes in, and preparePayRequest maps every stage one-to-one, so
            // index 0 is this request; if it throws anyway, the unprepared request is checked
            // below.
            preparedPayRequest = preparePayRequest(listOf(payRequest))[0]
        } catch (e: Throwable) {
            // ignore since result wil be send in the next step
        }

        if (preparedPayRequest.valid.not()) {
            // The exception type names the first missing piece of data, so the caller learns why
            // the request could not proceed.
            val e = buildPrepareException(preparedPayRequest)
            return PayScrapResultFail(preparedPayRequest, e)
        }

        return try {
            val result = syncPayLogin(preparedPayRequest)
            PayScrapResultSuccess(preparedPayRequest, result)
        } catch (e: Throwable) {
            "validateLogin - FAIL (throwable : $e) : $preparedPayRequest".also {
                Logger.debug(logTag, it)
            }
            PayScrapResultFail(preparedPayRequest, e)
        }
    }

    /**
     * channelFlow lets the coroutines launched below call send concurrently, and the flow
     * completes only after all of them finish.
     */
    override fun observePayList(paylist: String): Flow<PayScrapResult<Long>> = channelFlow {
        val payRequestList = try {
            parseAccountInfoList(paylist).map { it.toPayRequest() }
        } catch (e: Throwable) {
            "Failed to parse json : throwable : $e, json : $paylist".also {
                Logger.error(logTag, it)
            }
            // Thrown into the collector, so no results are emitted for any account.
            throw e
        }

        val error = kotlin.runCatching {
            checkTechfinInit()
        }.exceptionOrNull()

        if (error != null) {
            "Failed to init techfin : throwable : $error".also {
                Logger.error(logTag, it)
            }

            // Each request gets a failure carrying the same init error, so the collector still
            // sees one result per account.
            payRequestList.forEach { request ->
                send(PayScrapResultFail(request, error))
            }
            return@channelFlow
        }

        val preparedPayRequestList = preparePayRequest(payRequestList)
        // The second lambda sends a failure for a request that is not valid, using the same
        // exception selection as sendAccountInfo.
        val validPayRequestList = preparedPayRequestList.filterOrElse({
            it.valid
        }, {
            send(PayScrapResultFail(it, buildPrepareException(it)))
        })

        for (payRequest in validPayRequestList) {
            // Each request is scraped in its own child coroutine, so results arrive in completion
            // order rather than input order.
            launch {
                // A failed scrape becomes a Fail result for that account only and does not stop
                // the other children.
                val result = kotlin.runCatching {
                    syncBalance(payRequest)
                }

                result.onSuccess { balance ->
                    "syncBalance - SUCCESS (balance : $balance) : $payRequest".also {
                        Logger.debug(logTag, it)
                    }
                    send(PayScrapResultSuccess(payRequest, balance))
                }
                result.onFailure { throwable ->
                    "syncBalance - FAIL (throwable: $throwable) : $payRequest".also {
                        Logger.debug(logTag, it)
                    }
                    send(PayScrapResultFail(payRequest, throwable))
                }
            }
        }
    }

    private suspend fun checkTechfinInit() {
        withContext(jobDispatchers.ioDispatcher) {
            TechfinSDK.requireInit()
        }
    }

    /**
     * The checks run in a fixed order. With famsAccountInfo set but corpInfo and finLogin both
     * null, the result is PayCorpNotFountException. With no linked account, the lookups for the
     * other two are skipped, so the account error wins.
     */
    private fun buildPrepareException(payRequest: PayRequest): RequestPrepareException {
        return when {
            payRequest.famsAccountInfo == null -> {
                PayAccountNotLinkedException()
            }

            payRequest.corpInfo == null -> {
                PayCorpNotFountException()
            }

            payRequest.finLogin == null -> {
                PayLoginNotFountException()
            }

            else -> {
                // Reached when all three fields are present but the request is still not valid;
                // the dump goes into the message.
                RequestPrepareException(payRequest.dump())
            }
        }
    }

    private suspend fun syncPayLogin(payRequest: PayRequest): String =
        withContext(jobDispatchers.ioDispatcher) {
            finScrapRepository.loginByPayRequest(payRequest)
            // The key is returned only after the login succeeds and the server call completes.
            // Any throw from either step becomes a failure result in the caller.
            return@withContext generateAccountHashKey(payRequest)
        }

    /**
     * Returns the scraped balance; any exception passes through to the runCatching in
     * observePayList.
     */
    private suspend fun syncBalance(payRequest: PayRequest): Long =
        withContext(jobDispatchers.ioDispatcher) {
            return@withContext finScrapRepository.scrapPayBalance(payRequest)
        }

    // Registers a random key for the account with the server and returns it
    private suspend fun generateAccountHashKey(payRequest: PayRequest): String {
        // 64 random bytes encode to an 88-character Base64 string, and NO_WRAP keeps it free of
        // line breaks.
        val bytes = ByteArray(64)
        SecureRandom().nextBytes(bytes)
        val validHayKey: String =
            Base64.encodeToString(bytes, Base64.NO_WRAP)
        val seq: Long = payRequest.payAccountInfo.seq

        // The request body pairs the account's seq with the new key, so the server can associate
        // the key with that pay account.
        val accountInfo = AccountAddPayInfo(seq, validHayKey)
        val api = AccountAddPayApi.createApi()
        val url = ServerUrls.payAddTokenUrl
        api.addPayInfo(url, accountInfo).awaitCompletion()
        return validHayKey
    }

    /**
     * The parser is created fresh for each call and runs on the IO dispatcher.
     */
    private suspend fun parseAccountInfo(json: String): PayAccountInfo {
        return withContext(jobDispatchers.ioDispatcher) {
            PayAccountParser(gson).parsePayAccountInfo(json)
        }
    }

    private suspend fun parseAccountInfoList(json: String): List<PayAccountInfo> {
        return withContext(jobDispatchers.ioDispatcher) {
            PayAccountParser(gson).parsePayAccountList(json)
        }
    }

    /**
     * The three stages run in order because the login and corporation lookups need the corpId
     * found by the linked-account stage. Each stage falls back to an unchanged copy on error, so
     * the output keeps the input's length and order. The linked-account stage fails for the whole
     * list at once, while the later stages fail per request.
     */
    private suspend fun preparePayRequest(payRequestList: List<PayRequest>): List<PayRequest> {
        return withContext(jobDispatchers.ioDispatcher) {
            val withFamsAccount = try {
                syncFamsAccount(payRequestList)
            } catch (e: Throwable) {
                payRequestList.map { it.copy() }
            }

            val withFinLogin = withFamsAccount.map { request ->
                try {
                    syncFinLogin(request)
                } catch (e: Throwable) {
                    request.copy()
                }
            }

            withFinLogin.map { request ->
                try {
                    syncCorpInfo(request)
                } catch (e: Throwable) {
                    request.copy()
                }
            }
        }
    }

    private suspend fun syncFamsAccount(payRequestList: List<PayRequest>): List<PayRequest> {
        return withContext(jobDispatchers.ioDispatcher) {
            // The accounts are fetched once and matched against every request instead of being
            // fetched per request.
            val accounts = famsAccountRepository.fetchAccounts()
            payRequestList.map { payRequest ->
                val payAccountInfo = payRequest.payAccountInfo
                val matchingAccount = accounts.firstOrNull { payAccountInfo.isBoundTo(it) }
                // With no match, famsAccountInfo is set to null, which later yields
                // PayAccountNotLinkedException.
                payRequest.copy(famsAccountInfo = matchingAccount)
            }
        }
    }

    private suspend fun syncFinLogin(payRequest: PayRequest): PayRequest {
        return withContext(jobDispatchers.ioDispatcher) {
            val corpId =
                payRequest.famsAccountInfo?.finCorp?.corpId ?: return@withContext payRequest.copy()
            val login = finLoginRepository.getLoginByCorpId(corpId).awaitFirst()
            // An empty login is treated like a missing one and is not stored.
            if (login.isEmpty()) {
                return@withContext payRequest.copy()
            }

            payRequest.copy(finLogin = login)
        }
    }

    private suspend fun syncCorpInfo(payRequest: PayRequest): PayRequest {
        return withContext(jobDispatchers.ioDispatcher) {
            val corpId =
                payRequest.famsAccountInfo?.finCorp?.corpId ?: return@withContext payRequest.copy()
            // Unlike syncFinLogin, this has no emptiness check: the first value emitted is stored
            // as is.
            val corpInfoData = corpInfoRepository.getCorpInfo(corpId).awaitFirst()
            payRequest.copy(corpInfo = corpInfoData)
        }
    }
}
