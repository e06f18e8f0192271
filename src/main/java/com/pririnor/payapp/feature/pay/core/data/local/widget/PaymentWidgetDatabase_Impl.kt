/*
 * Supplies the Room database behind the pay_widget table: the DAO, table clearing, invalidation
 * tracking and the open delegate that creates, drops and validates the schema. The DAO is built on
 * the first paymentWidgetDao() call and reused after that. On open, Room uses the delegate's
 * version 2 and identity hash to choose between creating tables, migrating and validating, and
 * onValidateSchema compares the expected columns with those read from disk. No auto-migrations are
 * supplied.
 */
package com.pririnor.payapp.feature.pay.core.data.local.widget

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import calvoria.CalvoRiaDao
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class PaymentWidgetDatabase_Impl : PaymentWidgetDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still share one
     * PaymentWidgetDaoImpl.
     */
    private val widgetDaoLazy: Lazy<CalvoRiaDao> = lazy {
        PaymentWidgetDaoImpl(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    // Type converters needed by each DAO.
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
            // Maps the DAO to its converter list, which is empty.
            put(CalvoRiaDao::class, PaymentWidgetDaoImpl.requiredTypes())
        }
    }

    override fun clearAllTables() {
        // The false argument clears the table without foreign-key handling, which fits a table
        // that declares no foreign keys.
        super.performClear(false, "pay_widget")
    }

    override fun paymentWidgetDao(): CalvoRiaDao {
        return widgetDaoLazy.value
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList<Migration>()

    /**
     * Only pay_widget is tracked, with no shadow tables or views, so observers hear only about
     * changes to that table.
     */
    override fun createInvalidationTracker() = InvalidationTracker(
        this, mutableMapOf(), mutableMapOf(),
        "pay_widget",
    )

    /**
     * The hash written into room_master_table below must equal the first hash passed here, or the
     * identity check on open fails.
     */
    override fun createOpenDelegate() = object : RoomOpenDelegate(2, "654d88680ed6f196939aa5ebfe0af6fc", "c99e30f4c6e97a4b181d6c45470bb252") {
        override fun createAllTables(connection: SQLiteConnection) {
            // Column names, types and NOT NULL flags must match the expected map in onValidateSchema(), or
            // validation fails on open.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `pay_widget` (`app_widget_id` INTEGER NOT NULL, `cid` TEXT NOT NULL, `is_npay_point_card` INTEGER NOT NULL, `card_image_uri` TEXT NOT NULL, `title_text` TEXT NOT NULL, `desc_text` TEXT NOT NULL, `card_company_name` TEXT NOT NULL, `transparency` INTEGER NOT NULL, `widget_theme` TEXT NOT NULL, PRIMARY KEY(`app_widget_id`))")
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE on a fixed id keeps a single identity row even when tables are
            // created again.
            connection.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '654d88680ed6f196939aa5ebfe0af6fc')",
            )
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            // Only pay_widget is dropped, and room_master_table stays in place.
            connection.execSQL("DROP TABLE IF EXISTS `pay_widget`")
        }

        override fun onOpen(connection: SQLiteConnection) {
            // Starts invalidation tracking on every open, so table observers receive change
            // notifications.
            internalInitInvalidationTracker(connection)
        }

        override fun onCreate(connection: SQLiteConnection) {
        }

        override fun onPostMigrate(connection: SQLiteConnection) {
        }

        override fun onPreMigrate(connection: SQLiteConnection) {
            // Runs before any migration step touches the tables.
            dropFtsSyncTriggers(connection)
        }

        // Compares the expected `pay_widget` schema with the one found on disk.
        override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
            // Each Column gives name, type, NOT NULL flag, primary-key position and default value;
            // only app_widget_id has position 1, making it the sole primary key.
            val map = mutableMapOf(
                "app_widget_id" to TableInfo.Column("app_widget_id", "INTEGER", true, 1, null, 1),
                "cid" to TableInfo.Column("cid", "TEXT", true, 0, null, 1),
                "is_npay_point_card" to TableInfo.Column("is_npay_point_card", "INTEGER", true, 0, null, 1),
                "card_image_uri" to TableInfo.Column("card_image_uri", "TEXT", true, 0, null, 1),
                "title_text" to TableInfo.Column("title_text", "TEXT", true, 0, null, 1),
                "desc_text" to TableInfo.Column("desc_text", "TEXT", true, 0, null, 1),
                "card_company_name" to TableInfo.Column("card_company_name", "TEXT", true, 0, null, 1),
                "transparency" to TableInfo.Column("transparency", "INTEGER", true, 0, null, 1),
                "widget_theme" to TableInfo.Column("widget_theme", "TEXT", true, 0, null, 1),
            )
            val indices = mutableSetOf<TableInfo.Index>()
            val expectedTable = TableInfo(
                "pay_widget",
                map,
                mutableSetOf<TableInfo.ForeignKey>(),
                indices,
            )
            // Reads the actual table definition through the open connection, so a missing or
            // altered table differs from the expected one.
            val existingTable = TableInfo.read(connection, "pay_widget")
            // Any difference in columns, keys or indices fails validation, and the message prints
            // both definitions side by side.
            if (expectedTable != existingTable) {
                return RoomOpenDelegate.ValidationResult(
                    false,
                    "pay_widget(com.pririnor.payapp.feature.pay.core.data.local.widget.PaymentWidgetModel).\n Expected:\n" +
                        expectedTable + "\n Found:\n" + existingTable,
                )
            }
            return RoomOpenDelegate.ValidationResult(true, null)
        }
    }
}
