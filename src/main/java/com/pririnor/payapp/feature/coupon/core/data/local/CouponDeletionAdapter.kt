/*
 * Supplies the Room delete statement for coupon rows, matching on product_order_no alone; the
 * model's other fields play no part in the query.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.coupon.model.CouponModel

class CouponDeletionAdapter : EntityDeleteOrUpdateAdapter<CouponModel>() {

    override fun createQuery(): String {
        return "DELETE FROM `coupon` WHERE `product_order_no` = ?"
    }

    override fun bind(
        statement: SQLiteStatement,
        entity: CouponModel
    ) {
        statement.bindText(1, entity.productOrderNo)
    }
}
