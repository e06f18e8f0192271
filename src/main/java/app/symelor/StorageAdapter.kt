/*
 * Persists SDK log events and a few settings through a content provider under the app's package.
 * The events table stores each log as an encoded JSON string followed by that string's hash. The
 * singleton builds its provider URIs once in initialize, which runs on first access and needs
 * AppLogger.appContext to be ready; every other method relies on those lateinit fields. Inserts
 * first compare the database file size plus the incoming log sizes with resolveCacheSizeLimit and
 * evict the oldest rows in adaptive batches. Reads return the oldest rows as one JSON array plus
 * the last id read, which matches the `_id <= ?` deletion in deleteEventsBeforeId.
 */
package app.symelor

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.anr.SuspiciousAnr
import com.naver.nelo.sdk.android.log.Log
import reporting.SdkConfig
import device.AppInfoUtils
import device.NeloTextUtil as ObjectCodec
import device.formatJson
import device.getLogger
import core.LogFactory
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * The singleton holds a Context for the life of the process, which is what this lint suppression
 * covers.
 */
@SuppressLint("StaticFieldLeak")
object StorageAdapter {
    val instance: StorageAdapter get() = this

    /**
     * Bounds and ratios for the eviction batch in insertLog and insertLogs: the batch doubles from
     * 1 up to 32 rows while rounds free under 1/20 of the deficit, and halves when a round frees
     * over 1/4 of it.
     */
    private const val MIN_CLEANUP_BATCH = 1
    private const val MAX_CLEANUP_BATCH = 32
    private const val GROW_THRESHOLD = 20
    private const val SHRINK_THRESHOLD = 4
    private const val SCALE_FACTOR = 2

    /**
     * Guards against rebuilding the URIs. It stays false if initialization throws, so a later
     * initialize call can try again.
     */
    private var initialized = false
    private lateinit var mContext: Context
    lateinit var contentResolver: ContentResolver
    private lateinit var mDatabaseFile: File
    private lateinit var mEventsUri: Uri
    private lateinit var mCacheSizeUri: Uri
    private lateinit var mInstallIdUri: Uri
    private lateinit var mProjectVersionUri: Uri
    private lateinit var mSuspiciousAnrUri: Uri

    /**
     * A value of -1 means no limit is cached yet; resolveCacheSizeLimit fills it only in non-main
     * processes.
     */
    var cacheSizeLimit = -1L

    /**
     * Runs when the object is first touched, so AppLogger.appContext must already be set by then
     * or the lateinit fields stay unset.
     */
    init {
        initialize()
    }

    /**
     * Synchronized so that two first accesses cannot both pass the initialized check and write the
     * fields at once.
     */
    @Synchronized
    fun initialize() {
        try {
            if (initialized) {
                getLogger().warn("StorageAdapter already initialized")
                return
            }
            mContext = AppLogger.appContext
            // The application context is used only for the package name, which prefixes every
            // provider authority built below.
            val applicationContext = mContext.applicationContext
            val packageName = applicationContext.packageName
            contentResolver = mContext.contentResolver
            mDatabaseFile = mContext.getDatabasePath("nelologdata")
            mEventsUri = Uri.parse("content://" + packageName + ".NeloDataContentProvider/events")
            mCacheSizeUri = Uri.parse("content://" + packageName + ".NeloDataContentProvider/events_cache_size")
            mInstallIdUri = Uri.parse("content://" + packageName + ".NeloDataContentProvider/install_id")
            mProjectVersionUri = Uri.parse("content://" + packageName + ".NeloDataContentProvider/project_version")
            mSuspiciousAnrUri = Uri.parse("content://" + packageName + ".NeloDataContentProvider/suspicious_anr")
            initialized = true
        } catch (e: Exception) {
            getLogger().warn("StorageAdapter init error", e)
        }
    }

    /**
     * Returns the value in column 0 of the last row read, or an empty string when the provider has
     * no row, returns no cursor or throws.
     */
    fun getInstallId(): String {
        var installId = ""
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(mInstallIdUri, null, null, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    installId = cursor.getString(0)
                }
            }
        } catch (e: Exception) {
            getLogger().warn("getInstallId error", e)
        } finally {
            cursor?.close()
        }
        return installId
    }

    @Suppress("UNCHECKED_CAST")
    fun loadSuspiciousAnrs(): MutableMap<String, SuspiciousAnr?>? {
        var loadMap: MutableMap<String, SuspiciousAnr?>? = null
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(mSuspiciousAnrUri, null, null, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    loadMap = ObjectCodec.base64ToObject(cursor.getString(0)) as MutableMap<String, SuspiciousAnr?>?
                }
            }
        } catch (e: Exception) {
            getLogger().warn("loadSuspiciousAnr error", e)
        } finally {
            cursor?.close()
        }
        return loadMap
    }

    /**
     * Returns -1 when no stored size can be read, which resolveCacheSizeLimit treats as unknown.
     */
    fun getCacheSize(): Long {
        var cacheSize: Long = -1
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(mCacheSizeUri, null, null, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    cacheSize = cursor.getLong(0)
                }
            }
        } catch (e: Exception) {
            getLogger().warn("getCacheSize error", e)
        } finally {
            cursor?.close()
        }
        return cacheSize
    }

    @Synchronized
    fun insertLog(log: Log): Int {
        val newData = log.jsonObject
        val projectUrl = log.projectUrl
        var remainingCount = -1
        var cursor: Cursor? = null
        try {
            // A positive value is the number of bytes over the limit, so the loop keeps deleting
            // the oldest rows until the new log fits.
            var needToRelease = calculateSpaceNeeded(log)
            var size = 1
            while (needToRelease > 0) {
                getLogger().warn("Not enough space will delete some old events to free $needToRelease bytes")
                remainingCount = deleteEventsByNum(size)
                getLogger().debug("cleanupEvents result: $remainingCount")
                // Stops rather than looping forever when no rows can be removed but the file is
                // still too large.
                if (remainingCount <= 0) {
                    getLogger().warn("Delete old events failed")
                    return -2
                }
                val still = calculateSpaceNeeded(log)
                // Grow the batch when a round freed little space, shrink it when a round freed a lot
                if (size < MAX_CLEANUP_BATCH && still > 0 && (needToRelease - still) * GROW_THRESHOLD < needToRelease) {
                    size *= SCALE_FACTOR
                } else if (size > MIN_CLEANUP_BATCH && still > 0 && (needToRelease - still) * SHRINK_THRESHOLD > needToRelease) {
                    size /= SCALE_FACTOR
                }
                needToRelease = still
            }
            val values = ContentValues()
            val jsonString = newData.toString()
            if (getLogger().isDebugEnabled()) {
                getLogger().debug(
                    "addJSON: Log(projectUrl='${log.projectUrl}', logType=${log.logType}, time=${log.time}" +
                            ", attributes=${jsonString.formatJson()})"
                )
            }
            // The stored row carries the hash of its JSON so that corrupted rows can be skipped on read
            val hashedString = StringBuilder(jsonString).append("\t").append(jsonString.hashCode()).toString()
            // The row is stored as base64 of "json<TAB>hash", and getEventData splits it on the
            // first tab.
            values.put("data", Base64Codec.encodeText(hashedString))
            // New rows start with upload_mark 0.
            values.put("upload_mark", 0)
            values.put("created_at", log.time)
            values.put("url", projectUrl)
            values.put("log_type", log.logType.value)
            contentResolver.insert(mEventsUri, values)
            val columns = arrayOf("_id")
            // Counts every row in the table, not only rows for this log's URL, to produce the
            // returned total.
            cursor = contentResolver.query(mEventsUri, columns, null, null, null)
            if (cursor != null) {
                remainingCount = cursor.count
            }
        } catch (e: Throwable) {
            getLogger().warn("addJSON error", e)
        } finally {
            cursor?.close()
        }
        return remainingCount
    }

    @Synchronized
    fun insertLogs(logs: List<Log>): Int {
        val newLogs: Array<ContentValues>
        var remainingCount = -1
        var cursor: Cursor? = null
        try {
            var needToRelease = calculateSpaceNeededForLogs(logs)
            var size = 1
            while (needToRelease > 0) {
                getLogger().warn("Not enough space will delete some old events to free $needToRelease bytes")
                remainingCount = deleteEventsByNum(size)
                getLogger().debug("cleanupEvents result: $remainingCount")
                if (remainingCount <= 0) {
                    getLogger().warn("Delete old events failed")
                    return -2
                }
                val still = calculateSpaceNeededForLogs(logs)
                if (size < MAX_CLEANUP_BATCH && still > 0 && (needToRelease - still) * GROW_THRESHOLD < needToRelease) {
                    size *= SCALE_FACTOR
                } else if (size > MIN_CLEANUP_BATCH && still > 0 && (needToRelease - still) * SHRINK_THRESHOLD > needToRelease) {
                    size /= SCALE_FACTOR
                }
                needToRelease = still
            }
            newLogs = Array(logs.size) { ContentValues() }
            var i = 0
            for (log in logs) {
                val newData = log.jsonObject
                val values = ContentValues()
                val jsonString = newData.toString()
                getLogger().debug(
                    "addJSONList: Log(projectUrl='${log.projectUrl}', " +
                            "logType=${log.logType}, time=${log.time}" +
                            ", attributes=${jsonString.formatJson()})"
                )
                val hashString = StringBuilder(jsonString).append("\t").append(jsonString.hashCode()).toString()
                values.put("data", Base64Codec.encodeText(hashString))
                values.put("upload_mark", 0)
                values.put("created_at", log.time)
                values.put("url", log.projectUrl)
                values.put("log_type", log.logType.value)
                newLogs[i] = values
                i++
            }
            contentResolver.bulkInsert(mEventsUri, newLogs)
            val columns = arrayOf("_id")
            cursor = contentResolver.query(mEventsUri, columns, null, null, null)
            if (cursor != null) {
                remainingCount = cursor.count
            }
        } catch (e: Exception) {
            getLogger().warn("addJSONList error", e)
        } finally {
            try {
                cursor?.close()
            } catch (e: Exception) {
                getLogger().warn("addJSONList close error", e)
            }
        }
        return remainingCount
    }

    /**
     * Returns the bytes to free: file length plus the log's approximate size minus the limit. For
     * example, 10,000,300 + 500 − 10,000,000 = 800. It returns 0 when the database file does not
     * exist yet, so the first insert never evicts.
     */
    @SuppressLint("UsableSpace")
    fun calculateSpaceNeeded(log: Log = LogFactory.get()): Long {
        if (mDatabaseFile.exists()) {
            return mDatabaseFile.length() + log.lengthApproximate - resolveCacheSizeLimit()
        }
        return 0L
    }

    @SuppressLint("UsableSpace")
    fun calculateSpaceNeededForLogs(list: List<Log>): Long {
        if (mDatabaseFile.exists()) {
            return mDatabaseFile.length() + list.sumOf { it.lengthApproximate } - resolveCacheSizeLimit()
        }
        return 0L
    }

    @Synchronized
    fun deleteEventsBeforeId(lastId: String?, logUrl: String? = null, logType: Int? = null): Int {
        var remainingCount = -1
        var cursor: Cursor? = null
        try {
            val cols = arrayOf("_id")
            if (logUrl == null) {
                val where = "_id <= ?"
                val args: Array<String?> = arrayOf(lastId)
                contentResolver.delete(mEventsUri, where, args)
                cursor = contentResolver.query(mEventsUri, cols, null, null, null)
            } else {
                var where = "_id <= ? and url = ?"
                var args: Array<String?> = arrayOf(lastId, logUrl)
                var queryWhere = "url = ?"
                var queryArgs: Array<String?> = arrayOf(logUrl)
                if (logType != null) {
                    where = "_id <= ? and url = ? and log_type = ?"
                    args = arrayOf(lastId, logUrl, logType.toString())
                    queryWhere = "url = ? and log_type = ?"
                    queryArgs = arrayOf(logUrl, logType.toString())
                }
                contentResolver.delete(mEventsUri, where, args)
                cursor = contentResolver.query(mEventsUri, cols, queryWhere, queryArgs, null)
            }
            if (cursor != null) {
                remainingCount = cursor.count
            }
        } catch (e: Exception) {
            getLogger().warn("cleanupEventsBeforeId error", e)
        } finally {
            try {
                cursor?.close()
            } catch (e: Exception) {
                getLogger().warn("cleanupEventsBeforeId close error", e)
            }
        }
        return remainingCount
    }

    @Synchronized
    fun deleteEventsBeforeTime(logType: Int, createTime: Long) {
        try {
            val where = "log_type = ? and created_at <= ?"
            val args: Array<String?> = arrayOf(logType.toString(), createTime.toString())
            contentResolver.delete(mEventsUri, where, args)
        } catch (e: Exception) {
            getLogger().warn("cleanupEventsBeforeTime error, logType = $logType, createTime = $createTime", e)
        }
    }

    /**
     * Deletes up to num of the lowest _id rows and returns the delete count. It returns 0 when the
     * query gives no cursor and -1 on error. Callers in this object treat any value of 0 or less
     * as a failed eviction.
     */
    fun deleteEventsByNum(num: Int): Int {
        synchronized(this) {
            var count = -1
            var cursor: Cursor? = null
            try {
                val cols = arrayOf("_id")
                val where = null
                val args: Array<String?>? = null
                // The LIMIT rides in the sort order argument, so the query returns at most num
                // ids, oldest first.
                val orderBy = "_id ASC LIMIT $num"
                cursor = contentResolver.query(mEventsUri, cols, where, args, orderBy)
                if (cursor == null) {
                    getLogger().warn("No event to release")
                    return 0
                }
                val ids = ArrayList<String>(num)
                val placeholders = StringBuilder(num * 2)
                while (cursor.moveToNext()) {
                    ids.add(cursor.getInt(cursor.getColumnIndexOrThrow("_id")).toString())
                    placeholders.append("?")
                    // Adds a comma after every placeholder except the last, giving "?,?,?" for
                    // three ids to match selectionArgs one for one.
                    if (!cursor.isLast) {
                        placeholders.append(",")
                    }
                }
                val selection = "_id IN ($placeholders)"
                val selectionArgs = ids.toTypedArray()
                count = contentResolver.delete(mEventsUri, selection, selectionArgs)
            } catch (e: Exception) {
                getLogger().warn("cleanupEventsByNum error", e)
            } finally {
                cursor?.close()
            }
            return count
        }
    }

    /**
     * Stores the limit that non-main processes read back in resolveCacheSizeLimit through
     * getCacheSize.
     */
    fun commitCacheSize(size: Long) {
        try {
            val values = ContentValues()
            values.put("events_cache_size", size)
            contentResolver.insert(mCacheSizeUri, values)
        } catch (e: Exception) {
            getLogger().warn("commitCacheSize error", e)
        }
    }

    fun commitInstallId(installId: String) {
        try {
            val values = ContentValues()
            values.put("install_id", installId)
            contentResolver.insert(mInstallIdUri, values)
        } catch (e: Exception) {
            getLogger().warn("commitInstallId error", e)
        }
    }

    /**
     * Stores the version together with its token; getProjectVersion later looks it up by passing
     * the token as the selection.
     */
    fun commitProjectVersion(version: String, projectToken: String) {
        try {
            val values = ContentValues()
            values.put("project_version", version)
            values.put("project_token", projectToken)
            contentResolver.insert(mProjectVersionUri, values)
        } catch (e: Exception) {
            getLogger().warn("commitProjectVersion error", e)
        }
    }

    /**
     * Read-modify-write of the stored map: it loads the whole map, replaces the entry for this
     * process and writes the whole map back. A null process name becomes the key "null".
     */
    fun commitSuspiciousAnr(
        suspiciousAnr: SuspiciousAnr?,
        process: String? = AppInfoUtils.getCurrentProcessName(mContext)
    ) {
        try {
            val saveMap = loadSuspiciousAnrs() ?: HashMap()
            saveMap[process.toString()] = suspiciousAnr
            val values = ContentValues()
            values.put("suspicious_anr", ObjectCodec.objectToBase64(saveMap))
            contentResolver.insert(mSuspiciousAnrUri, values)
        } catch (e: Exception) {
            getLogger().warn("commitSuspiciousAnr error", e)
        }
    }

    @Synchronized
    fun deleteAllEvents() {
        try {
            contentResolver.delete(mEventsUri, null, null)
        } catch (e: Exception) {
            getLogger().warn("deleteAllEvents error", e)
        }
    }

    /**
     * Returns the id of the last row read and a JSON array of the stored events,
     * or null when nothing could be read.
     */
    @Synchronized
    fun getEventData(limit: Int, logUrl: String? = null, logType: Int? = null, maxBytes: Long = 524288L): Array<String>? {
        // id stays null unless the last row or the byte cutoff is reached, and a null id makes the
        // method return null.
        var cursor: Cursor? = null
        var id: String? = null
        var dataString: String? = null

        // A null projection fetches all columns, so both _id and data are available.
        val cols = null
        val sortOrder = "_id ASC LIMIT $limit"
        try {
            cursor = if (logUrl != null) {
                var where = "url=?"
                var args: Array<String?> = arrayOf(logUrl)
                if (logType != null) {
                    where = "url=? and log_type=?"
                    args = arrayOf(logUrl, logType.toString())
                }
                contentResolver.query(mEventsUri, cols, where, args, sortOrder)
            } else {
                contentResolver.query(mEventsUri, cols, null, null, sortOrder)
            }
            if (cursor != null) {
                val data = StringBuilder()
                var tmp: String
                var done = false
                data.append("[")
                // Each row ends in "," or, when it is the last row or crosses the byte cap, in
                // "]", so the text forms a closed JSON array such as [{...},{...}].
                while (cursor.moveToNext() && !done) {
                    if (cursor.isLast) {
                        tmp = "]"
                        id = cursor.getString(cursor.getColumnIndexOrThrow("_id"))
                    } else {
                        tmp = ","
                    }
                    try {
                        val temp: String = cursor.getString(cursor.getColumnIndexOrThrow("data"))
                        var row = Base64Codec.decodeToText(temp)
                        if (!TextUtils.isEmpty(row)) {
                            val iii = row.indexOf("\t")
                            if (iii > -1) {
                                // Skip rows whose stored hash does not match their content
                                val temp2 = row.substring(iii).replaceFirst("\t".toRegex(), "")
                                row = row.substring(0, iii)
                                if (TextUtils.isEmpty(row) || TextUtils.isEmpty(temp2) || temp2 != row.hashCode().toString()) {
                                    continue
                                }
                            }
                            // The check compares character count with maxBytes. The row that
                            // crosses the cap is still appended and closes the array, and its _id
                            // becomes the returned id.
                            if (data.length + row.length > maxBytes) {
                                done = true
                                tmp = "]"
                                id = cursor.getString(cursor.getColumnIndexOrThrow("_id"))
                            }
                            // Drops the row's final character, the closing brace of a JSON object,
                            // so that a sendTime field can be added: {"a":1} becomes
                            // {"a":1,"sendTime":<now>}.
                            data.append(row, 0, row.length - 1).append(",\"sendTime\":")
                                .append(System.currentTimeMillis())
                                .append("}").append(tmp)
                        }
                    } catch (e: Exception) {
                        getLogger().warn("generateDataString error", e)
                    }
                }
                dataString = data.toString()
            }
        } catch (e: Exception) {
            getLogger().debug("Could not pull records for Nelo Data out of database. Waiting to send.", e)
            // Any failure in the query discards partial output, so the caller gets null instead of
            // a half-built array.
            id = null
            dataString = null
        } finally {
            cursor?.close()
        }
        return if (id != null) arrayOf(id, dataString!!) else null
    }

    @Synchronized
    fun getEventCount(logUrl: String? = null, logType: Int? = null): Int {
        var cursor: Cursor? = null
        try {
            val cols = arrayOf("_id")
            val where: String?
            val args: Array<String?>
            if (logUrl == null) {
                cursor = contentResolver.query(mEventsUri, cols, null, null, null)
                return cursor!!.count
            } else {
                where = "url=?"
                args = arrayOf(logUrl)
                cursor = if (logType != null) {
                    contentResolver.query(mEventsUri, cols, "$where and log_type=?", arrayOf(logUrl, logType.toString()), null)
                } else {
                    contentResolver.query(mEventsUri, cols, where, args, null)
                }
                return cursor!!.count
            }
        } catch (e: Exception) {
            getLogger().warn("getCount error", e)
            return -1
        } finally {
            cursor?.close()
        }
    }

    /**
     * Order of preference: a cached value, then the main process's configured maxEventBytes (read
     * fresh each call), then the provider-stored size (cached once found), then a fixed default.
     */
    fun resolveCacheSizeLimit(): Long {
        return if (cacheSizeLimit != -1L) {
            cacheSizeLimit
        } else if (AppInfoUtils.isMainProcess(mContext)) {
            SdkConfig.maxEventBytes
        } else {
            val size = getCacheSize()
            if (size != -1L) {
                cacheSizeLimit = size
                size
            } else 16777216L
        }
    }

    /**
     * The token is passed as the raw selection string, so the provider decides how it selects the
     * row. Returns "NoSavedVersion" when no row is read.
     */
    fun getProjectVersion(projectToken: String): String {
        var version = "NoSavedVersion"
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(mProjectVersionUri, null, projectToken, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    version = cursor.getString(0)
                }
            }
        } catch (e: Exception) {
            getLogger().warn("getProjectVersion error", e)
        } finally {
            cursor?.close()
        }
        return version
    }

    @Synchronized
    fun getUrls(logType: Int? = null): List<String> {
        val urls = ArrayList<String>()
        var cursor: Cursor? = null
        try {
            val cols = arrayOf("distinct url")
            // The GROUP BY is placed inside the selection text so that each URL appears once and
            // MIN(created_at) in the sort order can be evaluated per group.
            var where: String? = "url IS NOT NULL GROUP BY url"
            var args: Array<String?>? = null
            if (logType != null) {
                where = "log_type = ? and $where"
                args = arrayOf(logType.toString())
            }
            val sortOrder = "MIN(created_at) ASC"
            cursor = contentResolver.query(mEventsUri, cols, where, args, sortOrder)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    try {
                        val url: String = cursor.getString(cursor.getColumnIndexOrThrow("url"))
                        urls.add(url)
                    } catch (e: Exception) {
                        getLogger().warn("generateDataString error", e)
                    }
                }
            }
        } catch (e: Exception) {
            getLogger().warn("getURLs error", e)
        } finally {
            cursor?.close()
        }
        return urls
    }
}
