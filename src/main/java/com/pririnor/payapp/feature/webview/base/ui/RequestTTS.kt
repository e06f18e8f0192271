package com.pririnor.payapp.feature.webview.base.ui

import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.feature.webview.base.tts.TTSRequest
import logging.Logger
import java.util.Locale

internal suspend fun requestTTS(data: String?, fragment: BaseWebViewFragment) {
    runCatching {
        data ?: throw NullPointerException()
        val request = json.decodeFromString<TTSRequest>(data)
        // languageCode becomes the Locale language; speak errors are logged with parse errors
        // and never rethrown.
        fragment.ttsController.speak(request.text, Locale(request.languageCode))
    }.onFailure {
        Logger.d("Failed to requestTTS(): $it")
    }
}
