package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import app.sqlite.f_2
import app.coupon.model.CouponModel

class CouponDeletionAdapter : EntityDeleteOrUpdateAdapter<CouponModel>() {

    override fun createQuery(): String {
        // Coupons are matched by product_order_no, so every row with that number is deleted.
        return "DELETE FROM `coupon` WHERE `product_order_no` = ?"
    }

    override fun bind(
        statement: f_2,
        entity: CouponModel
    ) {
        statement.p3(1, entity.productOrderNo)
    }
}
