/*
 * Turns strings into MD5 digests, written either in hexadecimal or in a base-62 text built from
 * the digest bytes by repeated division.
 */
package app.tracker

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal class StringCodec {

    companion object {
        /**
         * 고유 문자 목록(0~9, 영문 대/소문자)
         */
        private val ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray()

        /**
         * 고유 문자 목록 개수
         */
        private val BASE = ALPHABET.size.toBigInteger()

        /**
         * Reads the bytes as one unsigned big-endian number, then emits base-62 digits least
         * significant first and reverses them; for example [0x01, 0x00] is 256 = 4*62+8, giving
         * "48". Leading zero bytes vanish, and empty or all-zero input gives "0".
         */
        fun encodeBase62(input: ByteArray): String {
            var value = BigInteger.ZERO
            for (byte in input) {
                value = value shl 8 or (byte.toInt() and 0xFF).toBigInteger()
            }
            if (value == BigInteger.ZERO) return ALPHABET[0].toString()
            val encoded = StringBuilder()
            while (value > BigInteger.ZERO) {
                val remainder = value.remainder(BASE).toInt()
                encoded.append(ALPHABET[remainder])
                value = value.divide(BASE)
            }
            return encoded.reverse().toString()
        }

        /** The MD5 digest of the input in the base-62 alphabet above. */
        fun hash(input: String): String = encodeBase62(MessageDigest.getInstance("MD5").digest(input.toByteArray()))

        @Throws(NoSuchAlgorithmException::class)
        fun md5Hex(input: String): String {
            val md = MessageDigest.getInstance("MD5")
            val bytes = md.digest(input.toByteArray())
            // Signum 1 makes the digest non-negative; leading zero digits are not padded, so the
            // result can be shorter than 32 characters.
            return BigInteger(1, bytes).toString(16)
        }

    }


}
