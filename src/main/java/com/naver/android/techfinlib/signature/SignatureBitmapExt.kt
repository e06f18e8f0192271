/*
 * Crops the fully transparent border from a signature bitmap and shrinks it to fit a 256x96 box.
 * trimBlankMargins first finds the top and bottom inked rows, then the left and right inked
 * columns within that row band. findRowIndex and findColumnIndex do the scans: each reads pixels
 * into a caller-supplied buffer and stops at the first line that passes the predicate. buildRange
 * lets the same scan run forward or backward. scaleToSignatureSize keeps the aspect ratio and
 * never enlarges.
 */
package com.naver.android.techfinlib.signature

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.roundToInt

private const val TARGET_WIDTH = 256f
private const val TARGET_HEIGHT = 96f

/**
 * The end bound is exclusive in both directions. buildRange(0, 3) gives 0, 1, 2; buildRange(5, 2)
 * gives 4, 3, 2; equal bounds give an empty range.
 */
private fun buildRange(start: Int, end: Int): IntProgression {
    return when {
        start > end -> (start - 1) downTo end
        else -> start until end
    }
}

// 서명 이미지의 열(column)을 start에서 end 방향으로 순회하며
// predicate 조건을 만족하는 첫 번째 열 인덱스를 반환합니다.
private fun findColumnIndex(
    bitmap: Bitmap,
    buffer: IntArray,
    bottom: Int,
    heightRemaining: Int,
    start: Int,
    end: Int,
    predicate: (IntArray) -> Boolean,
): Int? {
    val range = buildRange(start, end)
    for (i in range) {
        // Reads a one-pixel-wide column of heightRemaining pixels, starting at row bottom, so the
        // buffer must hold at least heightRemaining ints.
        bitmap.getPixels(buffer, 0, 1, i, bottom, 1, heightRemaining)
        if (predicate(buffer)) return i
    }
    return null
}

// 서명 이미지의 행(row)을 start에서 end 방향으로 순회하며 predicate 조건을 만족하는 첫 번째 행 인덱스를 반환합니다.
private fun findRowIndex(
    bitmap: Bitmap,
    buffer: IntArray,
    start: Int,
    end: Int,
    predicate: (IntArray) -> Boolean,
): Int? {
    val range = buildRange(start, end)

    for (i in range) {
        // Reads one full row, so the buffer must be at least the bitmap width long.
        bitmap.getPixels(buffer, 0, bitmap.width, 0, i, bitmap.width, 1)
        if (predicate(buffer)) return i
    }
    return null
}

// 서명 이미지가 지정된 크기를 넘지 않도록 비율을 유지하며 크기 맞추기
internal fun Bitmap.scaleToSignatureSize(): Bitmap {
    val actualWidth = width
    val actualHeight = height
    val wRatio = actualWidth.toFloat() / TARGET_WIDTH
    val hRatio = actualHeight.toFloat() / TARGET_HEIGHT

    // Shrinks by the larger ratio above 1. For 512x96, the ratios are 2 and 1, giving scale 0.5
    // and 256x48. For 300x300, the ratios are about 1.17 and 3.125, giving scale 0.32 and 96x96.
    val scale = when {
        wRatio > 1 && hRatio > 1 -> when {
            wRatio > hRatio -> 1f / wRatio
            else -> 1f / hRatio
        }

        wRatio > 1 && hRatio <= 1 -> 1f / wRatio
        wRatio <= 1 && hRatio > 1 -> 1f / hRatio
        else -> 1f
    }

    val scaledWidth = (actualWidth * scale).roundToInt()
    val scaledHeight = (actualHeight * scale).roundToInt()

    return Bitmap.createScaledBitmap(this, scaledWidth, scaledHeight, true)
}

// 비트맵의 여백 제거하기
internal fun Bitmap.trimBlankMargins(): Bitmap {
    val actualWidth = width
    val actualHeight = height

    var pixels = IntArray(actualWidth)
    fun IntArray.hasPixels(): Boolean = any { it != Color.TRANSPARENT }

    val top =
        findRowIndex(this, pixels, 0, actualHeight) { it.hasPixels() } ?: 0
    // The scan runs from the last row up to top, and the +1 makes bottom exclusive. With height
    // 100 and the last inked row at 79, bottom is 80. With no ink at all, both edges fall back to
    // the full bitmap.
    val bottom = findRowIndex(
        this,
        pixels,
        actualHeight,
        top,
    ) { it.hasPixels() }?.plus(1) ?: actualHeight

    val actualHeightRemaining = bottom - top

    // A new buffer sized to the row band is needed, because each column read fills heightRemaining
    // entries.
    pixels = IntArray(actualHeightRemaining)
    val left = findColumnIndex(
        this,
        pixels,
        top,
        actualHeightRemaining,
        0,
        actualWidth,
    ) { it.hasPixels() } ?: 0
    val right = findColumnIndex(
        this,
        pixels,
        top,
        actualHeightRemaining,
        actualWidth,
        left,
    ) { it.hasPixels() }?.plus(1) ?: actualWidth

    return Bitmap.createBitmap(
        this,
        left,
        top,
        right - left,
        actualHeightRemaining,
    )
}
