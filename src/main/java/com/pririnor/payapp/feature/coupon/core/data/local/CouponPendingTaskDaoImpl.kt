/*
 * Implements CouponPendingTaskDao over a RoomDatabase. Every write runs through performBlocking as
 * a non-read-only transaction, while getPendingTasks reads without one. Entity inserts and deletes
 * go to the two adapters built in init. Query methods prepare their SQL per call, bind arguments
 * by 1-based placeholder order, step, and return getTotalChangedRows. Each statement is closed in
 * finally, so a failure while binding or stepping still releases it.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import app.coupon.model.CouponPendingTask
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class CouponPendingTaskDaoImpl(database: RoomDatabase) : CouponPendingTaskDao {
  private val __db: RoomDatabase

  private val insertAdapter: EntityInsertAdapter<CouponPendingTask>

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<CouponPendingTask>

  init {
    this.__db = database
    // The adapters are built once per DAO and reused by every insert and deleteTask call.
    this.insertAdapter = CouponPendingTaskInsertAdapter()
    this.deleteAdapter = CouponPendingTaskDeleteAdapter()
  }

  override fun insert(entity: CouponPendingTask) {
    // The arguments false and true mean not read-only and inside a transaction, so the insert
    // either lands whole or not at all.
    performBlocking(__db, false, true) { _connection ->
      insertAdapter.insert(_connection, entity)
    }
  }

  override fun deleteTask(entity: CouponPendingTask) {
    performBlocking(__db, false, true) { _connection ->
      deleteAdapter.handle(_connection, entity)
    }
  }

  override fun deleteByType(
    userKey: String,
    productOrderNo: String,
    type: Int
  ): Int {
    val _sql =
        "DELETE FROM couponPendingTask WHERE user_key = ? AND product_order_no = ? AND type = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, productOrderNo)
        _argIndex = 3
        // The Int type is widened to Long because SQLite integer binds take a Long.
        _stmt.bindLong(_argIndex, type.toLong())
        _stmt.step()
        // Counts the rows this DELETE removed on the connection, which is 0 when no task of that
        // type exists for the order.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  override fun deleteByUserKey(userKey: String): Int {
    val _sql = "DELETE FROM couponPendingTask WHERE user_key = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, userKey)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  override fun deleteByOrder(userKey: String, productOrderNo: String): Int {
    val _sql = "DELETE FROM couponPendingTask WHERE user_key = ? AND product_order_no = ? "
    return performBlocking(__db, false, true) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, productOrderNo)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  override fun updateRetryCount(
    userKey: String,
    productOrderNo: String,
    type: Int,
    retryCount: Int
  ): Int {
    val _sql =
        "UPDATE couponPendingTask SET retry_count = ? WHERE user_key = ? AND product_order_no = ? AND type = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        // retryCount binds to ?1 because its placeholder in the SET clause comes before the three
        // WHERE values.
        _stmt.bindLong(_argIndex, retryCount.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 3
        _stmt.bindText(_argIndex, productOrderNo)
        _argIndex = 4
        _stmt.bindLong(_argIndex, type.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getPendingTasks(userKey: String, productOrderNo: String): List<CouponPendingTask> {
    val _sql =
        "SELECT product_order_no, type, retry_count, status, user_key from couponPendingTask WHERE user_key = ? AND product_order_no = ?"
    // The arguments true and false mean read-only and outside a transaction; a single SELECT needs
    // no transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, productOrderNo)
        val _result = mutableListOf<CouponPendingTask>()
        // Each true from step() is one row and the loop stops on false, so no match gives an empty
        // list.
        while (_stmt.step()) {
          val _item: CouponPendingTask
          val _tmpProductOrderNo: String
          _tmpProductOrderNo = _stmt.getText(0)
          val _tmpType: Int
          // Columns are read by SELECT position, from 0 for product_order_no to 4 for user_key.
          // The toInt() call keeps only the low 32 bits of a larger stored value.
          _tmpType = _stmt.getLong(1).toInt()
          val _tmpRetryCount: Int
          _tmpRetryCount = _stmt.getLong(2).toInt()
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(3).toInt()
          val _tmpUserKey: String
          _tmpUserKey = _stmt.getText(4)
          // Arguments follow the CouponPendingTask constructor order: productOrderNo, type,
          // retryCount, status, userKey.
          _item = CouponPendingTask(_tmpProductOrderNo,_tmpType,_tmpRetryCount,_tmpStatus,_tmpUserKey)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, so this DAO needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
