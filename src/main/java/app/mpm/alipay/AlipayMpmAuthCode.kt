/*
 * Wraps a single auth code string in an immutable value type.
 */
package app.mpm.alipay

data class AlipayMpmAuthCode(
    val authCode: String
)
