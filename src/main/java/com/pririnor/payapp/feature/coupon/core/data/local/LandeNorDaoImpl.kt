/*
 * Implements LandeNorDao on a RoomDatabase. Writes use performBlocking as non-read-only
 * transactions, and getNotifications reads without a transaction. The two unread counts are Flows
 * from createFlow that watch the landeNor table and rerun their query on each change. Every
 * statement is prepared per call, bound by 1-based placeholder order and closed in finally.
 * Updates and deletes return getTotalChangedRows, the row count of the last statement.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.coupon.model.LandeNorModel
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal class LandeNorDaoImpl(__db: RoomDatabase) : LandeNorDao {
  private val __db: RoomDatabase

  private val insertAdapter: EntityInsertAdapter<LandeNorModel>
  init {
    this.__db = __db
    this.insertAdapter = LandeNorInsertAdapter()
  }

  /**
   * The whole list is inserted in one transaction, so a failure part way rolls back the earlier
   * rows. Rows that the IGNORE clause skips do not fail the batch.
   */
  public override fun insertNotifications(notifications: List<LandeNorModel>): Unit = performBlocking(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, notifications)
  }

  public override fun markAllRead(userKey: String): Int {
    val _sql: String = "UPDATE landeNor SET read = 1 WHERE user_key = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _stmt.step()
        // This is 0 when the user has no rows at all.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeUnreadCountByType(userKey: String, couponType: Int): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM landeNor WHERE user_key = ? AND read = 0 AND coupon_type = ?"
    // The query is not run in a transaction. It re-runs on any write to landeNor, so the
    // same count may be emitted twice.
    return createFlow(__db, false, arrayOf("landeNor")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindLong(_argIndex, couponType.toLong())
        val _result: Int
        // COUNT(*) without GROUP BY always yields one row, so the else branch that gives 0 is only
        // a fallback.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getNotifications(userKey: String): List<LandeNorModel> {
    val _sql: String = "SELECT coupon_type, coupon_id, type, read, user_key from landeNor WHERE user_key = ?"
    // Runs read-only and outside a transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        val _result: MutableList<LandeNorModel> = mutableListOf<LandeNorModel>()
        while (_stmt.step()) {
          val _item: LandeNorModel
          val _tmpCouponType: Int
          _tmpCouponType = _stmt.getLong(0).toInt()
          val _tmpCouponId: String
          _tmpCouponId = _stmt.getText(1)
          val _tmpType: Int
          _tmpType = _stmt.getLong(2).toInt()
          val _tmpRead: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(3).toInt()
          // read is stored as an integer; any nonzero value maps to true and 0 maps to false.
          _tmpRead = _tmp != 0
          val _tmpUserKey: String
          _tmpUserKey = _stmt.getText(4)
          // Values are passed in LandeNorModel constructor order: couponType, couponId, type,
          // read, userKey.
          _item = LandeNorModel(_tmpCouponType,_tmpCouponId,_tmpType,_tmpRead,_tmpUserKey)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeUnreadCount(userKey: String): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM landeNor WHERE user_key = ? AND read = 0"
    // This counts unread rows of every coupon type. For example, two unread rows of types 1 and 2
    // give 2 here, while observeUnreadCountByType for type 1 gives 1.
    return createFlow(__db, false, arrayOf("landeNor")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun markReadByType(userKey: String, couponType: Int): Int {
    val _sql: String = "UPDATE landeNor SET read = 1 WHERE user_key = ? AND coupon_type = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindLong(_argIndex, couponType.toLong())
        _stmt.step()
        // Returns the rows matched for that user and type, so 0 means the user has no rows of that
        // type.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteByUser(userKey: String): Int {
    val _sql: String = "DELETE FROM landeNor WHERE user_key = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _stmt.step()
        // This is the number of rows removed for this user; rows of other users stay.
        getTotalChangedRows(_connection)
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
