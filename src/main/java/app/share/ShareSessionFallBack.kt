/*
 * Response envelope pairing a code and message with fallback share content.
 */
package app.share

data class ShareSessionFallBack(
    val code: String,
    val msg: String,
    val resultData: ShareSessionFallBackData
)
