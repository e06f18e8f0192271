/*
 * Turns a one-shot last-location lookup into a LocationResult, mapping each known exception to a
 * state instead of letting it escape.
 */
package com.pririnor.payapp.common.app.location.support

import com.pririnor.payapp.common.app.location.LocationPermissionDeniedException
import com.pririnor.payapp.common.app.location.LocationPermissionNotGrantedException
import com.pririnor.payapp.common.app.location.LocationRetriever
import com.pririnor.payapp.common.app.location.LocationServiceDisabledException
import com.pririnor.payapp.common.app.location.LocationSettingsException

object LocationRequester {
    suspend fun getLocationData(locationRetriever: LocationRetriever?): LocationResult {
        // With no retriever, no lookup is attempted.
        if (locationRetriever == null) return LocationResult.Failed
        // Both permission exceptions become PermissionDenied, and a disabled service becomes
        // ServiceDisabled. A settings error becomes Failure, and any other exception from the
        // lookup becomes Failed.
        return runCatching {
            locationRetriever.retrieveLastLocationSync()
        }.map {
            LocationResult.Located.from(it)
        }.recover { e ->
            when (e) {
                is LocationPermissionDeniedException,
                is LocationPermissionNotGrantedException -> LocationResult.PermissionDenied
                is LocationServiceDisabledException -> LocationResult.ServiceDisabled
                is LocationSettingsException -> LocationResult.Failure
                else -> LocationResult.Failed
            }
        }.getOrDefault(LocationResult.Failed)
    }
}
