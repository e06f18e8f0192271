/*
 * Deletes one onsiteCoupon row per entity by matching on coupon_no alone, and no other field of
 * OnSiteCouponModel is bound or affects which row is removed.
 */
package com.pririnor.payapp.feature.coupon.core.data.local.widget

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.coupon.model.OnSiteCouponModel

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "UNCHECKED_CAST")
class OnsiteCouponDeleteAdapter : EntityDeleteOrUpdateAdapter<OnSiteCouponModel>() {
    override fun createQuery(): String = "DELETE FROM `onsiteCoupon` WHERE `coupon_no` = ?"

    override fun bind(statement: SQLiteStatement, entity: OnSiteCouponModel) {
        statement.bindText(1, entity.couponNo)
    }
}
