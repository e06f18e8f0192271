/*
 * Extension helpers that test whether the stack frames of a thread or a throwable chain come from
 * classes with given name prefixes, plus helpers that turn throwables into text.
 */
package ads.bootstrap

import java.io.PrintWriter
import java.io.StringWriter

private const val packagePrefix = "com.naver.ads."

fun Throwable.getCauseString(): String? {
    return cause?.toString()
}

private fun String.containsAnyPrefix(prefixes: Collection<String>): Boolean {
    // The fixed prefix is always checked, so an empty collection still matches classes under it.
    return (listOf(packagePrefix) + prefixes).any { prefix ->
        this.startsWith(prefix)
    }
}

fun Thread?.threadHasPrefix(prefixes: Collection<String>): Boolean {
    // A null thread yields false.
    return this?.stackTrace?.any { traceElement ->
        traceElement.className.containsAnyPrefix(prefixes)
    } ?: false
}

fun Throwable?.causeChainHasPrefix(prefixes: Collection<String>): Boolean {
    var checkedThrowable: Throwable? = this
    var previousThrowable: Throwable? = null
    // The loop also stops when a throwable is its own cause, which would otherwise repeat forever.
    while (checkedThrowable != null && checkedThrowable != previousThrowable) {
        if (checkedThrowable.stackTrace.any { traceElement ->
                traceElement.className.containsAnyPrefix(prefixes)
            }) {
            return true
        }
        previousThrowable = checkedThrowable
        checkedThrowable = checkedThrowable.cause
    }
    return false
}

fun Throwable.stackTraceToString(): String {
    val stringWriter = StringWriter()
    // The buffer receives the full printed trace, including any cause sections that
    // printStackTrace adds.
    printStackTrace(PrintWriter(stringWriter))
    return stringWriter.toString()
}
