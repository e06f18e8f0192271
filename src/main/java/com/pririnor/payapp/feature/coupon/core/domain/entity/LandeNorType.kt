package com.pririnor.payapp.feature.coupon.core.domain.entity

import app.coupon.model.CouponModel

/**
 * Notification kinds of an e-coupon (landeNor category 0); id is the stored type. A coupon gets
 * one notification per kind whose canNotify holds and that is not stored yet.
 */
enum class LandeNorType(val id: Int) {
    /** An unused coupon the user has received. */
    NEW(0) {
        override fun canNotify(coupon: CouponModel): Boolean = coupon.status == CouponStatus.NOT_USED.key
    };

    abstract fun canNotify(coupon: CouponModel): Boolean

    companion object {
        fun fromId(id: Int): LandeNorType? = values().firstOrNull { it.id == id }
    }
}
