/*
 * Prepares signature bitmaps by shrinking them to fit inside SCALE_WIDTH by SCALE_HEIGHT without
 * changing aspect ratio, and by cropping margins whose pixels are all 0. trim finds the first and
 * last non-empty rows, then scans columns only within that row band. It reads each row or column
 * slice into one IntArray through findRow and findColumn, which walk the range that getRange
 * builds in either direction.
 */
package com.pririnor.welritec.payments.core.signature

import android.graphics.Bitmap
import kotlin.math.roundToInt

internal const val SCALE_WIDTH = 256.0f
internal const val SCALE_HEIGHT = 96.0f

/**
 * 1. decide the scale factor by the width and height of the bitmap
 * 2. scale the bitmap by the scale factor
 */
internal fun Bitmap.scaleDown(): Bitmap {
    val bitmap = this

    // A ratio above 1 means that side is too large; for example, a 512x96 bitmap gives 2 and 1.
    val widthScale = bitmap.width / SCALE_WIDTH
    val heightScale = bitmap.height / SCALE_HEIGHT

    // The larger excess ratio wins, so 1024x480 gives 4 and 5, a scale of 0.2, and a 205x96
    // result; a bitmap that already fits keeps scale 1.
    val scale = when {
        widthScale > 1 && heightScale > 1 -> {
            val reorderedScale = if (widthScale > heightScale) {
                widthScale
            } else {
                heightScale
            }

            1f / reorderedScale
        }

        widthScale > 1 && heightScale <= 1 -> 1f / widthScale
        widthScale <= 1 && heightScale > 1 -> 1f / heightScale
        else -> 1f
    }

    return Bitmap.createScaledBitmap(
        bitmap,
        (bitmap.width * scale).roundToInt(),
        (bitmap.height * scale).roundToInt(),
        true,
    )
}

internal fun Bitmap.trim(): Bitmap {
    val bitmap = this

    val height: Int = bitmap.height
    val width: Int = bitmap.width

    var constantSpertialPixels = IntArray(bitmap.width)

    // First non-empty row from the top.
    val topRow = findRow(
        bitmap = bitmap,
        buffer = constantSpertialPixels,
        start = 0,
        end = height,
    ) {
        // The condition reads the captured variable, which is the same array passed as buffer, so
        // any non-zero pixel ends the search.
        constantSpertialPixels.any { it != 0 }
    } ?: 0

    // Last non-empty row, searched from the bottom up to the top row.
    val trimmedHeight = (findRow(
        bitmap = bitmap,
        buffer = constantSpertialPixels,
        start = height,
        end = topRow,
    ) {
        constantSpertialPixels.any { it != 0 }
    }?.plus(1) ?: height) - topRow

    // Columns are read only across the trimmed rows, so the buffer needs one slot per row in that
    // band.
    constantSpertialPixels = IntArray(trimmedHeight)

    val leftColumnSearchLimit = findColumn(
        bitmap = bitmap,
        buffer = constantSpertialPixels,
        bottom = topRow,
        heightRemaining = trimmedHeight,
        start = 0,
        end = width,
    ) {
        constantSpertialPixels.any { it != 0 }
    } ?: 0

    val rightColumnSearchLimit = findColumn(
        bitmap = bitmap,
        buffer = constantSpertialPixels,
        bottom = topRow,
        heightRemaining = trimmedHeight,
        start = width,
        end = leftColumnSearchLimit,
    ) { constantSpertialPixels.any { it != 0 } }?.plus(1) ?: width

    return Bitmap.createBitmap(
        bitmap,
        leftColumnSearchLimit,
        topRow,
        rightColumnSearchLimit - leftColumnSearchLimit,
        trimmedHeight,
    )
}

/**
 * Returns the first index in getRange(start, end) whose full row satisfies onCondition, or null;
 * buffer must hold at least bitmap.width ints.
 */
internal fun findRow(
    bitmap: Bitmap,
    buffer: IntArray,
    start: Int,
    end: Int,
    onCondition: (IntArray) -> Boolean,
): Int? {
    for (i in getRange(start = start, end = end)) {
        bitmap.getPixels(buffer, 0, bitmap.width, 0, i, bitmap.width, 1)

        if (onCondition(buffer)) {
            return i
        }
    }

    return null
}

internal fun findColumn(
    bitmap: Bitmap,
    buffer: IntArray,
    bottom: Int,
    heightRemaining: Int,
    start: Int,
    end: Int,
    onCondition: (IntArray) -> Boolean,
): Int? {
    for (i in getRange(start = start, end = end)) {
        // Stride 1 and width 1 copy a vertical strip of heightRemaining pixels starting at row
        // bottom into buffer.
        bitmap.getPixels(buffer, 0, 1, i, bottom, 1, heightRemaining)

        if (onCondition(buffer)) {
            return i
        }
    }

    return null
}

/**
 * The range excludes start and includes end when counting down: start 10 and end 3 give 9 down to
 * 3, while start 0 and end 5 give 0 through 4.
 */
internal fun getRange(start: Int, end: Int): IntProgression {
    return if (start > end) {
        (start - 1)
            .downTo(end)
    } else {
        start until end
    }
}
