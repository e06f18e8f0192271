/*
 * Kotlin extensions over Android Base64 for decoding a string, encoding bytes, and encoding a
 * string's UTF-8 bytes, with flags defaulting to Base64.DEFAULT.
 */
package payapp.util

import android.util.Base64

fun String.decodeBase64(flag: Int = Base64.DEFAULT): ByteArray {
    return Base64.decode(this, flag)
}

fun String.encodeString(): String {
    return this.toByteArray().encodeBase64()
}

fun ByteArray.encodeBase64(flag: Int = Base64.DEFAULT): String {
    return Base64.encodeToString(this, flag)
}
