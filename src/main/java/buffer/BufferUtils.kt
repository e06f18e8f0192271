package buffer

import java.io.EOFException
import okio.Buffer

/**
 * Looks at up to 16 code points from the first 64 bytes and reports whether
 * none of them is a control character other than whitespace.
 */
internal fun Buffer.isPrintableText(): Boolean {
    return try {
        val buffer = Buffer()
        copyTo(buffer, 0, minOf(size, 64))
        var i = 0
        while (i < 16 && !buffer.exhausted()) {
            val codePoint = buffer.readUtf8CodePoint()
            // Tab, newline and carriage return count as whitespace and pass; other control
            // characters such as NUL fail.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
            i++
        }
        true
    } catch (e: EOFException) {
        false
    }
}
