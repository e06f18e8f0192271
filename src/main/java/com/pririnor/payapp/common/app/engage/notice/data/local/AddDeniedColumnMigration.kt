/*
 * Upgrades a version-1 notice table in place; DEFAULT 0 lets SQLite add this NOT NULL column to
 * existing rows, marking each one not denied.
 */
package com.pririnor.payapp.common.app.engage.notice.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// Schema migration 1 -> 2: adds the isDeniedImplicitlyByUser column.
class AddDeniedColumnMigration : Migration(1, 2) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE app_notice ADD COLUMN isDeniedImplicitlyByUser INTEGER NOT NULL DEFAULT 0")
    }
}
