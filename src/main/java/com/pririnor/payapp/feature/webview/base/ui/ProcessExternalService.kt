/*
 * Decodes a JSON ExternalService and hands it to the fragment; null or malformed input is only
 * logged.
 */
package com.pririnor.payapp.feature.webview.base.ui

import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.feature.webview.js.data.ExternalService
import logging.Logger

suspend fun BaseWebViewFragment.processExternalService(data: String?) {
  // Only decoding is guarded; errors from onExternalService propagate.
  runCatching {
    json.decodeFromString<ExternalService>(data!!)
  }.onSuccess { externalService ->
    onExternalService(externalService)
  }.onFailure { throwable ->
    Logger.d("Failed to launchExternalService($data): $throwable")
  }
}
