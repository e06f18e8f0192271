package app.flush

/** Whether a failed upload's batch is dropped: false only for 403 and 5xx, which are kept for a later try. */
object HttpCodeChecker {
    fun isRetryableHttpCode(httpCode: Int): Boolean = !(httpCode == 403 || httpCode in 500..<600)
}
