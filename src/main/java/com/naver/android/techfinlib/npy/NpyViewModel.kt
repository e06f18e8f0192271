/*
 * Handles integrity check requests from web content. It checks the attached bridge with
 * isValidResult, then loads an in-app scheme URL on it, and sends any failure to logging plus an
 * error UI. attachWebViewDelegator must run first because the bridge and error handler start as
 * null, and onCleared drops them again.
 */
package com.naver.android.techfinlib.npy

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.WebViewBridge
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.TechfinSDKInitException
import com.naver.android.techfinlib.scrap.ui.ViewModelErrorHandler
import com.naver.android.techfinlib.scrap.util.isValidResult
import com.naver.android.techfinlib.web.WebViewDelegatorAttachable
import com.naver.android.techfinlib.web.WebViewModelParamValidator
import logging.Logger
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class NpyViewModel @Inject constructor(
    private val paramValidator: WebViewModelParamValidator
) : ViewModel(), WebViewDelegatorAttachable, WebViewModelParamValidator by paramValidator {

    /**
     * Held weakly so this longer-lived view model does not stop the host Activity from being
     * collected.
     */
    private var activityRef: WeakReference<Activity>? = null

    private var webViewDelegator: WebViewBridge? = null

    /**
     * naverapp://npy?cmd=integrityCheck&callbackFn=naverapp_integrityCheck_response 호출
     */
    fun requestIntegrityCheck(): Job = viewModelScope.launch {
        // Failures, including the untrusted-URL exception, are caught here so the coroutine does
        // not crash, and they go to notifyError.
        runCatching {
            if (!isUrlTrusted()) {
                throw IllegalAccessException("Untrusted URL")
            }

            webViewDelegator?.loadUrl(
                "naverapp://npy?cmd=integrityCheck" + "&callbackFn=naverapp_integrityCheck_response"
            )
        }.onFailure {
            notifyError("Failed to request integrity checking.", it)
        }
    }

    private var errorHandler: ViewModelErrorHandler? = null

    private fun notifyError(logMessage: String, exception: Throwable) {
        errorHandler?.logError(logMessage, exception)

        // TechfinSDKInitException gets the init error UI, and any other exception shows the
        // general error toast. The lambda lets the handler read the bridge's loading state when it
        // runs.
        when (exception) {
            is TechfinSDKInitException -> {
                errorHandler?.showInitError(exception) { webViewDelegator?.isLoading }
            }
            else -> {
                errorHandler?.showErrorToast(R.string.generalError) { webViewDelegator?.isLoading }
            }
        }
    }

    /**
     * A null bridge and an exception thrown by isValidResult both log a warning and return false,
     * so no URL is loaded.
     */
    private fun isUrlTrusted(): Boolean {
        return runCatching {
            webViewDelegator?.isValidResult()
                ?: run {
                    Logger.logWarning(
                        message = "NpyViewModel - checkUrl failed: webViewDelegator is null"
                    )
                    false
                }
        }.getOrElse { tr ->
            Logger.logWarning(message = "NpyViewModel - checkUrl failed: ${tr.message}")
            false
        }
    }

    /**
     * Replaces any earlier Activity, bridge and error handler with the new ones.
     */
    override fun attachWebViewDelegator(hostActivity: Activity, webViewDelegator: WebViewBridge) {
        activityRef = WeakReference(hostActivity)
        this.webViewDelegator = webViewDelegator
        errorHandler = ViewModelErrorHandler(hostActivity)
    }

    override fun onCleared() {
        activityRef?.clear()
        activityRef = null
        webViewDelegator = null
        errorHandler = null
        super.onCleared()
    }
}
