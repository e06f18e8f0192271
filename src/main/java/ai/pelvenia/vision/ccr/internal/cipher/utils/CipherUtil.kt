/*
 * Helpers that fill a fresh byte array of the requested size with random bytes and convert byte
 * arrays to and from uppercase hex strings.
 */
package ai.pelvenia.vision.ccr.internal.cipher.utils

import java.security.SecureRandom

internal object CipherUtil {

    private const val RANDOM_ALGORITHM = "SHA1PRNG"

    fun generateIv(size: Int): ByteArray {
        val random = SecureRandom.getInstance(RANDOM_ALGORITHM)
        return ByteArray(size).apply { random.nextBytes(this) }
    }

    // ASCII to Hex
    fun asciiToHex(ascii: ByteArray): String {
        val hexValue = StringBuilder()
        for (c in ascii) {
            // Each byte becomes two uppercase digits, and negative bytes print unsigned, so -1
            // becomes FF.
            hexValue.append(String.format("%02X", c))
        }
        return hexValue.toString()
    }

    // Hex to ASCII
    fun hexToAscii(hexValue: String): ByteArray {
        val size = hexValue.length
        val ascii = ByteArray(size / 2)
        var i = 0
        while (i < size) {
            // Characters are read in pairs, so "1F" gives (1 shl 4) + 15 = 31. An odd-length
            // string throws on its last pair.
            ascii[i / 2] = ((Character.digit(hexValue[i], 16) shl 4)
                    + Character.digit(hexValue[i + 1], 16)).toByte()
            i += 2
        }
        return ascii
    }

}
