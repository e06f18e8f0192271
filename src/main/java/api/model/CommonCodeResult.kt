/*
 * Nested result with failCode, message and data strings, any of which may be null.
 */
package api.model

data class CommonCodeResult(
    val failCode: String?,
    val message: String?,
    val data: String?
)
