/*
 * Converts byte arrays to text, either as Base64 with Android's default flags or as uppercase hex
 * pairs, each followed by a space.
 */
package com.pririnor.payapp.core.extension

import android.util.Base64

private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

fun ByteArray.encodeBase64(): String = Base64.encodeToString(this, Base64.DEFAULT)

fun Byte.formatByteHex(): String = String.format("%02X", this)

fun ByteArray.toSpacedHexString(): String {
    val buffer = StringBuffer()

    for (byte in this) {
        // Masking with 0xF0 before the shift keeps a negative byte's sign bits out of the index,
        // so 0xAB gives "AB " and the result ends with a space.
        buffer.append(HEX_DIGITS[(byte.toInt() and 0xF0) ushr 4])
        buffer.append(HEX_DIGITS[byte.toInt() and 0x0F])
        buffer.append(spacing)
    }
    return buffer.toString()
}

private const val spacing = " "
