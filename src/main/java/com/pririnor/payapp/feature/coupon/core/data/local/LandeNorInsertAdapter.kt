/*
 * Supplies the INSERT OR IGNORE statement and bindings that LandeNorDaoImpl.insertNotifications
 * runs for each model.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.coupon.model.LandeNorModel

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal class LandeNorInsertAdapter() :
    EntityInsertAdapter<LandeNorModel>() {
  protected override fun createQuery(): String = "INSERT OR IGNORE INTO `landeNor` (`coupon_type`,`coupon_id`,`type`,`read`,`user_key`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: LandeNorModel) {
    statement.bindLong(1, entity.couponType.toLong())
    statement.bindText(2, entity.couponId)
    statement.bindLong(3, entity.type.toLong())
    // The Boolean read is stored as 1 or 0, which getNotifications turns back into true when the
    // value is nonzero.
    val _tmp: Int = if (entity.read) 1 else 0
    statement.bindLong(4, _tmp.toLong())
    statement.bindText(5, entity.userKey)
  }
}
