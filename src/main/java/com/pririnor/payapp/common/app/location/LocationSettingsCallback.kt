package com.pririnor.payapp.common.app.location

import com.pririnor.payapp.core.extension.resumeIfActive
import com.pririnor.payapp.core.extension.resumeIfActiveWithException
import kotlinx.coroutines.CancellableContinuation
import zm.b0_2

/**
 * Resumes normally only when both flags are true. A missing state counts as unusable, so it fails
 * with LocationSettingsException.
 */
class LocationSettingsCallback(
    private val continuation: CancellableContinuation<Unit>,
) : (b0_2) -> Unit {
    override fun invoke(response: b0_2) {
        val state = response.q()
        val locationUsable = state?.x5() ?: false
        val backgroundUsable = state?.B5() ?: false

        if (locationUsable && backgroundUsable) {
            continuation.resumeIfActive(Unit)
        } else {
            continuation.resumeIfActiveWithException(
                LocationSettingsException("location settings are not properly configured"),
            )
        }
    }
}
