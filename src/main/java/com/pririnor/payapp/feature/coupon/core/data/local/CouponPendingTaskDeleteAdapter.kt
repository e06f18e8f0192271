/*
 * Supplies the DELETE statement and its bindings that CouponPendingTaskDaoImpl.deleteTask runs for
 * one entity.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.coupon.model.CouponPendingTask

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal class CouponPendingTaskDeleteAdapter() :
    EntityDeleteOrUpdateAdapter<CouponPendingTask>() {
  protected override fun createQuery(): String = "DELETE FROM `couponPendingTask` WHERE `product_order_no` = ? AND `type` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: CouponPendingTask) {
    // Binds product_order_no to ?1 and type to ?2; user_key is not bound, so a matching task of
    // any user is removed.
    statement.bindText(1, entity.productOrderNo)
    statement.bindLong(2, entity.type.toLong())
  }
}
