package com.pririnor.payapp.feature.coupon.core.ui

import com.pririnor.payapp.feature.coupon.core.domain.exception.CouponApiException
import retrofit2.HttpException

/**
 * 쿠폰 선물 액션 처리 상태 (진행 중 / 성공 / 실패).
 */
sealed class CouponGiftResult {

    /**
     * Every state carries productOrderNo and action, so a result can be matched to the order and
     * action that produced it.
     */
    abstract val productOrderNo: String

    abstract val action: CouponGiftAction

    /**
     * 진행 중.
     *
     * @param productOrderNo 처리가 시작된 상품 주문번호
     * @param action 선물 액션
     */
    data class CouponGiftInProgress(
        override val productOrderNo: String,
        override val action: CouponGiftAction,
    ) : CouponGiftResult() {
        /**
         * Short label instead of the data-class default name, here and in the sibling states.
         */
        override fun toString(): String = "InProgress(productOrderNo=$productOrderNo, action=$action)"
    }

    /**
     * 성공.
     *
     * @param productOrderNo 성공한 상품 주문번호
     * @param action 선물 액션
     */
    data class CouponGiftSuccess(
        override val productOrderNo: String,
        override val action: CouponGiftAction,
    ) : CouponGiftResult() {
        override fun toString(): String = "Success(productOrderNo=$productOrderNo, action=$action)"
    }

    /**
     * 실패.
     *
     * @param productOrderNo 실패한 상품 주문번호
     * @param action 선물 액션
     * @param throwable 실패 원인
     */
    data class CouponGiftFail(
        override val productOrderNo: String,
        override val action: CouponGiftAction,
        val throwable: Throwable,
    ) : CouponGiftResult() {

        /**
         * ACTION_ACCEPT 호출이 HTTP 403 또는 failCode == "4009" 로 실패했는지 여부.
         */
        val isAlreadyReceived: Boolean
            get() = action == CouponGiftAction.ACTION_ACCEPT &&
                (
                    (throwable is HttpException && throwable.code() == 403) ||
                        (
                            throwable is CouponApiException &&
                                throwable.failCode == ALREADY_RECEIVED_CODE
                            )
                    )

        /**
         * The throwable appears through its own toString, which is its class name plus any
         * message.
         */
        override fun toString(): String =
            "Fail(productOrderNo=$productOrderNo, action=$action, throwable=$throwable)"
    }

    /**
     * Matched against failCode as a string, and only for ACTION_ACCEPT. The same code or a 403 on
     * any other action gives false.
     */
    companion object {
        /**
         * "이미 받은 쿠폰" failCode.
         */
        const val ALREADY_RECEIVED_CODE = "4009"
    }
}
