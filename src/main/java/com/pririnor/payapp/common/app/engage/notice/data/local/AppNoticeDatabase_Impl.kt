/*
 * Connects the notice database to Room: a RoomOpenDelegate creates, drops, migrates and validates
 * the single app_notice table, and the other overrides tell the runtime which tables, converters
 * and auto-migrations exist. On open Room checks the stored identity hash and the live table
 * layout against what this class declares. A mismatch found in onValidateSchema yields a failed
 * ValidationResult that carries both the expected and the found layout. The DAO is built lazily
 * once per database object and shared by every caller of appNoticeDao().
 */
package com.pririnor.payapp.common.app.engage.notice.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

internal class AppNoticeDatabase_Impl : AppNoticeDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still build just one
   * AppNoticeDaoImpl for this database.
   */
  private val appNoticeDaoLazy: Lazy<AppNoticeDao> = lazy {
    AppNoticeDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash is also written into room_master_table by createAllTables(), so the two must change
    // together with the schema.
    return object : RoomOpenDelegate(2, "16b91fa6ec5025a4142893a479379106", "91cd6aea56fd4c0cbbce741fbfbbee72") {
      override fun createAllTables(connection: SQLiteConnection) {
        // Column types, NOT NULL flags and the primary key here must agree with the table layout
        // that onValidateSchema() expects.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `app_notice` (`noticeId` TEXT NOT NULL, `userViewedTime` INTEGER NOT NULL, `hideUntilTime` INTEGER NOT NULL, `isDeniedImplicitlyByUser` INTEGER NOT NULL, PRIMARY KEY(`noticeId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps exactly one hash row even if this runs against a
        // file that already has one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16b91fa6ec5025a4142893a479379106')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        // Only app_notice is dropped, as it is the one table this database declares.
        connection.execSQL("DROP TABLE IF EXISTS `app_notice`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open so that writes to app_notice are reported to anything observing that
        // table.
        this@AppNoticeDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears FTS sync triggers before any migration step runs, so that they cannot fire
        // against tables being altered.
        dropFtsSyncTriggers(connection)
      }

      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsAppNotice: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, SQL type, NOT NULL, primary-key position (1 makes noticeId the key,
        // 0 elsewhere), default value and where the definition came from.
        _columnsAppNotice.put("noticeId", TableInfo.Column("noticeId", "TEXT", true, 1, null, 1))
        _columnsAppNotice.put("userViewedTime", TableInfo.Column("userViewedTime", "INTEGER", true, 0, null, 1))
        _columnsAppNotice.put("hideUntilTime", TableInfo.Column("hideUntilTime", "INTEGER", true, 0, null, 1))
        _columnsAppNotice.put("isDeniedImplicitlyByUser", TableInfo.Column("isDeniedImplicitlyByUser", "INTEGER", true, 0, null, 1))
        val _foreignKeysAppNotice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAppNotice: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAppNotice: TableInfo = TableInfo("app_notice", _columnsAppNotice, _foreignKeysAppNotice, _indicesAppNotice)
        // Reads the actual layout from the open file; for example, a nullable
        // isDeniedImplicitlyByUser column there would make the equals check below fail.
        val _existingAppNotice: TableInfo? = TableInfo.read(connection, "app_notice")
        if (!_infoAppNotice.equals(_existingAppNotice)) {
          // The message lists the expected layout first and the found one second, each after its
          // own label line.
          return RoomOpenDelegate.ValidationResult(false, """
              |app_notice(com.pririnor.payapp.common.app.engage.notice.data.local.AppNoticeModel).
              | Expected:
              |""".trimMargin() + _infoAppNotice + """
              |
              | Found:
              |""".trimMargin() + _existingAppNotice)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow or view tables, so both maps stay empty and app_notice is the only
    // tracked table.
    return InvalidationTracker(this, shadowTablesMap, _viewTables, "app_notice")
  }

  public override fun clearAllTables() {
    // false says the schema has no foreign keys, so none need handling while app_notice is
    // cleared.
    super.performClear(false, "app_notice")
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    // No auto-migrations are declared, so the only upgrade path is the manual migration the data
    // source registers.
    val _autoSpecs: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoSpecs
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _migrations: MutableList<Migration> = mutableListOf()
    return _migrations
  }

  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO implementation reports which type converters it needs, and Room checks that each one
    // is supplied when the database is built.
    _typeConvertersMap.put(AppNoticeDao::class, AppNoticeDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Every call returns the same instance held by appNoticeDaoLazy.
   */
  public override fun appNoticeDao(): AppNoticeDao = appNoticeDaoLazy.value
}
