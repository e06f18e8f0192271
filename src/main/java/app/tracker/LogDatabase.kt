/*
 * Stores log entries in SQLite tables, one row per entry, holding an autoincrement ID, a timestamp
 * and the JSON text encoded as base64. It reads rows back as Entry objects. A caller creates a
 * table with createTable before inserting, reads up to MAX_ROWS rows with getEntries, removes
 * handled rows with deleteEntries and calls truncateTable to cap growth. Each database method
 * first checks isClosed, which is true only when the helper could not be built. Database
 * exceptions are logged at debug level and turned into an empty list, 0 or -1.
 */
package app.tracker

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.text.TextUtils
import android.util.Base64
import kotlin.math.max
import kotlin.text.Charsets
import tracker.entry.Entry

internal class LogDatabase {
    private var dbHelper: SQLiteOpenHelper? = null

    /**
     * onCreate creates no tables; tables are made on demand by createTable, because each call
     * passes its own table name.
     */
    private class DatabaseHelper(context: Context?, private val dbName: String) :
        SQLiteOpenHelper(context, dbName, null, DB_VERSION) {

        override fun onCreate(db: SQLiteDatabase) {
            try {
                Logger2.logDebug(TAG, "onCreate : $dbName")
            } catch (_: Exception) {

            }
        }

        /**
         * DB_VERSION is fixed at 1, so this only logs.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            try {
                Logger2.logDebug(TAG, "onUpgrade : $dbName")
                // 필요 시 upgrade 로직 추가
            } catch (_: Exception) {

            }
        }
    }

    constructor(context: Context) {
        try {
            // The two literals never match, so the file is always "pelralin_log_v2_nlog_event.db".
            val suffix = if ("pelralin".contentEquals("pelralinExt")) EXT_LOG_TABLE else LOG_TABLE
            val db = "${suffix}_nlog_event.db"
            Logger2.logDebug(TAG, "database file : $db")
            // If this throws, dbHelper stays null and isClosed turns every database method into a
            // no-op. The file itself is opened later, on the first readableDatabase or
            // writableDatabase access.
            this.dbHelper = DatabaseHelper(context, db)
        } catch (e: Exception) {
            Logger2.logError(TAG, "DatabaseHelper init error: ${e.message}")
        }
    }

    /**
     * 테이블 생성
     * @param tableName 테이블 이름
     */
    @Synchronized
    fun createTable(tableName: String) {
        if (this.isClosed) {
            return
        }
        try {
            // The first writableDatabase access opens or creates the file, so open errors appear
            // here and are caught with the SQL errors.
            this.dbHelper!!.writableDatabase.execSQL(buildCreateTableSql(tableName))
            Logger2.logDebug(TAG, "create table ($tableName)")
        } catch (e: Exception) {
            Logger2.logDebug(TAG, "exception : " + e.message)
        }
    }

    /**
     * Base64 decode log data
     *
     * @param data data
     * @return data
     */
    fun decodeBase64(data: String): String {
        // NO_WRAP matches encodeBase64. Malformed input throws IllegalArgumentException; inside
        // getEntries, the outer handler catches it and ends that read.
        val decodedBytes = Base64.decode(data, Base64.NO_WRAP)
        return String(decodedBytes, Charsets.UTF_8)
    }

    /**
     * 테이블 데이터 전체 삭제 In DB
     * @param tableName 테이블 이름
     */
    fun deleteAllEntries(tableName: String) {
        if (this.isClosed) {
            return
        }
        try {
            this.dbHelper!!.writableDatabase.delete(tableName, null, null)
            Logger2.logDebug(TAG, "deleteAllEntries ($tableName)")
        } catch (e: Exception) {
            Logger2.logDebug(TAG, "exception : " + e.message)
        }
    }

    /**
     * 테이블 데이터 삭제 In DB
     * @param idList ID 리스트
     * @param tableName 테이블 이름
     */
    fun deleteEntries(idList: List<Long>, tableName: String) {
        if (this.isClosed) {
            return
        }
        try {
            // IDs are joined into a literal list; for example, [3, 7] becomes ID IN (3, 7).
            val ids = TextUtils.join(", ", idList)
            Logger2.logDebug(
                TAG,
                "deleteEntries (" + tableName + ") : " + idList.size
            )
            this.dbHelper!!.writableDatabase.delete(tableName, "ID IN ($ids)", null)
        } catch (e: Exception) {
            Logger2.logDebug(TAG, "exception : " + e.message)
        }
    }

    /**
     * Base64 encode log data
     *
     * @param data json model
     * @return encoded data
     */
    fun encodeBase64(data: String): String {
        // UTF-8 bytes encoded with NO_WRAP give a single-line string that decodeBase64 turns back
        // into the same text.
        val bytes = data.toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /**
     * 테이블 Entry 모두 가져오기 In DB
     * @param tableName 테이블 명
     * @return Entry 객체 리스트
     */
    @Synchronized
    fun getEntries(tableName: String): MutableList<Entry?> {
        val entryBuffer: MutableList<Entry?> = ArrayList()
        val dataErrorList: MutableList<Long> = ArrayList()

        if (this.isClosed) {
            return entryBuffer
        }

        var cursor: Cursor? = null
        // LIMIT caps one read at MAX_ROWS (2048) rows. There is no ORDER BY, so the row order is
        // whatever SQLite returns.
        val query = "SELECT * FROM " + tableName + " LIMIT " + MAX_ROWS

        try {
            cursor = this.dbHelper!!.readableDatabase.rawQuery(query, null)
            if (cursor!!.moveToFirst()) {
                do {
                    // Columns are read by position (0 ID, 1 TIMESTAMP, 2 JSONDATA), which depends
                    // on SELECT * keeping the column order of buildCreateTableSql.
                    val id = cursor.getLong(0)
                    val timestamp = cursor.getLong(1)
                    val base64Data = cursor.getString(2)
                    val jsonData: String = decodeBase64(base64Data!!)

                    // A null from Entry.create marks the row as unreadable, and its ID is queued
                    // for deletion instead of being returned.
                    val entry = Entry.create(timestamp, jsonData, id, true)
                    if (entry != null) {
                        entryBuffer.add(entry)
                    } else {
                        dataErrorList.add(id)
                    }
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            Logger2.logDebug(TAG, "exception : " + e.message)
        } finally {
            cursor?.close()

            // 데이터 오류가 있는 경우 해당 entry 삭제
            if (!dataErrorList.isEmpty()) {
                // Runs in finally, so rows already found to be bad are deleted even if a later row
                // throws, and later reads do not return them again.
                deleteEntries(dataErrorList, tableName)
            }
        }

        Logger2.logDebug(TAG, "getEntries (" + tableName + ") : " + entryBuffer.size)
        return entryBuffer
    }

    /** check db init
     * @return db is closed
     */
    val isClosed: Boolean
        get() = this.dbHelper == null

    /**
     * 테이블 생성 SQL 리턴
     * @param tableName 테이블 명
     * @return SQL 문
     */
    fun buildCreateTableSql(tableName: String?): String {
        // IF NOT EXISTS makes repeated createTable calls harmless. Under SQLite's type rules, the
        // LONG column gets NUMERIC affinity, so Long timestamps are stored as integers.
        return "CREATE TABLE IF NOT EXISTS " +
                tableName +
                "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                COLUMN_TIMESTAMP + " LONG NOT NULL," +
                COLUMN_DATA + " TEXT NOT NULL)"
    }

    /**
     * 테이블 Row 반환
     * @param tableName 테이블 명
     * @return 로우 카운트
     */
    fun getRowCount(tableName: String): Int {
        if (this.isClosed) {
            return 0
        }
        try {
            // queryNumEntries runs a COUNT(*) query, and its long result is narrowed to Int.
            return DatabaseUtils.queryNumEntries(this.dbHelper!!.readableDatabase, tableName)
                .toInt()
        } catch (e: Exception) {
            Logger2.logDebug(TAG, "exception : " + e.message)
        }
        return 0
    }

    /**
     * 데이터 Insert
     * @param entry Entry 객체
     * @param tableName 테이블 명
     * @return Record row id
     */
    @Synchronized
    fun insertEntry(entry: Entry, tableName: String): Long {
        if (this.isClosed) {
            return -1
        }
        try {
            val db = this.dbHelper!!.writableDatabase
            val cv = ContentValues()
            cv.put(COLUMN_TIMESTAMP, entry.timestamp)
            cv.put(COLUMN_DATA, encodeBase64(entry.data))
            // insert returns the new row ID, or -1 when SQLite reports an error.
            return db.insert(tableName, null, cv)
        } catch (e: Exception) {
            Logger2.logDebug(TAG, "exception : " + e.message)
            return -1
        }
    }

    /**
     * 테이블 Trucate
     * @param tableName 테이블 명
     */
    fun truncateTable(tableName: String) {
        if (this.isClosed) {
            return
        }
        val rowCount = getRowCount(tableName)
        // Nothing is removed until the table holds at least MAX_ROWS rows.
        if (rowCount < MAX_ROWS) {
            return
        }
        try {
            val db = this.dbHelper!!.writableDatabase
            // Removes the excess plus a batch. With 2048 rows, 0 + 100 = 100 rows are deleted;
            // with 2300 rows, 252 + 100 = 352 are deleted. Either way 1948 rows remain.
            val deleteRowCount = max(0, rowCount - MAX_ROWS) + TRUNCATE_BATCH
            val q =
                "$COLUMN_ID IN (SELECT $COLUMN_ID FROM $tableName LIMIT $deleteRowCount )"
            db.delete(tableName, q, null)
            Logger2.logDebug(TAG, "truncate ($tableName) : $deleteRowCount")
        } catch (e: Exception) {
            Logger2.logDebug(TAG, "exception : " + e.message)
        }
    }

    companion object {
        private val TAG = LogDatabase::class.java.simpleName

        private const val DB_VERSION = 1

        private const val LOG_TABLE = "pelralin_log_v2"

        private const val EXT_LOG_TABLE = "pelralin_ext_log_v2"

        private const val COLUMN_ID = "ID"

        private const val COLUMN_TIMESTAMP = "TIMESTAMP"

        private const val COLUMN_DATA = "JSONDATA"

        /**
         * Serves both as the row limit of one getEntries read and as the row count at which
         * truncateTable starts deleting.
         */
        private const val MAX_ROWS = 2048

        /**
         * Extra rows removed beyond MAX_ROWS, so truncation does not run again on every next
         * insert.
         */
        private const val TRUNCATE_BATCH = 100
    }
}
