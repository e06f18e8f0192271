package com.pririnor.payapp.feature.coupon.ui.detail

/**
 *  기기 위치 정보에 대한 ON/OFF 감지를 위한 Flow 수집
 */
internal class NearbyLocationSensorCollection(
    private val holder: CouponDetailNearbyMerchantsViewHolder
) {
    /**
     * Suspends until cancelled or the flow completes; each emitted value rebinds the sensor icon.
     */
    suspend fun collect() = holder.viewModel.nearbyState.collect(
        LocationSensorCollector(holder)
    )
}
