/*
 * Strokes a rounded-rectangle border over a view during dispatchDraw along a path supplied from
 * outside through setPath, with a stroke width and color that can be changed later; nothing is
 * drawn until a non-empty path has been set.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View

internal class BorderDecorator @JvmOverloads constructor(
    view: View,
    private val borderWidth: Float,
    private val borderColor: Int = Color.TRANSPARENT
) : RoundCornerBase(view) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = borderWidth
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = borderColor
    }

    private val path: Path = Path()

    override fun dispatchDraw(canvas: Canvas) {
        if (!path.isEmpty) {
            canvas.drawPath(path, paint)
        }
    }

    fun setPath(path: Path) {
        // Copies the given path's contents, so later resets of the caller's path do not change the
        // outline drawn here.
        this.path.set(path)
    }

    fun setBorderColor(color: Int) {
        paint.color = color
    }

    fun setBorderWidth(width: Float) {
        paint.strokeWidth = width
    }
}
