package com.pririnor.payapp.feature.coupon.core.domain.entity

import app.coupon.model.OnSiteCouponModel

/** Notification kinds of an on-site coupon (landeNor category 1); id is the stored type. */
enum class OnSiteLandeNorType(val id: Int) {
    /** A coupon that arrived with the last sync. */
    NEW(0) {
        override fun canNotify(coupon: OnSiteCouponModel): Boolean = coupon.newlyAdded
    };

    abstract fun canNotify(coupon: OnSiteCouponModel): Boolean

    companion object {
        fun fromId(id: Int): OnSiteLandeNorType? = values().firstOrNull { it.id == id }
    }
}
