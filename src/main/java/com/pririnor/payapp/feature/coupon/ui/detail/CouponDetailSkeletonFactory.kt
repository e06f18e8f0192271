/*
 * Builds a new SkeletonSynchronizer on each call, so the object can stand in for any no-argument
 * function returning one.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import kotlin.jvm.functions.Function0
import com.pririnor.payapp.common.app.widget.SkeletonSynchronizer

/**
 * 쿠폰 상세 화면 스켈레톤 팩토리
 */
internal object CouponDetailSkeletonFactory : Function0<SkeletonSynchronizer> {
    /**
     * Each call returns a fresh instance; no synchronizer state is shared between callers through
     * this object.
     */
    override fun invoke(): SkeletonSynchronizer {
        return SkeletonSynchronizer()
    }
}
