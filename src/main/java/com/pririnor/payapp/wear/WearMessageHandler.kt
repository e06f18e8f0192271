package com.pririnor.payapp.wear

import kn.r_2

/**
 * Implementations can use the decodeMessage extension to parse the payload.
 */
interface WearMessageHandler {
    suspend fun onMessageReceived(messageEvent: r_2)
}
