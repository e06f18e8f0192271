package net.jalvovia

import app.tracker.Logger2

/**
 * Outcome of one send. Either a status code with headers and body, or the exception that stopped
 * it, in which case statusCode is 0.
 */
class HttpResult {
    val request: HttpRequest
    val statusCode: Int
    val responseBody: String?
    val headers: Map<String, List<String>>?
    val error: Exception?

    constructor(networkRequest: HttpRequest, error: Exception) {
        request = networkRequest
        statusCode = 0
        responseBody = null
        headers = null
        this.error = error
    }

    /**
     * Used when the server answered; error stays null.
     */
    constructor(networkRequest: HttpRequest, statusCode: Int, headerFields: Map<String, List<String>>, responseBody: String?) {
        request = networkRequest
        this.statusCode = statusCode
        this.responseBody = responseBody
        headers = headerFields
        error = null
    }

    /**
     * Returns true for any 2xx and also for 400 and 413, which only log a warning. Every other
     * status returns false, including the 0 set by the error constructor.
     */
    val isRetryable: Boolean
        get() {
            if (statusCode < 200 || statusCode >= 300) {
                // failure
                when (statusCode) {
                    400 -> {
                        Logger2.logWarning(
                                TAG,
                                "bad request status received. some of event data may corrupted. do not resend.; statusCode = $statusCode"
                        )
                    }

                    413 -> {
                        Logger2.logWarning(
                                TAG,
                                "payload too large. ignore retry.; statusCode = $statusCode"
                        )
                    }

                    else -> {
                        Logger2.logDebug(
                                TAG,
                                "[HttpError] statusCode = " + statusCode + " responseMessage : " + responseBody
                        )
                        return false
                    }
                }
            }
            return true
        }

    /**
     * A stored exception always makes this false. Otherwise it follows isRetryable, e.g. a 413
     * reply with no error gives true.
     */
    val isSuccessful: Boolean
        get() {
            if (error != null) return false
            return isRetryable
        }

    /**
     * Uses the exception's text when there is one. Otherwise it builds "[HttpError] statusCode =
     * N" and appends the body only when it is non-null.
     */
    val errorMessage: String
        get() {
            if (error != null) return error.toString()
            val builder = StringBuilder(128)
            builder.append("[HttpError] statusCode = $statusCode")
            if (responseBody != null) {
                builder.append(", responseBody : $responseBody")
            }
            return builder.toString()
        }

    companion object {
        val TAG: String? = HttpResult::class.qualifiedName
    }
}
