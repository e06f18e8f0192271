package com.pririnor.payapp.feature.coupon.core.ui

import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponFdsAuthLevel
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponFdsStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponGiftInfo

/**
 * 쿠폰 FDS 상태 조회 결과 상태.
 */
sealed class CouponFdsState {

    /** 초기 상태. */
    object Empty : CouponFdsState()

    /** 로딩 상태. */
    object Loading : CouponFdsState()

    /**
     * 로드 성공 상태.
     *
     * @param fdsStatus FDS 인증 상태
     * @param isAdultProduct 성인 상품 여부
     * @param isAdult 사용자 성인 여부
     * @param giftInfo 선물 정보
     */
    data class Loaded(
        val fdsStatus: CouponFdsStatus,
        val isAdultProduct: Boolean,
        val isAdult: Boolean,
        val giftInfo: CouponGiftInfo,
    ) : CouponFdsState() {

        /** 성인 인증 또는 FDS 인증이 필요한 경우. */
        fun needsVerification(): Boolean = isNonAdultProduct || hasFdsAuth

        /** 성인 상품이지만 사용자가 성인이 아닌 경우. */
        val isNonAdultProduct: Boolean get() = isAdultProduct && !isAdult

        /** FDS authLevel 이 NONE 이 아닌 경우. */
        val hasFdsAuth: Boolean get() = fdsStatus.authLevel != CouponFdsAuthLevel.NONE

        /**
         * 선물 정보 일부를 "***" 로 가린 복사본을 반환한다.
         */
        fun maskGiftInfoForDisplay(): Loaded = copy(
            giftInfo = giftInfo.copy(senderName = "***", message = "***"),
        )

        /**
         * Labelled "Data", not "Loaded". Prints giftInfo as stored. maskGiftInfoForDisplay returns
         * a masked copy and leaves this instance unchanged.
         */
        override fun toString(): String =
            "Data(fdsStatus=$fdsStatus, isAdultProduct=$isAdultProduct, isAdult=$isAdult, giftInfo=$giftInfo)"
    }

    /** 로드 실패 상태. */
    data class Failed(val throwable: Throwable) : CouponFdsState() {
        /**
         * Uses the same "Fail" label as CouponGiftFail and GiftCardFail, so these log lines differ
         * only by their fields.
         */
        override fun toString(): String = "Fail(throwable=$throwable)"
    }
}
