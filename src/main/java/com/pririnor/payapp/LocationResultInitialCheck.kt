/*
 * Returns true only when the given location access status carries a LocationResult.Initial result.
 */
package com.pririnor.payapp

import com.pririnor.payapp.common.app.location.LocationAccessStatus
import com.pririnor.payapp.common.app.location.support.LocationResult

internal class LocationResultInitialCheck {
    suspend operator fun invoke(it: LocationAccessStatus) = it.locationResult is LocationResult.Initial
}
