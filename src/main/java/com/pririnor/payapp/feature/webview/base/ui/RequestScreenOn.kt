/*
 * Parses a keep-screen-on request from the web view and passes its flag to the fragment's screen
 * controller.
 */
package com.pririnor.payapp.feature.webview.base.ui

import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.feature.webview.base.screen.KeepScreenOnRequest
import logging.Logger

internal suspend fun requestScreenOn(data: String?, fragment: BaseWebViewFragment) {
    runCatching {
        data ?: throw NullPointerException()
        val model = json.decodeFromString<KeepScreenOnRequest>(data)
        // This call is inside runCatching, so controller errors are only logged, like parse
        // errors.
        fragment.keepScreenOnController.setKeepScreenOn(model.isEnabled)
    }.onFailure {
        Logger.d("Failed to requestScreenOn(): $it")
    }
}
