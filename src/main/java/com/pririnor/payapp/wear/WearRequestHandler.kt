/*
 * Decodes a wearable message's byte payload into a typed value, returning null whenever parsing
 * throws.
 */
package com.pririnor.payapp.wear

import com.pririnor.payapp.core.extension.json
import com.google.android.gms.wearable.MessageEvent

inline fun <reified T> WearMessageHandler.decodeMessage(
    messageEvent: MessageEvent
): T? = runCatching {
    json.decodeFromString<T>(String(messageEvent.data))
}.getOrNull()
