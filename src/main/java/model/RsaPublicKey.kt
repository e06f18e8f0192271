package model

/**
 * The login server's RSA public key, with which the password is encrypted before it is sent:
 * modulus and exponent in hex and the key's name, which goes along with the encrypted value.
 */
data class RsaPublicKey(
    val publicKey: String,
    val exponent: String,
    val publicKeyName: String,
)
