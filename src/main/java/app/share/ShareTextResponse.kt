/*
 * Response envelope whose result payload is a single string of text.
 */
package app.share

data class ShareTextResponse(
    val code: String,
    val msg: String,
    val resultData: String
)
