/*
 * Turns a failed settings-check task into a LocationSettingsException carrying the original
 * message, so checkLocationSettings callers see one exception type for both unusable settings and
 * task failures.
 */
package com.pririnor.payapp.common.app.location

import com.pririnor.payapp.core.extension.resumeIfActiveWithException
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

class LocationSettingsFailureListener(
    private val continuation: CancellableContinuation<Unit>,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeIfActiveWithException(
            LocationSettingsException("checkLocationSettings failed: ${exception.message}"),
        )
    }
}
