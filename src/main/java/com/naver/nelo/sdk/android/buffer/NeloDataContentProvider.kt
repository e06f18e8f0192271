/*
 * A content provider that stores log events in an SQLite "events" table and, through the same URI
 * scheme, reads and writes a few configuration values: cache size, install id, per-token project
 * version and a suspicious ANR string. onCreate registers the URI paths, builds the database
 * helper and loads the cache size preference. insert and query dispatch on the URI match code,
 * sending EVENTS to the database and the other codes to applyConfigUpdate or queryConfig. A shared
 * dbWritable flag is cleared when opening a writable database throws SQLiteException. After that,
 * every database-facing method returns early, including those for the configuration URIs.
 */
package com.naver.nelo.sdk.android.buffer

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.text.TextUtils
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.exceptions.UnexpectedSecurityException
import device.NeloTextUtil
import device.clearOldLocalData
import device.getInstallIdFile
import device.getLogger
import device.getVersionFile
import persistence.LogsCacheSizePreference
import persistence.PersistentLoader
import app.symelor.Base64Codec
import app.symelor.NeloDbHelper
import java.util.UUID

class NeloDataContentProvider : ContentProvider() {

    /**
     * Set only in onCreate when a context exists. Each use dereferences it with !!, so a null
     * helper throws NullPointerException, which the outer catch of the calling method logs.
     */
    var dbHelper: NeloDbHelper? = null

    /**
     * Starts true and is only ever set to false in the shown code. Once false, bulkInsert, delete
     * and update return 0, insert returns the given uri, and query returns null.
     */
    var dbWritable: Boolean = true

    /**
     * Empty until onCreate adds the paths, so any URI seen before that, or any unknown path,
     * matches as NO_MATCH (-1).
     */
    var uriMatcher: UriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    /**
     * Assigned at the end of onCreate. If onCreate failed earlier, reading it throws
     * UninitializedPropertyAccessException, which query's catch turns into a null result.
     */
    lateinit var persistentCacheSize: LogsCacheSizePreference

    companion object {
        const val EVENTS = 1
        const val EVENTS_CACHE_SIZE = 2
        const val INSTALL_ID = 3
        const val PROJECT_VERSION = 4
        const val SUSPICIOUS_ANR = 5
    }

    /**
     * Runs before onCreate, so the logger is ready for any error logged there. A null context
     * fails here through the !!.
     */
    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        super.attachInfo(context, info)
        AppLogger.instance.init(context!!)
    }

    /**
     * Calls insert once per value inside one transaction, so the rows commit together or roll back
     * together. The return value is values.size once the loop starts, regardless of how many
     * insert calls actually stored a row. For example, three values give three insert calls and a
     * result of 3.
     */
    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        if (!dbWritable) {
            getLogger().log("bulkInsert: The current DB is not writable! ")
            return 0
        }

        var db: SQLiteDatabase? = null
        var updateNum = 0
        try {
            try {
                db = dbHelper!!.writableDatabase
            } catch (sqLiteException: SQLiteException) {
                // Catch the exception thrown when the System's DB is not writable.
                dbWritable = false
                getLogger().log("db for bulk insert turn not writable", sqLiteException)
                return 0
            }
            // Each nested insert fetches writableDatabase on its own. The finally block commits
            // only if setTransactionSuccessful was reached and skips endTransaction when db was
            // never obtained.
            db.beginTransaction()
            updateNum = values.size
            for (i in 0 until updateNum) {
                insert(uri, values[i])
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            getLogger().log("db bulk insert error", e)
        } finally {
            db?.endTransaction()
        }
        return updateNum
    }

    /**
     * Only the EVENTS path deletes anything. Any other URI returns 0, and a null selection passed
     * to SQLiteDatabase.delete removes every row.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        if (!dbWritable) {
            getLogger().log("delete: The current DB is not writable! ")
            return 0
        }

        var deletedRows = 0
        try {
            when (uriMatcher.match(uri)) {
                EVENTS -> {
                    val db: SQLiteDatabase
                    try {
                        db = dbHelper!!.writableDatabase
                        deletedRows = db.delete("events", selection, selectionArgs)
                    } catch (sqLiteException: SQLiteException) {
                        // Catch the exception thrown when the System's DB is not writable.
                        dbWritable = false
                        getLogger().log("db for delete turn not writable", sqLiteException)
                        return 0
                    }
                }
            }
        } catch (throwable: Throwable) {
            getLogger().log("db delete error", throwable)
        }
        return deletedRows
    }

    /**
     * No MIME type is reported for any URI.
     */
    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * For a stored event, returns the uri with the new row id appended, e.g. .../events plus row
     * 42 gives .../events/42. Every other outcome returns the input uri unchanged.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        if (!dbWritable) {
            getLogger().log("insert: The current DB is not writable! ")
            return uri
        }

        // Empty values are rejected before matching, so configuration URIs need non-empty values
        // too.
        if (null == values || 0 == values.size()) {
            getLogger().log("insert: ContentValues error!")
            return uri
        }

        try {
            val matchCode = uriMatcher.match(uri)
            when (matchCode) {
                EVENTS -> {
                    val db: SQLiteDatabase
                    try {
                        db = dbHelper!!.writableDatabase
                    } catch (sqLiteException: SQLiteException) {
                        // Catch the exception thrown when the System's DB is not writable.
                        dbWritable = false
                        getLogger().log("db for insert turn not writable", sqLiteException)
                        return uri
                    }
                    // All five keys must be present. Otherwise nothing is written and only a log
                    // line records it.
                    if (values.containsKey("data")
                        && values.containsKey("upload_mark")
                        && values.containsKey("created_at")
                        && values.containsKey("url")
                        && values.containsKey("log_type")
                    ) {
                        val rowID = db.insert("events", "_id", values)
                        return ContentUris.withAppendedId(uri, rowID)
                    } else {
                        getLogger().log("insert: ContentValues missing necessary key! ")
                    }
                }
                // Configuration writes bypass the database. A NO_MATCH code falls through and
                // returns the original uri.
                EVENTS_CACHE_SIZE, INSTALL_ID, SUSPICIOUS_ANR, PROJECT_VERSION -> applyConfigUpdate(
                    matchCode,
                    uri,
                    values
                )
            } // end of when( matchCode )
        } catch (throwable: Throwable) {
            getLogger().log("db insert error", throwable)
        }
        return uri
    }

    /**
     * Each case locks on its boxed match code. Small Int constants box to the same cached Integer
     * instance, so writes and the matching reads in queryConfig for one key are serialized.
     */
    @Throws(UnexpectedSecurityException::class)
    fun applyConfigUpdate(matchCase: Int, uri: Uri, values: ContentValues) {
        when (matchCase) {
            EVENTS_CACHE_SIZE -> synchronized(EVENTS_CACHE_SIZE as Any) {
                    persistentCacheSize.setValue(values.getAsLong("events_cache_size"))
                }

            INSTALL_ID -> synchronized(INSTALL_ID as Any) {
                    val value = values.getAsString("install_id")
                    Base64Codec.encodeToFile(value, getInstallIdFile(context!!))
                }

            PROJECT_VERSION -> synchronized(PROJECT_VERSION as Any) {
                    val value = values.getAsString("project_version")
                    val projectToken = values.getAsString("project_token")
                    // The version file is chosen by the encoded project token, so each token keeps
                    // its own version. queryConfig reads it back using selection as the token.
                    Base64Codec.encodeToFile(
                        value,
                        getVersionFile(context!!, Base64Codec.encodeText(projectToken))
                    )
                }

            SUSPICIOUS_ANR -> synchronized(SUSPICIOUS_ANR as Any) {
                    val suspiciousAnrString = values.getAsString("suspicious_anr")
                    // commit() writes the preference synchronously before the call returns.
                    context!!.getSharedPreferences(
                        "Nelo_prefs",
                        Context.MODE_PRIVATE
                    ).edit().putString("suspicious_anr", suspiciousAnrString).commit()
                }
        }
    }

    /**
     * Always returns true, even if setup throws. In that case the provider stays registered but
     * dbHelper or persistentCacheSize may be unset, and later calls fail inside their catch
     * blocks.
     */
    override fun onCreate(): Boolean {
        try {
            context?.let {
                val authority: String
                authority = try {
                    it.applicationContext.packageName
                } catch (e: UnsupportedOperationException) {
                    // Fallback authority when the application context is unavailable.
                    "com.naver.nelo.sdk.android.test"
                }
                val providerName = "$authority.NeloDataContentProvider"
                uriMatcher.addURI(providerName, "events", EVENTS)
                uriMatcher.addURI(providerName, "events_cache_size", EVENTS_CACHE_SIZE)
                uriMatcher.addURI(providerName, "project_version", PROJECT_VERSION)
                uriMatcher.addURI(providerName, "install_id", INSTALL_ID)
                uriMatcher.addURI(providerName, "suspicious_anr", SUSPICIOUS_ANR)
                dbHelper = NeloDbHelper(it)
            }
            context?.let {
                PersistentLoader.init(it)
            }
            // The cast throws ClassCastException if the stored object has another type. The outer
            // catch logs it and leaves the field uninitialized.
            persistentCacheSize =
                PersistentLoader.getPersistentValue("logs_cache_size") as LogsCacheSizePreference
        } catch (e: Throwable) {
            getLogger().logError("NeloDataContentProvider, onCreate error", e)
        }
        return true
    }

    /**
     * Event reads also open the writable database, so a failure here disables all later database
     * access as well.
     */
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        if (!dbWritable) {
            getLogger().log("query: The current DB is not available! ")
            return null
        }

        try {
            val matchCase = uriMatcher.match(uri)
            if (matchCase == EVENTS) {
                val db: SQLiteDatabase
                try {
                    db = dbHelper!!.writableDatabase
                    return db.query(
                        "events",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                    )
                } catch (sqLiteException: SQLiteException) {
                    // Catch the exception thrown when the System's DB is not writable.
                    dbWritable = false
                    getLogger().log("db for query turn not writable", sqLiteException)
                    return null
                }
            } else {
                // Every non-EVENTS code, including NO_MATCH, is answered by queryConfig rather
                // than the database.
                return queryConfig(matchCase, selection)
            }
        } catch (e: Exception) {
            getLogger().log("db query error", e)
        }
        return null
    }

    @Throws(UnexpectedSecurityException::class)
    fun queryConfig(matchCase: Int, selection: String?): Cursor {
        var value: Any? = null
        var columnName: String? = null

        when (matchCase) {

            EVENTS_CACHE_SIZE -> synchronized(EVENTS_CACHE_SIZE as Any) {
                    value = persistentCacheSize.valueOrDefault
                    columnName = "events_cache_size"
                }
            INSTALL_ID -> synchronized(INSTALL_ID as Any) {
                    // The first install id query creates the id. It enables the crash handler,
                    // stores a random UUID string, and calls clearOldLocalData. Later queries read
                    // the stored file instead.
                    value = if (getInstallIdFile(context!!).exists()) {
                        // if install id exist, just return it as cursor
                        Base64Codec.decodeFromFile(
                            getInstallIdFile(context!!),
                            "-"
                        )
                    } else {
                        // if install id not exist, generate then save it as cursor and local file
                        AppLogger.instance.setCrashHandlerEnabled(true)
                        val installId = NeloTextUtil.toStringOrDefault(
                            UUID.randomUUID(),
                            "-"
                        )
                        // An empty id is still returned but not written to file, so the next query
                        // generates a new one.
                        if (!TextUtils.isEmpty(installId)) {
                            Base64Codec.encodeToFile(installId, getInstallIdFile(context!!))
                        }
                        clearOldLocalData(context!!)
                        installId
                    }
                    columnName = "install_id"
                }
            PROJECT_VERSION -> synchronized(PROJECT_VERSION as Any) {
                    // The selection argument carries the project token. A null selection throws
                    // here, and query returns null.
                    value = Base64Codec.decodeFromFile(
                        getVersionFile(context!!, Base64Codec.encodeText(selection!!)),
                        "NoSavedVersion"
                    )
                    columnName = "project_version"
                }
            SUSPICIOUS_ANR -> synchronized(SUSPICIOUS_ANR as Any) {
                    // A null context or a missing preference yields a null value in the row.
                    value = context?.getSharedPreferences(
                        "Nelo_prefs", Context.MODE_PRIVATE
                    )?.getString("suspicious_anr", null)
                    columnName = "suspicious_anr"
                }
        }
        // For INSTALL_ID, for example, the cursor has the single column "install_id" and one row
        // holding the id string.
        val matrixCursor = MatrixCursor(Array<String?>(1) { columnName })
        matrixCursor.addRow(arrayOf<Any?>(value))
        return matrixCursor
    }

    /**
     * The uri is not matched, so every update targets the events table whatever path is given. The
     * result is the number of affected rows, or 0 on any error.
     */
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        if (!dbWritable) {
            getLogger().log("update: The current DB is not writable! ")
            return 0
        }

        try {
            val db: SQLiteDatabase
            try {
                db = dbHelper!!.writableDatabase
            } catch (sqLiteException: SQLiteException) {
                // Catch the exception thrown when the System's DB is not writable.
                dbWritable = false
                getLogger().log("db for update turn not writable", sqLiteException)
                return 0
            }
            return db.update("events", values, selection, selectionArgs)
        } catch (e: Exception) {
            getLogger().log("db update error", e)
            return 0
        }

    }
}
