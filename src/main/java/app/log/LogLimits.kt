package app.log

/** 로그 길이 제한 */
object LogLimits {
    /**
     * Messages at or above this length are written without the caller-frame suffix.
     */
    const val MAX_LINE_LENGTH = 4096
}
