/*
 * Reacts to a location change by asking the view model to refresh the nearby list, passing no
 * coordinates. This happens only when the constructor flag is set or the fragment reports needing
 * a location update.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import com.pririnor.payapp.common.app.location.support.LocationSupport

internal class NPayLocationChangeCallback(
    private val updateNearByLocationList: Boolean,
    private val fragment: NPayFragment,
    private val useSkeleton: Boolean
) : (LocationSupport, Boolean) -> Unit {

    override fun invoke(
        locationSupport: LocationSupport,
        updated: Boolean
    ) {
        if (updateNearByLocationList || fragment.needsLocationUpdate()) {
            fragment.viewModel.refreshNearby(useSkeleton = useSkeleton)
        }
    }
}
