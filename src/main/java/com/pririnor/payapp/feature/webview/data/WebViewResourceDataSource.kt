/*
 * Abstracts where web view URL resources come from, returning data-layer models that the
 * repository maps into domain entities.
 */
package com.pririnor.payapp.feature.webview.data

import com.pririnor.payapp.feature.webview.data.model.CaptureBlockingUrlModel
import com.pririnor.payapp.feature.webview.data.model.WebViewUrlPolicyModel

interface WebViewResourceDataSource {
    suspend fun getCaptureBlockingUrl(): CaptureBlockingUrlModel
    suspend fun getWebViewUrlPolicy(): WebViewUrlPolicyModel
}
