/*
 * Splits a barcode number into space-separated groups whose sizes come from a comma-separated
 * displayFormat.
 */
package com.pririnor.payapp.common.code.core

import javax.inject.Inject

class BarcodeNumberFormatter @Inject constructor() {
    fun formatWithGroupPattern(
        rawBarcodeNumber: String,
        displayFormat: String
    ): String {

        var remaining = rawBarcodeNumber
        val groups = mutableListOf<String>()

        val pattern = displayFormat
            .split(",")
            .filter { it.isNotBlank() }
            .map { it.toInt() }

        // Sizes are used last to first from the front of the number, so "1234567" with "3,3,1"
        // gives "1 234 567". A size longer than what remains is skipped.
        pattern.reversed().forEach { size ->
            if (remaining.length >= size) {
                groups.add(remaining.substring(0, size))
                remaining = remaining.substring(size)
            }
        }

        if (remaining.isNotBlank()) {
            groups.add(remaining)
        }

        return groups.joinToString(" ")
    }
}
