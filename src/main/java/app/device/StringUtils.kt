/*
 * Groups string helpers for URL encoding and decoding, null and blank checks, padding, trimming
 * and boolean parsing. Both padding functions build their fill through repeatChar, which rejects a
 * negative count.
 */
package app.device

import androidx.annotation.IntRange
import java.net.URLDecoder
import java.net.URLEncoder

object StringUtils {
  const val DEFAULT_CHARSET = "UTF-8"

  @JvmStatic
  @JvmOverloads
  fun decodeUrl(s: String, encodeType: String = DEFAULT_CHARSET): String {
    // Any exception from decoding, such as an unknown charset or a malformed percent escape,
    // yields an empty string instead.
    return runCatching { URLDecoder.decode(s, encodeType) }.getOrDefault("")
  }

  @JvmStatic
  @JvmOverloads
  fun encodeUrl(data: Any, encodeType: String = DEFAULT_CHARSET): String {
    // Encodes the value's toString form, and any encoding failure yields an empty string.
    return runCatching { URLEncoder.encode(data.toString(), encodeType) }.getOrDefault("")
  }

  @JvmStatic
  @SinceKotlin("999.9")
  fun String?.nullToDefault(fixValue: String) =
      this ?: fixValue

  @JvmStatic
  @SinceKotlin("999.9")
  fun CharSequence?.isNullOrBlank() =
      this == null || this.isBlank()

  @JvmStatic
  @SinceKotlin("999.9")
  fun CharSequence?.isNotNullOrBlank() =
      !this.isNullOrBlank()

  @JvmStatic
  fun String.padStart(minLength: Int, padChar: Char): String {
    val currentLength = this.length
    return if (currentLength >= minLength) {
      this
    } else {
      "${repeatChar(padChar, minLength - currentLength)}${this}"
    }
  }

  @JvmStatic
  @Throws(IllegalArgumentException::class)
  fun repeatChar(c: Char?, @IntRange(from = 0L) count: Int): String {
    // Throws for a negative count. For example, padStart of "7" to length 3 with '0' asks for 2
    // characters and gives "007".
    Preconditions.checkArgument(count >= 0, "Invalid count: $count")
    return when (count) {
      0 -> ""
      1 -> c.toString()
      else -> c.toString().repeat(count)
    }
  }

  @JvmStatic
  fun String.padEnd(minLength: Int, padChar: Char): String {
    val currentLength = this.length
    return if (currentLength >= minLength) this
    else "$this${repeatChar(padChar, minLength - currentLength)}"
  }

  @JvmStatic
  fun String?.trimToNull(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

  @JvmStatic
  fun String?.parseBoolean(): Boolean {
    // Accepts true or false in any case, then any integer text, where nonzero means true: "2"
    // gives true and "0" false. Null and other text give false.
    return if (this == null) {
      false
    } else {
      when {
        "true".equals(this, ignoreCase = true) -> true
        "false".equals(this, ignoreCase = true) -> false
        else -> this.toIntOrNull()?.let { it != 0 } ?: false
      }
    }
  }
}
