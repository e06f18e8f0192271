/*
 * Decodes a code-scan request sent by the web view and starts the fragment's lens scanner with it.
 */
package com.pririnor.payapp.feature.webview.base.ui

import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.feature.webview.base.lens.LensRequest
import logging.Logger

internal suspend fun requestCodeScan(data: String?, fragment: BaseWebViewFragment) {
    runCatching {
        // A null payload is thrown here so it follows the same logged path as malformed JSON.
        data ?: throw NullPointerException()
        json.decodeFromString<LensRequest>(data)
    }.onSuccess { request ->
        // Launched outside runCatching: only parsing failures are logged
        fragment.payLensLauncher.launchScan(request)
    }.onFailure {
        Logger.d("Failed to requestCodeScan($data): $it")
    }
}
