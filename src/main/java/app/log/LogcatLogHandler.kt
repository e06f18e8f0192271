package app.log

import android.util.Log
import app.logging.FilteredLogger
import app.logging.InternalLogger
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.LogLevel

class LogcatLogHandler(private val logTag: String? = null) : LogHandler {

    companion object {
        const val MAX_TAG_LENGTH = 23

        /** Lets the SDK's internal lines through to logcat at every level (debuggable apps). */
        fun enable() {
            device.logger.enabled = true
        }

        /**
         * This stays empty until initIgnoredPackages runs. Until then, findCallerFrame returns the
         * first frame, which lies inside this class.
         */
        var ignoredPackages: Array<String> = arrayOf()

        /** 호출자 프레임 탐색 시 건너뛸 내부 클래스 설정 */
        fun initIgnoredPackages() {
            // Matching uses contains on the class name, so nested and anonymous classes of these
            // types are skipped too.
            ignoredPackages =
                arrayOf(
                    InternalLogger::class.java.canonicalName as String,
                    FilteredLogger::class.java.canonicalName as String,
                    LogHandler::class.java.canonicalName as String,
                    LogcatLogHandler::class.java.canonicalName as String,
                    NeloLogHandler::class.java.canonicalName as String,
                    NoOpLogHandler::class.java.canonicalName as String
                )
        }
    }

    /**
     * 실제 호출 스택에서 호출자 프레임을 찾음
     */
    private fun findCallerFrame(stackTrace: Array<StackTraceElement>): StackTraceElement? {
        return stackTrace.firstOrNull { element ->
            ignoredPackages.none { element.className.contains(it) }
        }
    }

    /**
     * 호출자 프레임 정보를 반환
     */
    private fun getCallerFrame(): StackTraceElement? {
        // The stack is walked only in debuggable builds, so other builds log without a call site.
        return if (AppLogger.getInstance().isDebuggable) {
            // This trace starts inside getCallerFrame, so the logging classes' own frames must be
            // filtered out.
            val stackTrace = Throwable().stackTrace
            findCallerFrame(stackTrace)
        } else {
            null
        }
    }

    /**
     * 스택 프레임을 포맷팅
     */
    private fun formatFrame(traceElement: StackTraceElement?): String {
        return if (traceElement == null) {
            ""
        } else {
            "\t| at .${traceElement.methodName}(${traceElement.fileName}:${traceElement.lineNumber})"
        }
    }

    /**
     * 로그 태그 반환
     */
    private fun getLogTag(): String {
        var tag = logTag
        // A handler built without a tag logs under "[NeloLog]".
        if (tag == null) {
            tag = "[NeloLog]"
        }
        return tag
    }

    /**
     * 속성 설정 (NoOp)
     */
    override fun setAttribute(key: String, value: String?) {
        // No-op: LogcatLogHandler는 속성을 저장하지 않음
    }

    /**
     * 속성 제거 (NoOp)
     */
    override fun removeAttribute(key: String) {
        // No-op: LogcatLogHandler는 속성을 저장하지 않음
    }

    /**
     * 속성 조회 (항상 null 반환)
     */
    override fun getAttribute(key: String): String? {
        return null // LogcatLogHandler는 속성을 저장하지 않음
    }

    override fun handleLog(
        level: LogLevel, 
        message: String, 
        throwable: Throwable?, 
        localAttributes: Map<String, Any>, 
        timestamp: Long?, 
        isWithLogcat: Boolean
    ) {
        try {
            val frame = getCallerFrame()
            val tag = getLogTag()
            // android.util.Log priorities stop at ASSERT (7), so larger level values are clamped
            // to 7.
            val priority = if (level.value > 7) 7 else level.value

            // 4096자 미만의 메시지에만 호출 위치를 덧붙임
            if (message.length < LogLimits.MAX_LINE_LENGTH) {
                Log.println(priority, tag, "$message${formatFrame(frame)}")
            } else {
                Log.println(priority, tag, message)
            }

            // The stack trace is written as a separate entry with the same priority and tag.
            throwable?.let { error ->
                val stackTrace = Log.getStackTraceString(error)
                Log.println(priority, tag, stackTrace)
            }
        } catch (error: Throwable) {
            // The fallback warning can fail too, and that error is dropped so logging never throws
            // to the caller.
            try {
                Log.w("[NeloIn]", "LogcatLogHandler error", error)
            } catch (ignored: Throwable) {
            }
        }
    }
}
