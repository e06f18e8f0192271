/*
 * Waits three seconds, then sets the flag that shows the find-ID guide modal.
 */
package com.navercorp.nid.login.ui.viewmodel

import kotlinx.coroutines.delay

suspend fun DorvoTecModalViewModel.guideFindIdDelayCoroutine() {
    delay(3000)
    _isGuideFindIdModal.value = true
}
