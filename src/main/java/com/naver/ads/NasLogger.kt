/*
 * Wraps Android's Log with one minimum level shared by all callers, plus a per-instance text
 * buffer. The static calls funnel into print, which drops messages below the minimum, adds the tag
 * prefix when it is missing, formats the template with any Throwable argument turned into text,
 * and writes through Log.println. An instance collects text and sends it at its own level and
 * prefixed tag when emit or flush is called.
 */
package com.naver.ads

import android.util.Log
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicInteger

class NasLogger(
    tag: String,
) {
    /**
     * Prefixed once here, so print's startsWith check keeps it unchanged: "Foo" becomes
     * "NaverAdsServices.Foo".
     */
    private val fullTag = TAG_PREFIX + tag

    var level = LogLevel.DEBUG
    /**
     * A var so flush can swap in a fresh builder.
     */
    private var buffer = StringBuilder()

    fun appendMessage(message: String) {
        buffer.append(message)
    }

    fun appendFormatted(format: String, vararg args: Any) {
        // Unlike print, a format that does not match its args throws here instead of falling back
        // to the raw text.
        buffer.append(String.format(format, *args))
    }

    fun appendBuilder(message: StringBuilder) {
        buffer.append(message)
    }

    fun appendEntry(key: String, value: Any) {
        // Each entry is one tab-separated line, e.g. appendEntry("size", 3) appends "size\t3\n".
        appendMessage("$key\t$value\n")
    }

    fun getAccumulatedMessage(): String {
        return buffer.toString()
    }

    fun flush() {
        // The buffer goes to print as a template with no args, so "%%" becomes "%", and text like
        // "%d" fails formatting and is logged raw.
        emit(buffer.toString())
        buffer = StringBuilder()
    }

    fun emit(message: String) {
        print(level, fullTag, message)
    }

    companion object {
        const val TAG_PREFIX = "NaverAdsServices."

        /**
         * Shared by every logger and thread; starting at VERBOSE lets every level through.
         */
        private val minLevel: AtomicInteger = AtomicInteger(LogLevel.VERBOSE.code)

        @JvmStatic
        fun verbose(tag: String, messageOrTemplates: String?, vararg args: Any?) {
            print(LogLevel.VERBOSE, tag, messageOrTemplates, *args)
        }

        @JvmStatic
        fun debug(tag: String, messageOrTemplates: String?, vararg args: Any?) {
            print(LogLevel.DEBUG, tag, messageOrTemplates, *args)
        }

        @JvmStatic
        fun info(tag: String, messageOrTemplates: String?, vararg args: Any?) {
            print(LogLevel.INFO, tag, messageOrTemplates, *args)
        }

        @JvmStatic
        fun warn(tag: String, messageOrTemplates: String?, vararg args: Any?) {
            print(LogLevel.WARN, tag, messageOrTemplates, *args)
        }

        @JvmStatic
        fun error(tag: String, messageOrTemplates: String?, vararg args: Any?) {
            print(LogLevel.ERROR, tag, messageOrTemplates, *args)
        }

        @JvmStatic
        fun d(tag: String, messageOrTemplates: String?, vararg args: Any?) = debug(tag, messageOrTemplates, *args)

        @JvmStatic
        fun i(tag: String, messageOrTemplates: String?, vararg args: Any?) = info(tag, messageOrTemplates, *args)

        @JvmStatic
        fun w(tag: String, messageOrTemplates: String?, vararg args: Any?) = warn(tag, messageOrTemplates, *args)

        @JvmStatic
        fun e(tag: String, messageOrTemplates: String?, vararg args: Any?) = error(tag, messageOrTemplates, *args)

        @JvmStatic
        fun log(level: LogLevel, tag: String, messageOrTemplates: String?, vararg args: Any?) {
            print(level, tag, messageOrTemplates, *args)
        }

        @JvmStatic
        fun setMinLevel(logLevel: LogLevel) {
            minLevel.set(logLevel.code)
        }

        private fun formatThrowable(t: Throwable): String {
            // Checks the whole cause chain, so a wrapped UnknownHostException also gets this short
            // text instead of a stack trace.
            if (isNetworkError(t))
                return "UnknownHostException (no network)"

            val trace = Log.getStackTraceString(t)
            return trace.trim().replace("\t", "    ")
        }

        private fun isNetworkError(t: Throwable?): Boolean {
            var current = t
            while (current != null) {
                if (current is UnknownHostException) return true
                current = current.cause
            }
            return false
        }

        private fun print(level: LogLevel, tag: String, template: String?, vararg args: Any?) {
            // Compares Android priority codes: with the minimum at WARN (5), debug (3) is dropped.
            // NONE maps to ASSERT (7), so setMinLevel(NONE) leaves only log() calls at NONE.
            if (level.code < minLevel.get())
                return

            val fullTag = if (tag.startsWith(TAG_PREFIX)) tag else TAG_PREFIX + tag
            // A null template logs nothing.
            if (template == null)
                return

            // Falls back to the raw template when formatting fails
            val message = try {
                val mapped = args.map { if (it is Throwable) formatThrowable(it) else it }
                String.format(template, *mapped.toTypedArray())
            } catch (_: Throwable) {
                template
            }

            Log.println(level.code, fullTag, message)
        }
    }

    enum class LogLevel(val code: Int) {
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARN(Log.WARN),
        ERROR(Log.ERROR),
        NONE(Log.ASSERT);

        companion object {
            @JvmStatic
            fun valueOfCode(code: Int): LogLevel? {
                // Returns null when no level has this code.
                return values().firstOrNull { it.code == code }
            }
        }
    }
}
