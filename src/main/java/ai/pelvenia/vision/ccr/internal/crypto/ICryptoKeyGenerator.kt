/*
 * Produces session key info, reported through a success flag and a nullable result.
 */
package ai.pelvenia.vision.ccr.internal.crypto

internal interface ICryptoKeyGenerator {
    fun generate(result: (Boolean, EccCryptoInfo?) -> Unit)
}
