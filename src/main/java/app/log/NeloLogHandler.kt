/*
 * Builds log records for one report server and stamps each with a snapshot of two attribute maps
 * and a set of removed keys. Ordinary and session logs are queued through TrackEventQueue as
 * NeloLogTask entries. Ordinary logs must first pass a level check, and both kinds get the current
 * session id. Crash, native crash and ANR logs are built by LogFactory from the same snapshot and
 * passed straight to LogFlusher.saveLog. Attribute writes and snapshots run under the handler's
 * own monitor, so each record sees one consistent attribute state.
 */
package app.log

import app.flush.LogFlusher
import app.symelor.NeloLogTask
import app.symelor.TrackEventQueue
import core.LogFactory
import session.SessionManager
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.SessionMode
import com.naver.nelo.sdk.android.log.FileAttribute
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.log.LogType
import crash.CrashReporter
import device.getLogger
import java.util.concurrent.ConcurrentHashMap

class NeloLogHandler(
    private val reportServer: String,
    private var logLevel: LogLevel = LogLevel.DEBUG,
    private val attributesPre: ConcurrentHashMap<String, Any?> = ConcurrentHashMap(),
    private val attributesToAdd: ConcurrentHashMap<String, Any?> = ConcurrentHashMap(),
    private val attributesToRemove: MutableSet<String>,
    val sessionMode: SessionMode = SessionMode.NONE,
    val crashFilter: CrashReporter? = null,
    private val logcatLogHandler: LogHandler? = null,
) : LogHandler {

    // The logger's calls for these, in method form.
    @JvmName("sessionModeValue") fun getSessionMode(): SessionMode = sessionMode
    @JvmName("crashFilterValue") fun getCrashFilter(): CrashReporter? = crashFilter
    @JvmName("attributeCountValue") fun getAttributeCount(): Int = attributeCount
    /**
     * Only builds the crash record. Unlike reportCrash, nothing reaches LogFlusher unless the
     * caller passes the result on.
     */
    fun createCrashLog(message: String, throwable: Throwable?): Log = buildCrashLog(message, throwable)

    fun reportError(message: String, throwable: Throwable?, localAttributes: Map<String, Any> = emptyMap()) {
        // buildCrashLog takes this lock again, and JVM monitors are reentrant, so the nested entry
        // does not block. Saving inside the lock means two reports never call saveLog at the same
        // time.
        synchronized(this) {
            val log = buildCrashLog(message, throwable, localAttributes)
            LogFlusher.saveLog(log)
        }
    }

    /**
     * Takes the same path as reportError, with no local attributes. Neither method catches, so a
     * failure while building or saving reaches the caller, whereas handleNativeCrash logs and
     * swallows it.
     */
    fun reportCrash(message: String, throwable: Throwable?) {
        synchronized(this) {
            val log = buildCrashLog(message, throwable)
            LogFlusher.saveLog(log)
        }
    }

    fun handleNativeCrash(message: String, fileAttribute: FileAttribute) {
        try {
            synchronized(this) {
                val log = buildNativeCrashLog(message, fileAttribute)
                LogFlusher.saveLog(log)
            }
        } catch (e: Throwable) {
            getLogger().logInternalError("handleNativeCrash, handleNativeCrash error", e)
        }
    }

    fun handleSessionLog(level: LogLevel, message: String, localAttributes: Map<String, Any>, timestamp: Long?) {
        try {
            synchronized(this) {
                val snapshot = snapshotAttributes()
                val mergedAttributes = snapshot.first
                val removeKeys = snapshot.second
                // The session id is written after the snapshot, so it replaces any attribute the
                // caller stored under SessionID.
                mergedAttributes["SessionID"] = SessionManager.getSessionValue("SessionID")
                TrackEventQueue.addTrackEventTask(
                    NeloLogTask(
                        reportServer, LogType.SESSION, mergedAttributes,
                        removeKeys, timestamp, localAttributes,
                        level, message
                    )
                )
            }
        } catch (e: Throwable) {
            getLogger().logInternalError("handleSessionLog, handleSessionLog error", e)
        }
    }

    override fun handleLog(
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any>,
        timestamp: Long?,
        isWithLogcat: Boolean,
    ) {
        var message = message
        try {
            // The logcat handler is called first, outside the lock and before the level check,
            // with isWithLogcat false. It is therefore asked even about records this handler then
            // drops.
            logcatLogHandler?.handleLog(level, message, throwable, localAttributes, timestamp, false)
            synchronized(this) {
                // A record passes only when its level value is at or above the configured level's
                // value. Lower records are noted through the internal logger and never queued.
                if (level.value >= logLevel.value) {
                    val msgLength = message.length
                    // A message over 512000 characters is cut to its first 512000. For example, a
                    // 600000-character message loses its last 88000 characters.
                    if (msgLength > 512000) {
                        getLogger().logInternalError(
                            "The msg is too long, maximum supported length 512000, msg Length: $msgLength"
                        )
                        message = message.substring(0, 512000)
                    }
                    val snapshot = snapshotAttributes()
                    val mergedAttributes = snapshot.first
                    val removeKeys = snapshot.second
                    mergedAttributes["SessionID"] = SessionManager.getSessionValue("SessionID")
                    // A throwable marks the record NON_FATAL, and without one it is NORMAL.
                    // Session records get SESSION through handleSessionLog instead.
                    val type = if (throwable != null) LogType.NON_FATAL else LogType.NORMAL
                    TrackEventQueue.addTrackEventTask(
                        NeloLogTask(
                            reportServer, type, mergedAttributes,
                            removeKeys, timestamp, localAttributes,
                            level, message, throwable, isWithLogcat = isWithLogcat
                        )
                    )
                } else {
                    getLogger().logInternalError("The log's level is lower than the logger setting, ignored")
                }
            }
        } catch (e: Throwable) {
            getLogger().logInternalError("handleLog, handleLog error", e)
        }
    }

    /**
     * Counts only attributesToAdd, so keys held only in attributesPre are not included.
     */
    val attributeCount: Int
        get() = attributesToAdd.size

    fun setLogLevel(newLogLevel: LogLevel?) {
        try {
            // A null level leaves the current level in place.
            if (newLogLevel != null) {
                this.logLevel = newLogLevel
            }
        } catch (e: Exception) {
            getLogger().logInternalError("setLogLevel, error", e)
        }
    }

    fun putAttribute(key: String, value: String?, needCheckReserved: Boolean) {
        try {
            synchronized(this) {
                // A null value is stored as the string null, so getAttribute later returns that
                // text rather than null.
                val attributeValue = value ?: "null"
                // With the check, the key always goes into attributesToAdd, and it updates
                // attributesPre only if it is already there. That keeps a key in attributesPre
                // current with its new value. Without the check, the key goes only into
                // attributesPre.
                if (needCheckReserved) {
                    if (attributesPre.containsKey(key)) {
                        attributesPre[key] = attributeValue
                    }
                    attributesToAdd[key] = attributeValue
                } else {
                    attributesPre[key] = attributeValue
                }
                // Storing a key again takes it out of the removal set, undoing an earlier
                // removeAttribute.
                attributesToRemove.remove(key)
            }
        } catch (e: Exception) {
            getLogger().logInternalError("addAttribute error", e)
        }
    }

    override fun setAttribute(key: String, value: String?) {
        putAttribute(key, value, true)
    }

    /**
     * Keys held only in attributesPre report false.
     */
    fun hasAttribute(key: String): Boolean = attributesToAdd.containsKey(key)

    /**
     * 스냅샷으로 속성 및 삭제 대상 속성을 반환 (동기화 내부에서만 호출)
     */
    private fun snapshotAttributes(): Pair<MutableMap<String, Any?>, Set<String>> {
        // attributesToAdd is copied first and attributesPre is laid over it, so a key in both is
        // sent with its attributesPre value. Because these are fresh copies, a queued task keeps
        // its values even when later put or remove calls change the maps.
        val mergedAttributes: MutableMap<String, Any?> = attributesToAdd.toMutableMap()
        mergedAttributes.putAll(attributesPre)
        val removeKeys = attributesToRemove.toMutableSet()
        return Pair(mergedAttributes, removeKeys)
    }

    fun buildCrashLog(
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any> = emptyMap(),
    ): Log = synchronized(this) {
        val snapshot = snapshotAttributes()
        val mergedAttributes = snapshot.first
        val removeKeys = snapshot.second
        // Crash records carry a null timestamp and level FATAL, and get no SessionID entry, unlike
        // ordinary and session logs.
        LogFactory.create(
            reportServer,
            LogType.CRASH,
            mergedAttributes,
            removeKeys,
            null,
            localAttributes,
            LogLevel.FATAL,
            message,
            throwable
        )
    }

    override fun getAttribute(key: String): String? {
        try {
            synchronized(this) {
                // Lookup order: the key logLevel returns the level's text, a removed key returns
                // null even if the session holds it, then attributesPre is checked, then
                // attributesToAdd, and only then the session value.
                when {
                    "logLevel" == key -> return logLevel.toString()
                    attributesToRemove.contains(key) -> return null
                    attributesPre.containsKey(key) -> return attributesPre[key].toString()
                    attributesToAdd.containsKey(key) -> return attributesToAdd[key].toString()
                }
            }
            return SessionManager.getSessionValue(key)
        } catch (e: Exception) {
            getLogger().logInternalError("removeAttribute error", e)
        }
        return null
    }
    
    fun buildAnrLog(
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        localAttributes: MutableMap<String, Any>,
        timestamp: Long?,
    ): Log = synchronized(this) {
        val snapshot = snapshotAttributes()
        val store = snapshot.first
        val remove = snapshot.second
        // Unlike crash records, ANR records keep the caller's level and timestamp.
        LogFactory.create(
            reportServer,
            LogType.ANR,
            store,
            remove,
            timestamp,
            localAttributes,
            level,
            message,
            throwable
        )
    }

    fun sendAnrLog(
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        localAttributes: MutableMap<String, Any>,
        timestamp: Long?,
    ) {
        // The lock is held only while the record is built; saving happens outside it.
        val log = buildAnrLog(level, message, throwable, localAttributes, timestamp)
        LogFlusher.saveLog(log)
    }
    
    fun buildNativeCrashLog(message: String, fileAttribute: FileAttribute): Log = synchronized(this) {
        val snapshot = snapshotAttributes()
        val mergedAttributes = snapshot.first
        val removeKeys = snapshot.second
        // Native crash records take no local attributes or throwable; the crash details travel in
        // fileAttribute.
        LogFactory.create(
            reportServer, LogType.NATIVE_CRASH, mergedAttributes,
            removeKeys, null, emptyMap(),
            LogLevel.FATAL, message, null, fileAttribute
        )
    }

    override fun removeAttribute(key: String) {
        try {
            synchronized(this) {
                // Clears the key from both maps and records it in attributesToRemove, which every
                // later snapshot passes on as removeKeys.
                attributesToAdd.remove(key)
                attributesPre.remove(key)
                attributesToRemove.add(key)
            }
        } catch (e: Exception) {
            getLogger().logInternalError("removeAttribute error", e)
        }
    }
}
