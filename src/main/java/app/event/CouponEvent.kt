package app.event

import androidx.annotation.StringRes

/**
 * Events of the coupon page of the pay tab, passed on the PaymentEventBus.
 */
sealed interface CouponEvent : PaymentEvent {
    /** The partner of the last payment, whose coupons the page looks up. */
    data class UpdatePartner(val partner: String) : CouponEvent

    /** Reloads the coupons; a scheme's refresh plays the page's animation. */
    data class Refresh(val triggerAnimation: Boolean = false, val fromScheme: Boolean = false) : CouponEvent

    data object SelectCouponTab : CouponEvent

    data class ShowToast(@StringRes val messageResId: Int) : CouponEvent

    data object RefreshCouponBenefitsLayout : CouponEvent

    data object OpenMerchantListBottomSheet : CouponEvent
}
