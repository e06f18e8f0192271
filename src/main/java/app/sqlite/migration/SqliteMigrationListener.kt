/*
 * Implementers react to migrations by overriding migrateDatabase, which does nothing by default;
 * migrateConnection passes on only d_2 connections, via f(), and ignores all others.
 */
package app.sqlite.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.driver.d_2
import app.sqlite.SqliteConnection

interface SqliteMigrationListener {
    fun migrateConnection(connection: SqliteConnection) {
        if (connection is d_2) {
            migrateDatabase(connection.f())
        }
    }

    fun migrateDatabase(db: SupportSQLiteDatabase): Unit {}
}
