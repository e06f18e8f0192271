/*
 * Runs pay-scrap requests for a web bridge in viewModelScope and hands the results from
 * PayScrapApi to the caller's ResponseListener through PayResultNotifier. attachWebViewDelegator
 * stores the bridge, and each request first passes it to checkWebViewDelegator. If that check, the
 * repository or the notifier throws, the coroutine stops there and the failure is only logged as a
 * warning. onCleared deactivates the notifier and drops the bridge.
 */
package com.naver.android.techfinlib.scrap.ui

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.WebViewBridge
import com.google.gson.Gson
import com.naver.android.techfinlib.nativeapi.myasset.PayScrapApi
import com.naver.android.techfinlib.scrap.PayResultNotifier
import com.naver.android.techfinlib.scrap.util.ScrapLogger
import com.naver.android.techfinlib.scrap.util.toDetailedString
import com.naver.android.techfinlib.web.WebViewDelegatorAttachable
import com.naver.android.techfinlib.web.WebViewModelParamValidator
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * checkWebViewDelegator and the other validator methods come from paramValidator through Kotlin
 * interface delegation.
 */
internal class PayViewModel @Inject constructor(
    private val myAssetRepository: PayScrapApi,
    private val paramValidator: WebViewModelParamValidator
) : ViewModel(),
    WebViewDelegatorAttachable,
    WebViewModelParamValidator by paramValidator {
    /**
     * Set when a web view delegator is attached; checked before each request.
     */
    private var webViewDelegator: WebViewBridge? = null

    private val logger = ScrapLogger.payViewModelLogger
    private val notifier = PayResultNotifier(Gson())

    override fun onCleared() {
        // viewModelScope is cancelled when the view model is cleared, so the notifier is marked
        // inactive at the same time.
        notifier.active = false
        webViewDelegator = null
        super.onCleared()
    }

    fun requestBalance(
        accountListJson: String,
        callback: ResponseListener
    ) = viewModelScope.launch {
        // The account list may carry login data, so it is not written to the log.
        logger.info("requestBalance requested")
        runCatching {
            checkWebViewDelegator(webViewDelegator)
            // collect lasts until the flow completes, so one request can produce several balance
            // notifications.
            myAssetRepository.observePayList(accountListJson).collect {
                notifier.notifyBalance(it, callback)
            }
        }.onFailure {
            logger.warn("Failed to requestBalance : ${it.toDetailedString()}")
        }
    }

    fun validateLogin(accountJson: String, callback: ResponseListener) =
        viewModelScope.launch {
            // The account may carry login data, so it is not written to the log.
            logger.info("validateLogin requested")
            runCatching {
                checkWebViewDelegator(webViewDelegator)
                // The result is awaited once, so each call gives at most one validity
                // notification.
                val result = myAssetRepository.sendAccountInfo(accountJson)
                notifier.notifyValid(result, callback)
            }.onFailure {
                logger.warn("Failed to validateLogin : ${it.toDetailedString()}")
            }
        }

    override fun attachWebViewDelegator(
        hostActivity: Activity,
        webViewDelegator: WebViewBridge
    ) {
        // A later attach replaces the earlier bridge, and hostActivity is not kept.
        this.webViewDelegator = webViewDelegator
    }
}
