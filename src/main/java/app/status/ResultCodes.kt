/*
 * Holds shared result code strings, such as the value for a successful result.
 */
package app.status

object ResultCodes {
    // 성공
    const val SUCCESS: String = "success"
}
