package app.constants

/**
 * Attribute names the log SDK fills itself. COMMON_KEYS can be neither set by the app nor removed; SENSITIVE_KEYS
 * can't be set; EXCLUDED_KEYS can't be removed.
 */
object SensitiveKeys {
    val COMMON_KEYS = listOf("txtToken", "projectName", "projectVersion", "body", "logLevel", "logType", "logSource")
    val SENSITIVE_KEYS = listOf("host", "logTime", "sendTime", "errorCode", "Exception", "SessionID", "NeloSDK", "Platform", "UserId")
    val EXCLUDED_KEYS = listOf("SessionID")
}
