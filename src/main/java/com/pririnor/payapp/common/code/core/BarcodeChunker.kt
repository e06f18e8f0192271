/*
 * Splits a barcode number into fixed-size chunks, giving either a comma list of chunk lengths or
 * space-joined digits.
 */
package com.pririnor.payapp.common.code.core

object BarcodeChunker {

    fun groupWithCommas(
        rawBarcodeNumber: String,
        chunk: Int,
    ): String {
        // "1234567" with chunk 3 gives "3,3,1"; chunk must be positive.
        return rawBarcodeNumber
            .chunked(chunk) { it.length }
            .joinToString(",")
    }

    fun groupWithSpaces(
        rawBarcodeNumber: String,
        chunk: Int,
    ): String {
        return rawBarcodeNumber
            .chunked(chunk)
            .joinToString(" ")
    }
}
