package com.pririnor.payapp.feature.coupon.ui.detail

internal class BindLocationSensorIconAction(
    private val enabled: Boolean,
    private val holder: CouponDetailNearbyMerchantsViewHolder

) : () -> Unit {
    override fun invoke() {
        when (enabled) {
            true -> {
                // 기기 위치 정보가 활성화되어 있으면 lottie 애니메이션을 Play
                holder.lottie.start()
            }

            false -> {
                // 기기 위치 정보가 비활성화되어 있으면 lottie 애니메이션을 Pause 후 멈춘 상태로 보이도록 세팅
                val lottie = holder.lottie
                // The request flag and pending job are cleared before pausing, so nothing still
                // queued can play it again.
                lottie.playRequested = false
                lottie.playJob?.cancel()
                lottie.playJob = null
                val animationView = lottie.animationView
                animationView.pauseAnimation()
                // Frame 0 makes the first frame show as the stopped state.
                animationView.frame = 0
            }
        }
    }
}
