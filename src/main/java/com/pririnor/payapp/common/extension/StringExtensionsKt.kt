/*
 * String helpers for display text, hex decoding, URL comparison, masking and parsing colors and
 * digits. Most of them return a fallback such as null, false, "*" or a default instead of
 * throwing; hexToBytes is the exception and throws on bad input.
 */
package com.pririnor.payapp.common.extension

import android.graphics.Color
import android.net.Uri
import androidx.annotation.ColorInt

fun String.toNonBreakingSpaces(): String {
    // Only the ASCII space is replaced; tabs and newlines stay as they are.
    return replace(' ', '\u00A0')
}

/**
 * The U+200E mark is added only when it is not already first, so repeated calls do not stack
 * marks; an empty string is returned unchanged.
 */
fun String.withLtrMark(): String = if (isNotEmpty() && this[0] != '\u200E') "\u200E$this" else this

/**
 * Hex에서 바이트 배열로 변환
 * hexString.toInt(16).toByte() 사용시 255(16이 FF) -1로 파싱된다.
 */
fun String.hexToBytes() = if (length.isOdd()) {
    throw RuntimeException("Length must be even")
} else {
    // Each pair is parsed as 0..255 and then narrowed, so "FF" gives the byte -1; a non-hex pair
    // throws NumberFormatException.
    chunked(2).map { it.toInt(16).toByte() }
        .toByteArray()
}

/**
 * Both odd length and non-hex pairs become null here.
 */
fun String.hexToBytesOrNull() = runCatching {
    hexToBytes()
}.getOrNull()

/**
 * Url 이 같은지 검사
 * 예 : https://example.com/hello, https:example.com/hello
 */
fun String.isSameUrl(url: String): Boolean {
    return runCatching {
        val targetUri = Uri.parse(this)
        val compareTargetUr = Uri.parse(url)
        // Slashes are stripped before the paths are compared, so "/a/b" equals "ab"; query and
        // fragment are ignored.
        targetUri.scheme == compareTargetUr.scheme &&
            targetUri.host == compareTargetUr.host &&
            targetUri.path?.replace("/", "") ==
            compareTargetUr.path?.replace("/", "")
    }.getOrElse { false }
}

/**
 * null 이 아니면서 비어있지 않고 특정[target] 와 같지 않은지
 */
fun String?.isNotBlankAndDifferent(target: String): Boolean {
    // A whitespace-only string passes, since only emptiness is checked.
    return this?.isNotEmpty() == true && this != target
}

fun String.maskString(
    maskedChar: Char,
    maskedLength: Int
): String = StringBuilder(this).apply {
    val count = maskedLength.coerceAtMost(this.length)
    val end = this.lastIndex
    // Start is at least 1, so the first character stays visible; for example "abcd" with
    // maskedLength 3 gives end 3 and start 1, which yields "a***". A maskedLength of 0 or less
    // leaves the loop empty.
    val start = maxOf(1, end - count + 1)
    if (this@maskString.length == 1) {
        this.setCharAt(0, maskedChar)
    } else {
        for (index in end downTo start) {
            this.setCharAt(index, maskedChar)
        }
    }
}.toString()

fun String.maskMatch(
    regex: Regex,
    maskedChar: Char,
    maskedLength: Int
): String {
    // Only the first match's whole text is used, and no match at all returns "*" instead of the
    // input.
    val matchValue = regex.find(this)?.groupValues?.firstOrNull() ?: return "*"

    val matchValueLength = matchValue.length

    val maskedValue = when {
        matchValueLength == 1 -> {
            // indexOf finds the first occurrence of the matched text, which can come earlier than
            // the match itself.
            val startIndex = this.indexOf(matchValue)
            this.replaceRange(startIndex, startIndex + 1, maskedChar.toString()).toString()
        }

        matchValueLength in 2..maskedLength -> {
            val startIndex = this.indexOf(matchValue)
            val maskedMatch = matchValue.maskString(maskedChar, maskedLength)
            // maskString keeps the length, so the replaced span equals the original; for example
            // "12abcd" with [a-z]+ and maskedLength 2 gives "12ab**".
            this.replaceRange(startIndex, startIndex + maskedMatch.length, maskedMatch).toString()
        }

        else -> {
            val startIndex = this.indexOf(matchValue)
            val maskedMatch = matchValue.maskString(maskedChar, maskedLength)
            this.replaceRange(startIndex, startIndex + maskedMatch.length, maskedMatch).toString()
        }
    }
    return maskedValue
}

/**
 * String 을 null 또는 blank 확인
 */
fun String?.nullIfBlank(): String? = if (this.isNullOrBlank()) null else this

/**
 * 우선순위
 * 1. 인자로 요청한 colorStr(없으면 ignore)
 * 2. 디폴트 값 파싱(#484C51)
 * 3. 파싱을 할 수 없는 경우, 기본 색(Color.DKGRAY)
 */
@ColorInt
fun String?.parseColorOrDefault(
    defaultColorString: String = "#484c51"
): Int {
    val result = runCatching {
        // The receiver is tried first, then the default; checkNotNull makes an unparsable default
        // throw, and runCatching turns that into null.
        parseColorOrNull() ?: checkNotNull(defaultColorString.parseColorOrNull())
    }.getOrNull()

    return result ?: Color.DKGRAY
}

/**
 * @return 파싱 실패시 null
 */
@ColorInt
fun String?.parseColorOrNull(): Int? {
    val customColor = this?.runCatching {
        // A null receiver, or a string that parseColor rejects, gives null.
        Color.parseColor(this)
    }?.getOrNull()

    return customColor
}

/**
 * String 을 Int 로 파싱하되,
 * 다른 모든 문자는 무시.
 * Parsing 불가시 defaultValue
 */
fun String?.parseDigitsOrDefault(defaultValue: Int = 0): Int {
    // Digits are gathered from anywhere in the string, so "1,234 won" gives 1234 and "-5" gives 5;
    // no digits, or a value past Int range, gives defaultValue.
    return this?.filter { it.isDigit() }?.toIntOrNull() ?: defaultValue
}
