/*
 * Splits an event code on "/" and sends its first two parts to NClickApi; parts after the second
 * are ignored, so "a/b/c" sends "a" and "b".
 */
package com.pririnor.welritec.recognize.creditcard.analytics.nclicks

import creditcardnclicks.NClickApi
import kotlinx.coroutines.coroutineScope
import logging.Logger

internal class NClickEventSender(private val nClickApi: NClickApi) {
  suspend fun send(nClickCode: String) {
    coroutineScope<Unit> {
      try {
        // The code holds two parts separated by "/".
        nClickCode.split("/").apply { nClickApi.sendEvent(get(0), get(1)) }
      } catch (t: Throwable) {
        // Failures are logged, including the index error from a code without "/".
        Logger.i("Failed to send nclicks: $t")
      }
    }
  }
}
