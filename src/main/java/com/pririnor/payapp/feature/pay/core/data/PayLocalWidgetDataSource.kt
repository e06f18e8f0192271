/*
 * Stores payment widget rows in a local Room database through a DAO that is created lazily. Each
 * public method gets the DAO through the cache and forwards one call to it.
 */
package com.pririnor.payapp.feature.pay.core.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pririnor.payapp.core.storage.database.DatabaseProvider
import com.pririnor.payapp.core.support.ObjectCache
import com.pririnor.payapp.feature.pay.core.data.local.widget.PaymentWidgetDatabase
import app.component.ComponentDefinition
import javax.inject.Inject
import calvoria.CalvoRiaDao
import calvoria.CalvoRiaEntity

@ComponentDefinition
class PayLocalWidgetDataSource @Inject constructor(
    private val databaseProvider: DatabaseProvider,
) : PaymentWidgetStore {
    companion object {
        /**
         * Serves both as the database name and as the table name in the migration SQL, so renaming
         * it changes both.
         */
        private const val WIDGET_TABLE_NAME = "pay_widget"
    }

    private val widgetMigration = WidgetMigration1To2()

    // The database is opened on first access and its DAO is reused afterwards.
    private val paymentWidgetDaoCache: ObjectCache<CalvoRiaDao> = ObjectCache {
        val paymentWidgetDatabase = databaseProvider.getDatabase(
            databaseName = WIDGET_TABLE_NAME,
            databaseClass = PaymentWidgetDatabase::class.java,
        ) {
            addMigrations(widgetMigration)
            // An upgrade from version 1 keeps its rows through the migration above. Any other
            // missing upgrade path makes Room drop and recreate the database, which loses stored
            // widget cards.
            fallbackToDestructiveMigration()
        }
        paymentWidgetDatabase.paymentWidgetDao()
    }

    override suspend fun selectWidgetCard(appWidgetId: Int): CalvoRiaEntity? {
        return getPaymentWidgetDao().findByAppWidgetId(appWidgetId = appWidgetId)
    }

    override suspend fun deleteWidgetCard(appWidgetId: Int) {
        getPaymentWidgetDao().deleteByAppWidgetId(appWidgetId)
    }

    override suspend fun insertWidgetCard(paymentWidgetDbModel: CalvoRiaEntity) {
        getPaymentWidgetDao().insert(paymentWidgetDbModel)
    }

    private suspend fun getPaymentWidgetDao(): CalvoRiaDao {
        return paymentWidgetDaoCache.get()
    }

    // Schema version 2 adds the transparency and widget theme columns.
    private class WidgetMigration1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite requires a default value when a NOT NULL column is added to an existing
            // table. Existing rows therefore get transparency 0 and theme 'SYSTEM'.
            database.execSQL("ALTER TABLE $WIDGET_TABLE_NAME ADD COLUMN transparency INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE $WIDGET_TABLE_NAME ADD COLUMN widget_theme VARCHAR NOT NULL DEFAULT 'SYSTEM'")
        }
    }
}
