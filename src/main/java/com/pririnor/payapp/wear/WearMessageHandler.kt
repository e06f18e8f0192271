/*
 * Contract for suspending handlers of incoming Wearable Data Layer messages.
 */
package com.pririnor.payapp.wear

import com.google.android.gms.wearable.MessageEvent

interface WearMessageHandler {
    suspend fun onMessageReceived(messageEvent: MessageEvent)
}
