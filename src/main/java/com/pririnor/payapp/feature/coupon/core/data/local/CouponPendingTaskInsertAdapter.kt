/*
 * Supplies the INSERT OR REPLACE statement and bindings used by CouponPendingTaskDaoImpl.insert.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.coupon.model.CouponPendingTask

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal class CouponPendingTaskInsertAdapter() : EntityInsertAdapter<CouponPendingTask>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `couponPendingTask` (`product_order_no`,`type`,`retry_count`,`status`,`user_key`) VALUES (?,?,?,?,?)"

  /**
   * Bind indexes 1 to 5 follow the column list in createQuery. Reordering one side without the
   * other writes values into the wrong columns.
   */
  protected override fun bind(statement: SQLiteStatement, entity: CouponPendingTask) {
    statement.bindText(1, entity.productOrderNo)
    statement.bindLong(2, entity.type.toLong())
    statement.bindLong(3, entity.retryCount.toLong())
    statement.bindLong(4, entity.status.toLong())
    statement.bindText(5, entity.userKey)
  }
}
