package com.pririnor.payapp.feature.webview.domain.repository

import com.pririnor.payapp.feature.webview.domain.entity.CaptureBlockingUrlData
import com.pririnor.payapp.feature.webview.domain.entity.WebViewUrlPolicyData

/**
 * The web view's server-side settings: which URLs block screen capture and the URL policy.
 */
interface WebViewRepository {
    suspend fun getCaptureBlockingUrl(): CaptureBlockingUrlData

    suspend fun getWebViewUrlPolicy(): WebViewUrlPolicyData
}
