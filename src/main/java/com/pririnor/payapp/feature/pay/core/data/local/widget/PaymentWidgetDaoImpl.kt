/*
 * Persists widget card rows in the pay_widget table of a Room database through blocking SQLite
 * statements. insertAdapter binds each CalvoRiaEntity field to one placeholder of an INSERT OR
 * REPLACE, so inserting an existing app_widget_id overwrites that row. Deletes and reads prepare a
 * statement keyed by app_widget_id, and findByAppWidgetId rebuilds the entity column by column.
 * The theme passes through CalvoRiaThemeConverter in both directions, so every string
 * themeToString writes must be one stringToTheme accepts.
 */
package com.pririnor.payapp.feature.pay.core.data.local.widget

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme
import calvoria.CalvoRiaDao
import calvoria.CalvoRiaEntity
import calvoria.CalvoRiaThemeConverter
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class PaymentWidgetDaoImpl(
    private val database: RoomDatabase,
) : CalvoRiaDao {
    /**
     * One converter instance serves both insert binding and query mapping.
     */
    private val converters = CalvoRiaThemeConverter()

    /**
     * Placeholders are 1-based and follow the column order in createQuery; binding to a wrong
     * index would store a value in another column.
     */
    private val insertAdapter = object : EntityInsertAdapter<CalvoRiaEntity>() {
        override fun createQuery(): String {
            // REPLACE resolves a conflict on the app_widget_id primary key by removing the old
            // row, so a second insert for the same widget id acts as an update.
            return "INSERT OR REPLACE INTO `pay_widget` (`app_widget_id`,`cid`,`is_npay_point_card`,`card_image_uri`,`title_text`,`desc_text`,`card_company_name`,`transparency`,`widget_theme`) VALUES (?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: CalvoRiaEntity,
        ) {
            statement.bindLong(1, entity.widgetId.toLong())
            statement.bindText(2, entity.cid2)
            // Booleans are stored as 0 or 1.
            val _tmp: Long = if (entity.isPointCard) 1L else 0L
            statement.bindLong(3, _tmp)
            statement.bindText(4, entity.imageUri)
            statement.bindText(5, entity.title)
            statement.bindText(6, entity.description)
            statement.bindText(7, entity.companyName)
            // transparencyLevel is widened to Long for SQLite's integer binding, and no range
            // check happens here.
            statement.bindLong(8, entity.transparencyLevel.toLong())
            val _tmpTheme: String = converters.themeToString(entity.theme)
            statement.bindText(9, _tmpTheme)
        }
    }

    /**
     * The flags ask performBlocking for a writable connection inside a transaction, and the
     * calling thread blocks until the write ends.
     */
    override fun insert(card: CalvoRiaEntity): Unit = performBlocking(
        database,
        false,
        true,
    ) { connection ->
        insertAdapter.insert(connection, card)
    }

    /**
     * Deleting an id that has no row changes nothing and raises no error, since the WHERE clause
     * matches zero rows.
     */
    override fun deleteByAppWidgetId(appWidgetId: Int): Unit = performBlocking(
        database,
        false,
        true,
    ) { connection ->
        val _sql: String = "DELETE from pay_widget WHERE app_widget_id = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, appWidgetId.toLong())
            // step() runs the DELETE once; it yields no rows, so its result is not read.
            _stmt.step()
        } finally {
            // Closing in finally releases the prepared statement even when binding or stepping
            // throws.
            _stmt.close()
        }
    }

    /**
     * Runs read-only and outside a transaction. Since app_widget_id is the primary key, at most
     * one row matches, so one step() is enough.
     */
    override fun findByAppWidgetId(appWidgetId: Int): CalvoRiaEntity? = performBlocking(
        database,
        true,
        false,
    ) { connection ->
        val _sql: String = "SELECT * from pay_widget WHERE app_widget_id = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, appWidgetId.toLong())
            // Indexes are looked up by name, so SELECT * works whatever the column order, and a
            // missing column throws instead of reading the wrong field.
            val _columnIndexOfAppWidgetId: Int = getColumnIndexOrThrow(_stmt, "app_widget_id")
            val _columnIndexOfCid2: Int = getColumnIndexOrThrow(_stmt, "cid")
            val _columnIndexOfIsPointCard: Int = getColumnIndexOrThrow(_stmt, "is_npay_point_card")
            val _columnIndexOfImageUri: Int = getColumnIndexOrThrow(_stmt, "card_image_uri")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title_text")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "desc_text")
            val _columnIndexOfCompanyName: Int = getColumnIndexOrThrow(_stmt, "card_company_name")
            val _columnIndexOfTransparencyLevel: Int = getColumnIndexOrThrow(_stmt, "transparency")
            val _columnIndexOfTheme: Int = getColumnIndexOrThrow(_stmt, "widget_theme")
            val _result: CalvoRiaEntity?
            if (_stmt.step()) {
                val _tmpAppWidgetId: Int
                _tmpAppWidgetId = _stmt.getLong(_columnIndexOfAppWidgetId).toInt()
                val _tmpCid2: String
                _tmpCid2 = _stmt.getText(_columnIndexOfCid2)
                val _tmpIsPointCard: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsPointCard).toInt()
                // Any nonzero value reads as true, which matches the 1 or 0 written on insert.
                _tmpIsPointCard = _tmp != 0
                val _tmpImageUri: String
                _tmpImageUri = _stmt.getText(_columnIndexOfImageUri)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpDescription: String
                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                val _tmpCompanyName: String
                _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName)
                val _tmpTransparencyLevel: Int
                _tmpTransparencyLevel = _stmt.getLong(_columnIndexOfTransparencyLevel).toInt()
                val _tmpTheme: PaymentWidgetTheme
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_columnIndexOfTheme)
                // A stored string that stringToTheme cannot map makes this row unreadable, so
                // theme names written earlier must stay accepted.
                _tmpTheme = converters.stringToTheme(_tmp_1)
                _result = CalvoRiaEntity(_tmpAppWidgetId, _tmpCid2, _tmpIsPointCard, _tmpImageUri, _tmpTitle, _tmpDescription, _tmpCompanyName, _tmpTransparencyLevel, _tmpTheme)
            } else {
                _result = null
            }
            return@performBlocking _result
        } finally {
            _stmt.close()
        }
    }

    companion object {
        /**
         * Returns an empty list, so no external converter must be registered; the theme converter
         * is created in the field above.
         */
        fun requiredTypes(): List<KClass<*>> = emptyList()
    }
}
