/*
 * Adapts a lambda into a Room Migration: when Room runs the step between the two versions, migrate
 * forwards the database to migrateCallback.
 */
package app.sqlite.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class CallbackMigration(
    startVersion: Int,
    endVersion: Int,
    val migrateCallback: (SupportSQLiteDatabase) -> Unit,
) : Migration(startVersion, endVersion) {
    override fun migrate(
        db: SupportSQLiteDatabase
    ) {
        migrateCallback(db)
    }
}
