/*
 * Creates and versions the SQLite database "nelologdata", which holds the events table and its
 * created_at index. Any version change, up or down, drops the table and recreates it empty. Stored
 * events are thrown away, not migrated.
 */
package app.symelor

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import device.getLogger

class NeloDbHelper(context: Context?) :
    SQLiteOpenHelper(context, "nelologdata", null, 2) {

    override fun onCreate(db: SQLiteDatabase) {
        getLogger().info("Creating a new Nelo DB")
        db.execSQL(CREATE_EVENTS_TABLE)
        db.execSQL(CREATE_TIME_INDEX)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        getLogger().info("Upgrading Nelo DB, oldVersion = $oldVersion, newVersion = $newVersion")
        // The drop comes first because CREATE_EVENTS_TABLE has no IF NOT EXISTS and would fail on
        // an existing table.
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL(CREATE_EVENTS_TABLE)
        db.execSQL(CREATE_TIME_INDEX)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        getLogger().info("onDowngrade Nelo DB, oldVersion = $oldVersion, newVersion = $newVersion")
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL(CREATE_EVENTS_TABLE)
        db.execSQL(CREATE_TIME_INDEX)
    }

    companion object {
        const val CREATE_EVENTS_TABLE =
            "CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, url TEXT NOT NULL, log_type INTEGER NOT NULL, upload_mark INTEGER NOT NULL, created_at INTEGER NOT NULL);"
        /**
         * IF NOT EXISTS keeps this from failing if the index already exists.
         */
        const val CREATE_TIME_INDEX = "CREATE INDEX IF NOT EXISTS time_idx ON events (created_at);"
    }
}
