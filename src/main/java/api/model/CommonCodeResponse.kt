/*
 * Response envelope with code, message and tid strings, plus an optional nested result.
 */
package api.model

data class CommonCodeResponse(
    val code: String,
    val message: String,
    val tid: String,
    val result: CommonCodeResult?
)
