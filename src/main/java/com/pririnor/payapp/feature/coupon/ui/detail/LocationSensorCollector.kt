package com.pririnor.payapp.feature.coupon.ui.detail

import com.pririnor.payapp.common.support.DelayedRunner
import kotlinx.coroutines.flow.FlowCollector

/**
 * 위치 정보 활성화/비활성화 상태를 수집하여 위치 센서 애니메이션 아이콘의 재생 여부를 제어하기 위한 Flow 콜렉터
 * - [com.pririnor.payapp.common.support.DelayedRunner]를 사용하여
 *   위치 센서 아이콘 바인딩 실행
 */
internal class LocationSensorCollector<T>(
    private val holder: CouponDetailNearbyMerchantsViewHolder
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: a non-Boolean value throws ClassCastException out of emit, which ends
        // the collection.
        val enabled = value as Boolean
        DelayedRunner.run(
            delay = 0L,
            action = BindLocationSensorIconAction(enabled, holder)
        )
    }
}
