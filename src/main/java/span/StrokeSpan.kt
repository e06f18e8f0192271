/*
 * Replaces the spanned text with the same text drawn twice: first as an outline in its own colour
 * and width, then with the paint's own settings on top.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

/**
 * Outlines the text: draws it first as a stroke of strokeWidth px in color, then filled as usual
 * on top.
 */
class StrokeSpan(
    @ColorInt val color: Int,
    val strokeWidth: Int,
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) paint.getFontMetricsInt(fm)
        // The outline adds its width to the measured text, for example round(40.3 + 4) = 44 px.
        return Math.round(paint.measureText(text, start, end) + strokeWidth)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // The paint is shared with the rest of the line, so its fill settings are saved here and
        // restored before the second pass.
        val fillColor = paint.color
        val fillStyle = paint.style
        val fillWidth = paint.strokeWidth
        // Shifting by half the stroke keeps the outline's left edge inside the width that getSize
        // reserved.
        val left = x + strokeWidth / 2f

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        paint.color = color
        canvas.drawText(text, start, end, left, y.toFloat(), paint)

        paint.style = fillStyle
        paint.strokeWidth = fillWidth
        paint.color = fillColor
        canvas.drawText(text, start, end, left, y.toFloat(), paint)
    }
}
