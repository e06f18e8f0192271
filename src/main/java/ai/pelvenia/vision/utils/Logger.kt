@file:JvmName("Logger")

package ai.pelvenia.vision.utils

import android.util.Log

/**
 * Log tag for the receiver's class, prefixed with "PELVENIA>>".
 */
inline val <reified T> T.TAG: String
    get() {
        // Anonymous classes have an empty simpleName, so this falls back to the full name without
        // the package, e.g. "Outer$1".
        val name =
            if (T::class.java.simpleName.isEmpty()) T::class.java.name.removePrefix(T::class.java.`package`?.name + ".") else T::class.java.simpleName
        return "PELVENIA>>$name"
    }

// Prefixes the message with the caller's file, method and line number.
private fun message(msg: String): String {
    val stackTrace: Array<StackTraceElement> = Thread.currentThread().stackTrace
    // The reported frame is the first one outside this file's class, so default-argument
    // wrappers and the logging functions themselves are skipped.
    val loggerClass = stackTrace.first { it.methodName == "message" }.className
    val traceElement = stackTrace.dropWhile { it.className != loggerClass }.first { it.className != loggerClass }
    val fileName = "[[" + "${traceElement.fileName}>"
    val funName = "${traceElement.methodName}>#"
    val lineNumber = "${traceElement.lineNumber}]] "
    val loggerPrefix = fileName + funName + lineNumber
    return loggerPrefix + msg
}

/**
 * A null message is logged as the text "null", because toString is applied.
 */
fun verbose(tag: String, message: Any? = "", throwable: Throwable? = null): Int =
    Log.v(tag, message(message.toString()), throwable)

fun debug(tag: String, message: Any? = "", throwable: Throwable? = null): Int =
    Log.d(tag, message(message.toString()), throwable)

fun info(tag: String, message: Any? = "", throwable: Throwable? = null): Int =
    Log.i(tag, message(message.toString()), throwable)

fun warn(tag: String, message: Any? = "", throwable: Throwable? = null): Int =
    Log.w(tag, message(message.toString()), throwable)

fun error(tag: String, message: Any? = "", throwable: Throwable? = null): Int =
    Log.e(tag, message(message.toString()), throwable)
