/*
 * Holds a session key and pad URL; isEmpty is true only when both are empty.
 */
package app.payment.model

data class SessionKeyState(
    val sessionKey: String,
    val padUrl: String,
) {
    fun isEmpty(): Boolean {
        return sessionKey.isEmpty() && padUrl.isEmpty()
    }
}
