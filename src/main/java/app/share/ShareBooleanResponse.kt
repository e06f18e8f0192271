/*
 * Response wrapper that pairs a code and message with a Boolean resultData.
 */
package app.share

data class ShareBooleanResponse(
    val code: String,
    val msg: String,
    val resultData: Boolean
)
