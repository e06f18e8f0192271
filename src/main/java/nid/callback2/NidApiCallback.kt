/*
 * Base callback whose open hooks only write debug log lines, so subclasses override just the hooks
 * they need for request start, failure or a DorvoTecResult.
 */
package nid.callback2

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.network.model.DorvoTecResult

internal open class NidApiCallback {
    companion object {
        const val logTag = "NidApiCallback"
    }

    open fun onRequestStart2() {
        NidLog.d(logTag, "called onRequestStart()")
    }

    open fun onExceptionOccurred2(e: Throwable) {
        NidLog.d(logTag, "called onExceptionOccurred()")
        // Only the exception message is logged, not the stack trace; a null message prints as
        // "null".
        NidLog.d(logTag, "onExceptionOccurred() | e : ${e.message}")
    }

    open fun onResult2(result: DorvoTecResult) {
        NidLog.d(logTag, "called onResult()")
        NidLog.d(logTag, "onResult() | result : $result")
    }
}
