/*
 * Cuts one grid cell out of a bitmap into a new ARGB_8888 bitmap.
 */
package app.util4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

fun Bitmap.getTile(xIndex: Int, yIndex: Int, rows: Int, cols: Int): Bitmap {
    // Integer division drops leftover pixels. For example, 300x200 with rows 3 and cols 2 gives
    // 100x100 tiles, and tile (1,1) copies the source area from (100,100) to (200,200).
    val tileWidth = width / rows
    val tileHeight = height / cols
    val tile = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(tile)
    val dst = Rect(0, 0, tileWidth, tileHeight)
    canvas.drawBitmap(
        this,
        Rect(xIndex * tileWidth, yIndex * tileHeight, (xIndex + 1) * tileWidth, (yIndex + 1) * tileHeight),
        dst, null
    )
    return tile
}
