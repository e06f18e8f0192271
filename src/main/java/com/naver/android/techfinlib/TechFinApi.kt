/*
 * Java-callable entry points run pay-account scrap requests inside launchInGlobalScope and report
 * results through callbacks. Each request is serialized with a shared Gson and sent to the scrap
 * repository. Every result is converted by PayResultNotifier inside runIfActive. Exceptions are
 * logged and never reach the callback.
 */
package com.naver.android.techfinlib

import callback.ResultCallback
import com.google.gson.Gson
import com.naver.android.techfinlib.extension.runIfActive
import com.naver.android.techfinlib.model.PayAccountInfo
import com.naver.android.techfinlib.nativeapi.myasset.CompletionListener
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.scrap.PayResultNotifier
import com.naver.android.techfinlib.scrap.model.PayBalanceResponse
import com.naver.android.techfinlib.scrap.model.PayValidResponse
import com.naver.android.techfinlib.scrap.util.toDetailedString
import kotlinx.coroutines.flow.onCompletion
import logging.Logger

object TechFinApi {
    const val TAG = "TechFinApi"

    object MyAsset {
        val gson by lazy { Gson() }
        /**
         * Resolved from FinScrapContext.finGraph on first use, so that graph must be set up before
         * either method runs.
         */
        val payScrapRepository by lazy { FinScrapContext.finGraph.payScrapRepository() }

        @JvmStatic
        fun retrieveAccBalance(
            paylist: List<PayAccountInfo>,
            callback: ResultCallback<PayBalanceResponse>,
            onCompleteCallback: CompletionListener,
        ): Disposable =
            launchInGlobalScope {
                try {
                    // The list is wrapped as {"accList": [...]} before serializing; an empty list
                    // still sends an object holding an empty array.
                    payScrapRepository.observePayList(
                        gson.toJson(
                            mapOf(
                                "accList" to paylist,
                            ),
                        ),
                    ).onCompletion {
                        // Runs when the flow ends normally, with an error or by cancellation, so
                        // the listener fires even if no result was delivered.
                        onCompleteCallback.onComplete()
                    }.collect { result ->
                        runIfActive {
                            // Called once per emitted item, so one request can deliver several
                            // balance responses.
                            callback.onResult(PayResultNotifier.toBalanceResponse(result))
                        }
                    }
                } catch (e: Throwable) {
                    Logger.e(TAG, "Failed to retrieveAccBalance() : ${e.toDetailedString()}")
                }
            }

        @JvmStatic
        fun retrieveValidLogin(
            accountInfo: PayAccountInfo,
            callback: ResultCallback<PayValidResponse>,
        ): Disposable =
            launchInGlobalScope {
                try {
                    // A single suspending request with no completion listener, so on failure the
                    // caller receives nothing.
                    val result = payScrapRepository.sendAccountInfo(gson.toJson(accountInfo))
                    runIfActive {
                        callback.onResult(PayResultNotifier.toValidResponse(result))
                    }
                } catch (e: Throwable) {
                    Logger.e(TAG, "Failed to retrieveValidLogin() : ${e.toDetailedString()}")
                }
            }
    }
}
