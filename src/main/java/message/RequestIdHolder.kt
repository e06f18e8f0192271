package message

/**
 * A wear message that answers the request with [requestId].
 */
interface RequestIdHolder {
    val requestId: Int
}
