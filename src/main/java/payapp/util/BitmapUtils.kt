/*
 * Cuts one grid tile out of a bitmap by drawing that source region onto a canvas backed by a new
 * ARGB_8888 bitmap.
 */
package payapp.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

fun Bitmap.getTile(xIndex: Int, yIndex: Int, rows: Int, cols: Int): Bitmap {
    // Width is divided by rows and height by cols, and integer division drops leftover pixels. For
    // example, 300x200 with rows 3 and cols 2 gives 100x100 tiles, and xIndex 1, yIndex 0 copies
    // the source region (100,0)-(200,100).
    val tileWidth = width / rows
    val tileHeight = height / cols

    val tile = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(tile)

    val fromRect = Rect(
        /* left = */ xIndex * tileWidth,
        /* top = */ yIndex * tileHeight,
        /* right = */  (xIndex + 1) * tileWidth,
        /* bottom = */ (yIndex + 1) * tileHeight
    )

    val toRect = Rect(
        /* left = */ 0,
        /* top = */ 0,
        /* right = */ tileWidth,
        /* bottom = */ tileHeight
    )

    canvas.drawBitmap(this, /* src = */ fromRect, /* dst = */ toRect, /* paint = */ null)

    return tile
}
