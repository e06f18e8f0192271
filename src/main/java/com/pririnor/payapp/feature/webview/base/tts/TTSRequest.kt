/*
 * Serializable request pairing a language code with the text to speak.
 */
package com.pririnor.payapp.feature.webview.base.tts

import kotlinx.serialization.Serializable

@Serializable
internal data class TTSRequest(
  val languageCode: String,
  val text: String,
)
