package com.pririnor.payapp.common.app.location.support

import android.location.Location

/**
 * Outcome of asking for the device location.
 */
sealed class LocationResult {
    /** Not asked yet. */
    object Initial : LocationResult()

    data class Located(val lat: Double, val lng: Double) : LocationResult() {
        companion object {
            fun from(location: Location): Located = Located(lat = location.latitude, lng = location.longitude)
        }
    }

    /** The location permission is missing. */
    object PermissionDenied : LocationResult()

    /** The location switch is off. */
    object ServiceDisabled : LocationResult()

    /** The location settings the request needs are not met. */
    object Failure : LocationResult()

    /** Any other failure. */
    object Failed : LocationResult()
}
