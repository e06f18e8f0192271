/*
 * Holds the context of one storage request and reports how it ended. Both report methods first
 * pass the tid, the result's code and message and any output to the caller's callback, then log a
 * summary. The summary records bucket, operation, key and tid, but only the lengths of the input
 * and output values.
 */
package com.naver.android.techfinlib.appstorage

import com.naver.android.techfinlib.scrap.util.toDetailedString
import logging.Logger

class AppStorageOperation(
    private val receiver: AppStorageCallback,
    private val tid: String,
    private val bucket: String,
    private val operation: String,
    private val key: String,
    private val inputValue: String = ""
) {
    private fun buildLogMessage(result: AppStorageResult, outputValue: String = "", throwable: Throwable? = null): String {
        return StringBuilder().run {
            append("AppStorage(bucket : ${bucket}, operation: $operation, key : ${key}) - tid : ${tid}")
            append("\nInputValueLength : ${inputValue.length}, OutputValueLength : ${outputValue.length}")
            append("\nResult : $result")
            // A missing throwable is logged as None.
            val e = throwable?.toDetailedString() ?: "None"
            append("\nTrace : $e")
            toString()
        }
    }

    fun reportError(result: AppStorageResult, throwable: Throwable? = null) {
        // Errors always return an empty value to the page.
        receiver.onResult(tid, result.code, result.message, "")

        val msg = buildLogMessage(result, throwable = throwable)
        Logger.instance.log("AppStorage", msg)
        // Only errors go to Logger; successes stay in the debug log.
        Logger.instance.logWarning(msg)
    }

    fun reportSuccess(outputValue: String = "") {
        val result = AppStorageResult.SUCCESS
        receiver.onResult(tid, result.code, result.message, outputValue)

        val msg = buildLogMessage(result, outputValue = outputValue)
        Logger.instance.log("AppStorage", msg)
    }
}
