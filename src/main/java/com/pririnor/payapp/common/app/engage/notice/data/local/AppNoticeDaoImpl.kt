/*
 * Stores app notices in the app_notice table through Room's connection API, keyed by noticeId.
 * Each write runs through performSuspending as a writable transaction, and the existence check
 * runs read-only outside a transaction. A notice counts as present only while its hideUntilTime is
 * later than the given time, and the expired-row delete removes exactly the rows that this check
 * treats as expired.
 */
package com.pririnor.payapp.common.app.engage.notice.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * (자동 생성 코드)
 */
public class AppNoticeDaoImpl(
  private val __db: RoomDatabase,
) : AppNoticeDao {
  /**
   * Every insertAppNotice call reuses this adapter. Because the statement is INSERT OR REPLACE,
   * inserting a noticeId that already exists overwrites the earlier row instead of failing.
   */
  private val __insertAdapterOfAppNoticeModel: EntityInsertAdapter<AppNoticeModel> =
      object : EntityInsertAdapter<AppNoticeModel>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `app_notice` (`noticeId`,`userViewedTime`,`hideUntilTime`,`isDeniedImplicitlyByUser`) VALUES (?,?,?,?)"

        // Columns are bound in placeholder order. SQLite has no boolean type, so the flag is
        // stored as 1 or 0, which is the value the implicit-denial delete matches with "= 1".
        protected override fun bind(statement: SQLiteStatement, entity: AppNoticeModel) {
          statement.bindText(1, entity.noticeId)
          statement.bindLong(2, entity.userViewedTime)
          statement.bindLong(3, entity.hideUntilTime)
          val _tmp: Int = if (entity.isDeniedImplicitlyByUser) 1 else 0
          statement.bindLong(4, _tmp.toLong())
        }
      }

  public override suspend fun insertAppNotice(appNotice: AppNoticeModel): Unit {
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfAppNoticeModel.insert(_connection, appNotice)
    }
  }

  public override suspend fun deleteDeniedImplicitlyAppNotices(): Unit {
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _sql: String = "DELETE FROM app_notice WHERE isDeniedImplicitlyByUser = 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes rows whose hide window ended at or before nowTime. For example, with nowTime 100, a
   * row whose hideUntilTime is 100 is removed.
   */
  public override suspend fun deleteExpiredHiddenAppNotices(nowTime: Long): Unit {
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _sql: String = "DELETE FROM app_notice WHERE hideUntilTime <= ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, nowTime)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun existAppNotice(noticeId: String, nowTime: Long): Boolean =
      performSuspending(__db, true, false) { _connection: SQLiteConnection ->
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM app_notice WHERE noticeId = ? AND hideUntilTime > ?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, noticeId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, nowTime)
      val _result: Boolean
      // EXISTS returns one row holding 0 or 1, so the else branch only covers an empty result. For
      // example, hideUntilTime 200 with nowTime 150 yields 1, so the result is true.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
