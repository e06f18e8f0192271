package merchant

import com.pririnor.payapp.common.app.location.support.LocationResult

/**
 * Where the nearby merchant list is asked for: not known yet, at the device's location, or
 * without one (with the result that said why).
 */
sealed class MerchantFilter {
    data object Idle : MerchantFilter()

    data class LocationAvailable(val location: LocationResult.Located) : MerchantFilter()

    data class LocationUnavailable(val result: LocationResult) : MerchantFilter()
}
