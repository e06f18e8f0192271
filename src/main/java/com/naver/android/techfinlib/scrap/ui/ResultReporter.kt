/*
 * Turns scrap-job outcomes into an error code and URL-encoded message and passes them, with the
 * transaction id, to a SyncResultListener. reportFailure derives the code and message from the
 * throwable and then delegates to reportError, which also logs the stack trace as a hint.
 * reportSuccess sends the fixed code "00000000". The mutable enabled flag is checked on every
 * report, so calling setEnabled(false) suppresses both logging and the callback for all later
 * calls.
 */
package com.naver.android.techfinlib.scrap.ui

import com.naver.android.techfinlib.db.exception.FinLoginEmptyException
import com.naver.android.techfinlib.scrap.FinJobException
import com.naver.android.techfinlib.scrap.util.ScrapErrorChecker
import com.naver.android.techfinlib.stackTraceToString
import logging.Logger
import java.net.URLEncoder

// Normalizes scrap-job failures/successes into (errorCode, encoded errorMessage) pairs and forwards
// them to a SyncResultListener. Nothing is reported while the reporter is disabled.
internal class ResultReporter(
    private var enabled: Boolean = true,
) {
    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun reportFailure(
        tid: String,
        resultPostUrl: String,
        throwable: Throwable,
        callback: SyncResultListener,
    ) {
        // errorCodeOf and errorMessageOf test the same exception types in the same order, so the
        // code and message stay paired; the throwable itself is kept as the log hint.
        reportError(
            tid = tid,
            resultPostUrl = resultPostUrl,
            errorCode = errorCodeOf(throwable),
            errorMsg = errorMessageOf(throwable),
            errorHintSource = throwable,
            callback = callback,
        )
    }

    fun reportError(
        tid: String,
        resultPostUrl: String,
        errorCode: String,
        errorMsg: String,
        errorHintSource: Throwable?,
        callback: SyncResultListener,
    ) {
        // A disabled reporter returns before logging, so nothing is written and the callback is
        // not invoked.
        if (!enabled) return
        // A null hint source logs fixed placeholder text instead of a stack trace.
        val errorHint = errorHintSource?.stackTraceToString() ?: "No hints for error"
        Logger.warning(
            "onRequest : resultCode = $errorCode, msg = $errorMsg, transactionId = $tid, resultPostUrl = $resultPostUrl, errorHint = $errorHint",
        )
        callback.onSyncResult(tid, errorCode, errorMsg)
    }

    fun reportSuccess(
        tid: String,
        resultPostUrl: String,
        message: String,
        callback: SyncResultListener,
        encode: Boolean = true,
    ) {
        if (!enabled) return
        Logger.warning("onRequest : resultCode = SUCCESS, transactionId = $tid, resultPostUrl = $resultPostUrl")
        // With encode = true the message "a b" is sent as "a%20b"; pass encode = false for text
        // that is already encoded so it is not encoded twice.
        callback.onSyncResult(
            tid,
            "00000000",
            if (encode) message.encodeForUrl() else message,
        )
    }

    /**
     * Percent-encodes [this] for UTF-8, converting URLEncoder's form-urlencoded spaces ('+') to
     * '%20', encoding '*' as '%2A' and restoring '~'.
     */
    fun String.encodeForUrl(): String =
        URLEncoder
            .encode(this, "UTF-8")
            .replace("+", "%20")
            .replace("*", "%2A")
            .replace("%7E", "~")

    /**
     * A FinJobException supplies its own code; any other throwable besides FinLoginEmptyException
     * gets the shared fallback code.
     */
    fun errorCodeOf(throwable: Throwable): String =
        when (throwable) {
            is FinLoginEmptyException -> "NF000001"
            is FinJobException -> throwable.jobErrorCode
            else -> "NF000004"
        }

    fun errorMessageOf(throwable: Throwable): String =
        when {
            throwable is FinLoginEmptyException ->
                "본 단말에 연결되어 있지 않은 기관입니다.\n다시 연결해 주시기 바랍니다."

            throwable is FinJobException -> throwable.jobErrorMessage

            // Network errors are detected only through ScrapErrorChecker, and only for throwables
            // the earlier branches did not match; whichever branch is taken, the result passes
            // through encodeForUrl.
            ScrapErrorChecker.isNetworkError(throwable) -> "서비스에 연결할 수 없습니다. 인터넷 연결을 확인하고 다시 시도해 주십시오."

            else -> "일시적인 오류로 정보를\n가져올 수 없습니다.\n잠시 후 다시 이용해주세요."
        }.encodeForUrl()
}
