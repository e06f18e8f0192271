/*
 * Models a payment session for each partner, where every variant adds its own identifier (an empty
 * string by default) to a shared session key.
 */
package app.mpm.alipay

sealed class PaySession {
    /**
     * Every subclass overrides this with null as the default.
     */
    abstract val sessionKey: String?

    data class Alipay(
        val paymentId: String = "",
        override val sessionKey: String? = null,
    ) : PaySession()

    /**
     * Unlike the other variants, NPay keeps a token instead of a payment id.
     */
    data class NPay(
        val fdsToken: String = "",
        override val sessionKey: String? = null,
    ) : PaySession()

    data class UnionPay(
        val paymentId: String = "",
        override val sessionKey: String? = null,
    ) : PaySession()

    data class Gln(
        val paymentId: String = "",
        override val sessionKey: String? = null,
    ) : PaySession()
}
