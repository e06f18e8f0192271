package span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Shows drawable (at its intrinsic size) in place of the spanned text, with leftMargin and
 * rightMargin px of space beside it, centred on the line.
 */
class MarginDrawableSpan(
    private val drawable: Drawable,
    private val leftMargin: Int = 0,
    private val rightMargin: Int = 0,
) : ReplacementSpan() {

    init {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
            // Grow the line when the drawable is taller than the text.
            val textHeight = fm.descent - fm.ascent
            val extra = drawable.bounds.height() - textHeight
            if (extra > 0) {
                fm.ascent -= extra / 2
                fm.descent += extra - extra / 2
                fm.top = minOf(fm.top, fm.ascent)
                fm.bottom = maxOf(fm.bottom, fm.descent)
            }
        }
        return leftMargin + drawable.bounds.width() + rightMargin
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
        val transY = top + (bottom - top - drawable.bounds.height()) / 2f
        canvas.save()
        canvas.translate(x + leftMargin, transY)
        drawable.draw(canvas)
        canvas.restore()
    }
}
