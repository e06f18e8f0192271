package com.pririnor.payapp.feature.coupon.core.domain.entity

import app.coupon.model.PlaceCouponModel

/** Notification kinds of a place coupon (landeNor category 3); id is the stored type. */
enum class PlaceLandeNorType(val id: Int) {
    /** A coupon that arrived with the last sync. */
    NEW(0) {
        override fun canNotify(coupon: PlaceCouponModel): Boolean = coupon.newlyAdded
    };

    abstract fun canNotify(coupon: PlaceCouponModel): Boolean

    companion object {
        fun fromId(id: Int): PlaceLandeNorType? = values().firstOrNull { it.id == id }
    }
}
