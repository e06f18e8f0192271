package com.pririnor.payapp.feature.coupon.ui.detail

import androidx.lifecycle.ViewModel

/**
 * View model of the coupon detail screen. The coupon home sends its detail events as [LocationState].
 */
class CouponDetailViewModel : ViewModel() {

    /** An event of the detail shown from the coupon home. */
    sealed interface LocationState

    /** Marking an on-site coupon as used failed. */
    object UseFailed : LocationState
}
