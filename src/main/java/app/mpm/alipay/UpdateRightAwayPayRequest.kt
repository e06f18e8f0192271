/*
 * Carries a use flag plus a session key that defaults to empty.
 */
package app.mpm.alipay

data class UpdateRightAwayPayRequest(
    val use: Boolean,
    val sessionKey: String = ""
)
