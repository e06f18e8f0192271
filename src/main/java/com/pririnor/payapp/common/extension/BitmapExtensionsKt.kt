/*
 * Builds smaller bitmaps from the receiver. getTile copies one cell of an evenly split grid onto a
 * fresh ARGB_8888 canvas. trimBorderColor scans inward from each edge for the first row or column
 * not made wholly of one colour, then crops to the box those edges bound.
 */
package com.pririnor.payapp.common.extension

import androidx.annotation.ColorInt
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect

fun Bitmap.getTile(
    xIndex: Int,
    yIndex: Int,
    rows: Int,
    cols: Int,
): Bitmap {
    // Integer division drops leftover pixels. A 100x60 bitmap with rows 3 and cols 2 gives 33x30
    // tiles, and index (1, 1) copies Rect(33, 30, 66, 60).
    val tileWidth = this.width / rows
    val tileHeight = height / cols

    val tile = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(tile)
    val source = Rect(
        xIndex * tileWidth,
        yIndex * tileHeight,
        (xIndex + 1) * tileWidth,
        (yIndex + 1) * tileHeight,
    )
    val dest = Rect(0, 0, tileWidth, tileHeight)

    canvas.drawBitmap(this, source, dest, null)

    return tile
}

@Suppress("MagicNumber")
fun Bitmap.trimBorderColor(
    @ColorInt color: Int = Color.TRANSPARENT,
): Bitmap {
    var minX = 0
    var minY = 0
    var maxX = this.width
    var maxY = this.height

    // firstRow is the all-colour reference row. secondRow is reused to hold each scanned row, and
    // pixels must match as exact ARGB ints.
    val firstRow = IntArray(this.width) { color }
    val secondRow = IntArray(this.width)
    for (topRowIndex in minY until maxY) {
        this.getPixels(
            secondRow,
            0,
            this.width,
            0,
            topRowIndex,
            this.width,
            1,
        )
        if (!firstRow.contentEquals(secondRow)) {
            minY = topRowIndex
            break
        }
    }

    // The search stops at minY, so the bottom edge never passes the top one. If every row matched,
    // minY stays 0 and maxY stays at the height, so a bitmap of a single colour comes back
    // uncropped.
    for (bottomRowIndex in maxY - 1 downTo minY) {
        this.getPixels(
            secondRow,
            0,
            this.width,
            0,
            bottomRowIndex,
            this.width,
            1,
        )
        if (!firstRow.contentEquals(secondRow)) {
            maxY = bottomRowIndex + 1
            break
        }
    }

    // Columns are compared only over rows minY until maxY, reading one pixel per row with a stride
    // of 1.
    val firstColumn = IntArray(maxY - minY) { color }
    val secondColumn = IntArray(maxY - minY)
    for (leftColumnIndex in minX until maxX) {
        this.getPixels(
            secondColumn,
            0,
            1,
            leftColumnIndex,
            minY,
            1,
            maxY - minY,
        )
        if (!firstColumn.contentEquals(secondColumn)) {
            minX = leftColumnIndex
            break
        }
    }

    for (rightColumnIndex in maxX - 1 downTo minX) {
        this.getPixels(
            secondColumn,
            0,
            1,
            rightColumnIndex,
            minY,
            1,
            maxY - minY,
        )
        if (!firstColumn.contentEquals(secondColumn)) {
            maxX = rightColumnIndex + 1
            break
        }
    }

    return Bitmap.createBitmap(this, minX, minY, maxX - minX, maxY - minY)
}
