/*
 * Describes scaling a view to a target size around an anchor point, then shifting it by an offset,
 * as an Android Matrix.
 */
package com.naver.ads.video.player

import android.graphics.Matrix
import android.graphics.PointF

data class TransformOption(
    val size: PointF,
    val offset: PointF,
    val anchorType: Int = 48
) {
    fun hasAnchorType(anchorType: Int): Boolean {
        return (this.anchorType and anchorType) == anchorType
    }

    /**
     * True when any argument is zero; createMatrix then returns an identity matrix instead of
     * dividing by zero.
     */
    internal fun containsSide(vararg side: Int): Boolean {
        side.forEach {
            when (it) {
                0 -> return true
            }
        }

        return false
    }

    fun createMatrix(
        viewWidth: Int,
        viewHeight: Int
    ): Matrix {
        val matrix = Matrix()
        if (containsSide(viewWidth, viewHeight)) {
            return matrix
        }
        val widthScale = size.x / viewWidth
        val heightScale = size.y / viewHeight

        // The default anchor 48 sets bits 16 and 32, centering both axes. For example, a 200x100
        // view with size 100x50 scales by 0.5 about (100, 50), then shifts by the offset.
        val pivotX = if (hasAnchorType(2)) viewWidth.toFloat() else 0f
        val centerX = if (hasAnchorType(16)) viewWidth / 2f else pivotX

        val pivotY = if (hasAnchorType(8)) viewHeight.toFloat() else 0f
        val centerY = if (hasAnchorType(32)) viewHeight / 2f else pivotY

        matrix.setScale(widthScale, heightScale, centerX, centerY)
        matrix.postTranslate(offset.x, offset.y)
        return matrix
    }
}
