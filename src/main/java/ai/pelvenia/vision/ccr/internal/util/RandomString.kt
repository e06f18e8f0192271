/*
 * Builds a random alphanumeric string whose length lies between two bounds, using a secure random
 * source.
 */
package ai.pelvenia.vision.ccr.internal.util

import java.security.SecureRandom
import java.util.Random

internal object RandomString {
    private const val DATA = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"

    fun generate(maxLen: Int = 20, minLen: Int = 4): String {
        require(maxLen > minLen) { "The minLength=$minLen should be less than maxLength=$maxLen" }

        val random: Random = SecureRandom()
        // nextInt excludes its bound, so the +1 makes maxLen reachable; the defaults give lengths
        // 4 through 20.
        val length = random.nextInt(maxLen - minLen + 1) + minLen
        return StringBuilder(length)
            .apply { (0 until length).forEach { append(DATA[random.nextInt(DATA.length)]) } }
            .toString()
    }
}
