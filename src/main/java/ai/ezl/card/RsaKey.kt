/*
 * Groups RSA public key parts, all as strings, in one value.
 */
package ai.ezl.card

data class RsaKey(
    val modulus: String,
    val exponent: String,
    val pubNum: String,
    val publicKey: String
) {
    override fun toString(): String =
        "EzlRsaKey(modulus=$modulus, exponent=$exponent, pubNum=$pubNum, publicKey=$publicKey)"

    companion object {
        /**
         * Shared instance whose four fields are empty.
         */
        val EMPTY = RsaKey("", "", "", "")
    }
}
