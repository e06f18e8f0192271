/*
 * Maps the short type codes from key-exchange replies to AES-256 cipher modes, and falls back to
 * CBC for unknown or null codes.
 */
package ai.pelvenia.vision.ccr.internal.crypto

enum class EccCipherType(
    val typeName: String
) {
    AES256_CBC("A3"), AES256_GCM("7D");

    fun isEquals(typeName: String?): Boolean {
        return this.typeName == typeName
    }

    companion object {
        fun toCipherType(typeName: String?): EccCipherType {
            return values().filter { it.isEquals(typeName) }.firstOrNull() ?: AES256_CBC
        }
    }
}
