package com.pririnor.payapp.feature.coupon.ui.widget.remoteviews

import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCard

/**
 * What the coupon widget shows: the sign-in prompt, the "pick a coupon" notice, the "coupon not
 * found" notice or the coupon.
 */
enum class CouponWidgetViewState {
    UNAUTHORIZED,
    EMPTY,
    NOT_FOUND,
    SUCCESS;

    companion object {
        /**
         * Signed out, not verified on this device or a coupon saved by another user gives
         * UNAUTHORIZED; no saved coupon gives EMPTY; a saved coupon that the coupon list no longer
         * holds (remoteCard null) gives NOT_FOUND.
         */
        fun create(
            authSession: AuthSession,
            isOneDeviceVerified: Boolean,
            hasAnotherUserCoupon: Boolean,
            remoteCard: CouponWidgetCard?,
            localCard: CouponWidgetCard,
        ): CouponWidgetViewState = when {
            authSession.isLoginRequired() || !isOneDeviceVerified || hasAnotherUserCoupon -> UNAUTHORIZED
            localCard == CouponWidgetCard.EMPTY -> EMPTY
            remoteCard == null -> NOT_FOUND
            else -> SUCCESS
        }
    }
}
