/*
 * Waits half a second, then passes the history flag to updateHistoryState.
 */
package com.pririnor.welritec.payments.transport.ui

import kotlinx.coroutines.delay

internal suspend fun TransportMainFragment.onHistoryChanged(hasHistory: Boolean) {
  delay(500)

  updateHistoryState(hasHistory)
}
