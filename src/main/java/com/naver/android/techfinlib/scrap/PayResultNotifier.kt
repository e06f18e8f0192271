/*
 * Turns a pay scrap outcome (a balance as Long or a valid key as String) into a pay response,
 * wraps it in a PayResponsePack, serializes it with Gson and passes the JSON string to a
 * ResponseListener. notifyBalance and notifyValid each pick a converter from the companion object
 * and then share notify for delivery. Failures become a PayResult code chosen by the type of their
 * throwable. The mutable active flag is shared state: once it is false, results are built but
 * never delivered.
 */
package com.naver.android.techfinlib.scrap

import com.google.gson.Gson
import com.naver.android.techfinlib.TechfinSDKInitException
import com.naver.android.techfinlib.scrap.model.PayBalanceResponse
import com.naver.android.techfinlib.scrap.model.PayResponse
import com.naver.android.techfinlib.scrap.model.PayResponsePack
import com.naver.android.techfinlib.scrap.model.PayScrapResult
import com.naver.android.techfinlib.scrap.model.PayScrapResultFail
import com.naver.android.techfinlib.scrap.model.PayScrapResultSuccess
import com.naver.android.techfinlib.scrap.model.PayValidResponse
import com.naver.android.techfinlib.scrap.ui.ResponseListener

import kotlinx.coroutines.yield

/**
 * Whoever holds this instance may flip active at any time; it is only read inside notify, right
 * before delivery.
 */
class PayResultNotifier(
    private val gson: Gson,
    var active: Boolean = true,
) {
    private suspend fun notify(
        response: PayResponse,
        callback: ResponseListener,
    ) {
        // Suspension point before delivery: a cancelled coroutine throws here and skips the
        // callback, and other coroutines get a chance to run first, such as one that sets active
        // to false.
        yield()
        // Checked after yield so a flag cleared during that suspension still blocks the callback.
        if (!active) return
        val payResponsePack = PayResponsePack(response)
        val responseJson = gson.toJson(payResponsePack)
        callback.onResponse(responseJson)
    }

    suspend fun notifyBalance(payScrapResult: PayScrapResult<Long>,callback: ResponseListener) {
        notify(response = toBalanceResponse(payScrapResult),callback = callback)
    }

    suspend fun notifyValid(payScrapResult: PayScrapResult<String>, callback: ResponseListener) {
        notify(response = toValidResponse(payScrapResult),callback = callback)
    }

    companion object {
        /**
         * Success puts the scraped string in validKey; failure puts a mapped PayResult in its
         * place; both keep the request's payAccountInfo.
         */
        fun toValidResponse(payScrapResult: PayScrapResult<String>): PayValidResponse {
            return when (payScrapResult) {
                is PayScrapResultSuccess -> {
                    PayValidResponse.Companion.success(
                        payAccountInfo = payScrapResult.payRequest.payAccountInfo,
                        validKey = payScrapResult.value
                    )
                }

                is PayScrapResultFail -> {
                    PayValidResponse.Companion.fail(
                        payAccountInfo = payScrapResult.payRequest.payAccountInfo,
                        payResult = payScrapResult.throwable.toPayResult()
                    )
                }
            }
        }


        /**
         * Same shape as toValidResponse, but the success value is the Long balance.
         */
        fun toBalanceResponse(payScrapResult: PayScrapResult<Long>): PayBalanceResponse {
            return when (payScrapResult) {
                is PayScrapResultSuccess -> {
                    PayBalanceResponse.Companion.success(
                        payAccountInfo = payScrapResult.payRequest.payAccountInfo,
                        balance = payScrapResult.value
                    )
                }

                is PayScrapResultFail -> {
                    PayBalanceResponse.Companion.fail(
                        payAccountInfo = payScrapResult.payRequest.payAccountInfo,
                        payResult = payScrapResult.throwable.toPayResult()
                    )
                }
            }
        }

        /**
         * The first matching type wins, and any other throwable, including a subclass of none of
         * these, becomes FAIL_ETC.
         */
        private fun Throwable.toPayResult(): PayResult {
            return when (this) {
                is TechfinSDKInitException -> PayResult.FAIL_SDK_INIT
                is PayAccountNotLinkedException -> PayResult.FAIL_NOT_LINKED_ACCOUNT
                is PayCorpNotFountException -> PayResult.FAIL_UNKNOWN_CORP
                is PayLoginNotFountException -> PayResult.FAIL_NOT_REGISTERED_LOGIN
                else -> PayResult.FAIL_ETC
            }
        }
    }
}
