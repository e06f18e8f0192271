/*
 * Joins a widget row with the coupon and brand data that share its product_order_no, as one Room
 * query result.
 */
package com.pririnor.payapp.feature.coupon.core.data.local.widget

import androidx.room.Embedded
import androidx.room.Relation
import app.coupon.model.CouponAndBrandModel
import app.coupon.model.CouponModel

/**
 * The coupon side is nullable, so a widget row whose coupon no longer exists still loads.
 */
data class CouponAndAppWidgetIdModel(
    @Embedded val couponAppWidgetIdModel: CouponAppWidgetIdModel,
    @Relation(
        entity = CouponModel::class,
        parentColumn = "product_order_no",
        entityColumn = "product_order_no"
    )
    val couponAndBrandModel: CouponAndBrandModel?
)
