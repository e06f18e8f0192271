/*
 * Carries every input needed to build one log record. When run, it builds the record with
 * core.LogFactory and passes it to LogFlusher.saveLog. payloadSize gives a rough size that
 * TrackEventQueue adds on enqueue and subtracts on removal against its byte budget.
 */
package app.symelor

import app.flush.LogFlusher
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.log.FileAttribute
import com.naver.nelo.sdk.android.log.LogType
import device.getLogger
import core.LogFactory as LogFactory2

class NeloLogTask(
    private val reportServer: String,
    private val logType: LogType,
    private val copyAttrsAdd: Map<String, Any?>,
    private val copyAttrsRemove: Set<String>,
    private val timestamp: Long?,
    private val localAttributes: Map<String, Any>,
    private val level: LogLevel,
    private val msg: String,
    private val throwable: Throwable? = null,
    private val fileAttr: FileAttribute? = null,
    private val isWithLogcat: Boolean = false,
) : Runnable {

    /**
     * Counts characters, not bytes, of each key, each value's string form and the message;
     * throwable and fileAttr are not counted. Example: copyAttrsAdd {"a" to 12}, no local
     * attributes and msg "hi" give 1+2+2 = 5.
     */
    fun payloadSize(): Long {
        var size: Long = 0
        for ((key, value) in copyAttrsAdd) {
            // A null value counts as 4, the length of "null".
            size += key.length + value.toString().length
        }
        for ((key, value) in localAttributes) {
            size += key.length + value.toString().length
        }
        size += msg.length
        return size
    }

    override fun run() {
        try {
            val log =
                LogFactory2.create(
                    reportServer,
                    logType,
                    copyAttrsAdd,
                    copyAttrsRemove,
                    timestamp,
                    localAttributes,
                    level,
                    msg,
                    throwable,
                    fileAttr,
                    isWithLogcat,
                )

            LogFlusher.saveLog(log)
        } catch (th: Throwable) {
            getLogger().log("NeloLogAsyncRunnable, handleLog error", th)
        }
    }
}
