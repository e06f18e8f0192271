package com.pririnor.payapp.feature.coupon.core.ui

import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponFdsAuthLevel
import com.pririnor.payapp.feature.coupon.core.domain.exception.CouponFdsException
import com.pririnor.payapp.feature.coupon.core.domain.exception.GiftCardApiException

/**
 * 선물카드 액션 처리 상태 (진행 중 / 성공 / 실패).
 */
sealed class GiftCardResult {

    /**
     * Every state carries giftSeq and action, so a result can be matched to the card and action it
     * belongs to.
     */
    abstract val giftSeq: Long

    abstract val action: GiftCardAction

    /**
     * 진행 중.
     *
     * @param giftSeq 처리가 시작된 선물카드 seq
     * @param action 선물카드 액션
     */
    data class GiftCardInProgress(
        override val giftSeq: Long,
        override val action: GiftCardAction,
    ) : GiftCardResult() {
        /**
         * Short label in place of the data-class default name.
         */
        override fun toString(): String = "InProgress(giftSeq=$giftSeq, action=$action)"
    }

    /**
     * 성공.
     *
     * @param giftSeq 성공한 선물카드 seq
     * @param action 선물카드 액션
     */
    data class GiftCardSuccess(
        override val giftSeq: Long,
        override val action: GiftCardAction,
    ) : GiftCardResult() {
        override fun toString(): String = "Success(giftSeq=$giftSeq, action=$action)"
    }

    /**
     * 실패.
     *
     * @param giftSeq 실패한 선물카드 seq
     * @param action 선물카드 액션
     * @param throwable 실패 원인
     */
    data class GiftCardFail(
        override val giftSeq: Long,
        override val action: GiftCardAction,
        val throwable: Throwable,
    ) : GiftCardResult() {

        /** 실패 원인이 CouponFdsException 인지 여부. */
        val isFdsError: Boolean get() = throwable is CouponFdsException

        /** FDS 에러의 fdsLevel (FDS 에러가 아니면 null). */
        val fdsLevel: CouponFdsAuthLevel?
            get() = (throwable as? CouponFdsException)?.fdsLevel

        /** FDS 에러의 sessionKey (FDS 에러가 아니면 null). */
        val sessionKey: String?
            get() = (throwable as? CouponFdsException)?.sessionKey

        /** FDS 에러의 targetUrl (FDS 에러가 아니면 null). */
        val targetUrl: String?
            get() = (throwable as? CouponFdsException)?.targetUrl

        /** GiftCardApiException 에서 추출한 resultMessage (아닌 경우 빈 문자열). */
        val resultMessage: String
            get() = (throwable as? GiftCardApiException)?.resultMessage
                ?: ""

        /** GiftCardApiException 의 나에게 선물 에러 여부 (아닌 경우 false). */
        val isGiftToMeError: Boolean
            get() = (throwable as? GiftCardApiException)?.isGiftToMeError()
                ?: false

        /** GiftCardApiException 의 페이머니 에러 여부 (아닌 경우 false). */
        val isPayMoneyError: Boolean
            get() = (throwable as? GiftCardApiException)?.isPayMoneyError()
                ?: false

        /**
         * Only the throwable is printed. The derived getters above re-cast it on each read and
         * fall back to null, "" or false when it is not the expected exception type. For example,
         * resultMessage is "" for a CouponFdsException.
         */
        override fun toString(): String = "Fail(giftSeq=$giftSeq, action=$action, throwable=$throwable)"
    }

}
