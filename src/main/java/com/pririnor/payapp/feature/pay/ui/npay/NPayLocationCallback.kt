/*
 * Receives a located position and passes its latitude and longitude to the view model's nearby
 * update, but only when the constructor flag forces it or the fragment reports needing a location
 * update.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import com.pririnor.payapp.common.app.location.support.LocationSupport
import geo.GeoPoint

internal class NPayLocationCallback(
    private val updateNearByLocationList: Boolean,
    private val fragment: NPayFragment,
    private val useSkeleton: Boolean
) : (LocationSupport.Located) -> Unit {

    override fun invoke(located: LocationSupport.Located) {
        // 갱신이 필요할 때만 받아온 위치로 주변 목록을 갱신한다.
        if (updateNearByLocationList || fragment.needsLocationUpdate()) {
            fragment.viewModel.updateNearby(GeoPoint(located.latitude, located.longitude), useSkeleton)
        }
    }
}
