package core

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.log.FileAttribute
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.log.LogType
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds the log SDK's [Log] records: the logger's attributes (txtToken, projectVersion, custom ones, SessionID)
 * without the removed keys, then the call's own attributes, then the message, level and, with a throwable, its
 * class and stack trace. Null values are left out. The time is the given one, else now.
 */
object LogFactory {

    fun create(
        reportServer: String,
        logType: LogType,
        attributes: Map<String, Any?>,
        removeKeys: Set<String>,
        timestamp: Long?,
        localAttributes: Map<String, Any>,
        level: LogLevel,
        message: String,
        throwable: Throwable? = null,
        fileAttribute: FileAttribute? = null,
        isWithLogcat: Boolean = false,
    ): Log {
        val time = timestamp ?: System.currentTimeMillis()
        val fields = ConcurrentHashMap<String, Any>()
        for ((key, value) in attributes) if (value != null && key !in removeKeys) fields[key] = value
        fields.putAll(localAttributes)
        fields.putIfAbsent("logType", "nelo2-app")
        fields["logSource"] = "nelo2-android"
        fields["logLevel"] = level.name
        fields["body"] = message
        fields["logTime"] = time
        if (throwable != null) {
            fields["errorCode"] = throwable.javaClass.name
            fields["Exception"] = android.util.Log.getStackTraceString(throwable)
        }
        if (isWithLogcat) {
            runCatching {
                val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-t", "200"))
                try {
                    process.inputStream.bufferedReader().use { it.readText() }
                } finally {
                    process.destroy()
                }
            }
                .onSuccess { fields["logcat"] = it }
        }
        return Log(reportServer, logType, time, fields, fileAttribute)
    }

    /** An empty record (no server, no fields), for size estimates made before any log exists. */
    fun get(): Log = Log("", LogType.NORMAL, System.currentTimeMillis(), ConcurrentHashMap())
}
