/*
 * Image span that draws its drawable at intrinsic size, centred vertically on the text line, with
 * horizontal margins. getSize widens the span by both margins, while draw shifts the drawable only
 * by marginLeft, so marginRight shows up as trailing space.
 */
package inline.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import kotlin.jvm.JvmOverloads

class InlineDrawableSpan @JvmOverloads constructor(
    drawable: Drawable,
    val marginLeft: Int = 0,
    val marginRight: Int = 0
) : ImageSpan(drawable) {
    init {
        drawable.bounds = Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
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
        paint: Paint
    ) {
        // transY puts the drawable's middle halfway between ascent and descent. With baseline y
        // 100, ascent -30, descent 10 and a drawable 20 px tall, (10+100+100-30)/2 - 10 gives 80.
        val fm = paint.fontMetricsInt

        // center the drawable vertically on the text line
        val transY = (fm.descent + y + y + fm.ascent) / 2.0F - drawable.bounds.bottom / 2.0F

        canvas.apply {
            save()
            translate(x + marginLeft, transY)
            drawable.draw(canvas)
            restore()
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int = marginLeft + super.getSize(paint, text, start, end, fm) + marginRight
}
