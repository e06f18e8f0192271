package app.sqlite.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Defines a migration from the specified start version to the specified end version.
 */
internal fun createMigration(
    startVersion: Int,
    endVersion: Int,
    migrate: (SupportSQLiteDatabase) -> Unit,
): Migration {
    return CallbackMigration(
        startVersion = startVersion,
        endVersion = endVersion,
        migrateCallback = migrate,
    )
}
