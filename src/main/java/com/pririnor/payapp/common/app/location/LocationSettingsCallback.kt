/*
 * Judges a successful location-settings check: the suspended checkLocationSettings call resumes
 * with Unit only when the response reports both location and network location as usable, and with
 * LocationSettingsException otherwise. A missing settings state counts as unusable.
 */
package com.pririnor.payapp.common.app.location

import com.pririnor.payapp.core.extension.resumeIfActive
import com.pririnor.payapp.core.extension.resumeIfActiveWithException
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.location.LocationSettingsResponse

class LocationSettingsCallback(
    private val continuation: CancellableContinuation<Unit>,
) : (LocationSettingsResponse) -> Unit {
    override fun invoke(response: LocationSettingsResponse) {
        val state = response.locationSettingsStates
        val locationUsable = state?.isLocationUsable ?: false
        val backgroundUsable = state?.isNetworkLocationUsable ?: false

        if (locationUsable && backgroundUsable) {
            continuation.resumeIfActive(Unit)
        } else {
            continuation.resumeIfActiveWithException(
                LocationSettingsException("location settings are not properly configured"),
            )
        }
    }
}
