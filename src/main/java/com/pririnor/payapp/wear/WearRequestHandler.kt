package com.pririnor.payapp.wear

import com.pririnor.payapp.core.extension.json
import kn.r_2

inline fun <reified T> WearMessageHandler.decodeMessage(
    messageEvent: r_2
): T? = runCatching {
    // Bytes use the platform default charset; invalid or mismatched JSON yields null.
    json.decodeFromString<T>(String(messageEvent.data))
}.getOrNull()
