/*
 * Splits an event code on "/" and sends its first two parts to NClickApi, logging any failure
 * instead of throwing it from the try block.
 */
package com.pririnor.welritec.recognize.idcard.analytics.nclicks

import creditcardnclicks.NClickApi
import kotlinx.coroutines.coroutineScope
import logging.Logger

internal class NClickEventSender(private val nClickApi: NClickApi) {
  suspend fun send(nClickCode: String) {
    coroutineScope<Unit> {
      try {
        // The code holds two parts separated by "/".
        val split = nClickCode.split("/")
        // A code without "/" makes split[1] throw; the catch below logs it.
        nClickApi.sendEvent(split[0], split[1])
      } catch (t: Throwable) {
        Logger.i("Failed to send nclicks: $t")
      }
    }
  }
}
