package com.navercorp.nid.login.api

import android.content.Context
import androidx.annotation.Keep
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import callback.NidRequestCallback
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.preference.DorvoTecPreferenceManager
import com.navercorp.nid.utils.NidTimestamp
import com.navercorp.nid.utils.NidUserAgent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import login.api.LoginApi

/**
 * Requests made with the login cookie: the cookie refresh (GET login/api/appenv), which keeps
 * the login cookie valid and reports whether the login still stands (its reply is applied to the
 * stored login before the callback hears it), and the one-time login number of the logged-in id.
 */
@Keep
class NaverNidConnection {

    /**
     * Asks for a one-time login number of length digits for the logged-in id. Blocking: waits and
     * returns the raw reply (pipe-delimited or JSON, read by OneTimeLoginNumber; not on the main
     * thread). Otherwise returns an empty reply at once; the callback hears the real one on the
     * main thread.
     */
    fun requestOtnNumber(
        context: Context,
        length: Int,
        isBlocking: Boolean,
        callback: CommonConnectionCallBack?,
    ): ResponseData {
        val appContext = context.applicationContext
        return run(isBlocking, callback) {
            LoginApi.createApi().requestOtn(
                userAgent = NidUserAgent.create(),
                cookie = NidCookieManager.getInstance().getAllNidCookie(),
                length = length,
                locale = DeviceUtil.getLocale(appContext),
                deviceId = DeviceUtil.getUniqueDeviceId(appContext),
            )
        }
    }

    /**
     * Carries a request's listener into the request layer; the confident-id check collects the
     * ids of the services that report one in confidentIds.
     */
    class NidCallbackHolder(
        val listener: CommonConnectionCallBack,
        val confidentIds: HashMap<String, String> = HashMap(),
    ) : NidRequestCallback

    companion object {
        private const val TAG = "NaverNidConnection"

        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /**
         * Runs one request on the IO pool, as refreshCookie does: blocking returns its reply,
         * non-blocking returns an empty one and the callback hears the reply on the main thread.
         */
        private fun run(
            isBlocking: Boolean,
            callback: CommonConnectionCallBack?,
            request: suspend () -> retrofit2.Response<okhttp3.ResponseBody>,
        ): ResponseData {
            val job = scope.async(start = CoroutineStart.LAZY) {
                withContext(Dispatchers.Main) { callback?.onRequestStart() }
                val data = ResponseData()
                try {
                    val response = request()
                    val headers = response.headers().toMultimap()
                    data.setContent((response.body() ?: response.errorBody())?.string(), headers)
                    data.mCookieList = NidCookieManager.getInstance().getCookieFromHeader(headers)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    NidLog.w(TAG, e)
                    data.setResultCode(e)
                    withContext(Dispatchers.Main) { callback?.onExceptionOccured(e) }
                }
                withContext(Dispatchers.Main) { callback?.onResult(data) }
                data
            }
            val unregister = NaverConnection.register { job.cancel() }
            job.invokeOnCompletion { unregister() }
            job.start()
            if (!isBlocking) {
                return ResponseData()
            }
            return try {
                runBlocking { job.await() }
            } catch (e: CancellationException) {
                ResponseData().apply { setResultCode(ResponseData.ResponseDataStat.CANCEL, "cancelled") }
            }
        }

        /**
         * Refreshes the login cookie. Blocking: waits and returns the raw reply (not on the main
         * thread). Otherwise returns an empty reply at once; the callback hears the real one on the
         * main thread.
         */
        @JvmStatic
        fun refreshCookie(
            context: Context,
            cookie: String?,
            isBlocking: Boolean,
            reason: String?,
            callback: CommonConnectionCallBack?,
            timeout: Int,
        ): ResponseData {
            val appContext = context.applicationContext
            val job = scope.async(start = CoroutineStart.LAZY) {
                withContext(Dispatchers.Main) { callback?.onRequestStart() }
                val data = ResponseData()
                try {
                    val response = LoginApi.createApi(timeout).refreshCookie(
                        userAgent = NidUserAgent.create(),
                        cookie = cookie ?: NidCookieManager.getInstance().getAllNidCookie(),
                        lastReqTimestamp = DorvoTecPreferenceManager.lastReqRefreshTime.toString(),
                        nowTimestamp = NidTimestamp.string(),
                        key = DorvoTecPreferenceManager.keySendingNow,
                        refreshReason = reason,
                        deviceId = DeviceUtil.getUniqueDeviceId(appContext),
                    )
                    val headers = response.headers().toMultimap()
                    data.setContent((response.body() ?: response.errorBody())?.string(), headers)
                    data.mCookieList = NidCookieManager.getInstance().getCookieFromHeader(headers)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    NidLog.w(TAG, e)
                    data.setResultCode(e)
                    withContext(Dispatchers.Main) { callback?.onExceptionOccured(e) }
                }
                withContext(Dispatchers.Main) {
                    LoginResult().apply {
                        setResponseData(data)
                        prcessAfterRefreshCookie(appContext)
                    }
                    callback?.onResult(data)
                }
                data
            }
            val unregister = NaverConnection.register { job.cancel() }
            job.invokeOnCompletion { unregister() }
            job.start()
            if (!isBlocking) {
                return ResponseData()
            }
            return try {
                runBlocking { job.await() }
            } catch (e: CancellationException) {
                ResponseData().apply { setResultCode(ResponseData.ResponseDataStat.CANCEL, "cancelled") }
            }
        }
    }
}
