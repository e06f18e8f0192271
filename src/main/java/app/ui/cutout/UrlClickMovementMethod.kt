/*
 * A LinkMovementMethod that, when the finger lifts, maps the touch point to a character offset and
 * looks for a URLSpan there. A found URL goes to onUrlClick. A true result consumes the event;
 * otherwise, and for all other events, the standard link handling runs.
 */
package app.ui.cutout

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class UrlClickMovementMethod(private val onUrlClick: (url: String) -> Boolean) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            // Removing the total padding and adding the scroll offset turns view coordinates into
            // text layout coordinates.
            val localX = x - widget.totalPaddingLeft
            val localY = y - widget.totalPaddingTop

            val trueX = localX + widget.scrollX
            val trueY = localY + widget.scrollY

            val url = findUrlAt(widget, buffer, trueX, trueY)
            if (url != null) {
                return if (onUrlClick(url)) true else super.onTouchEvent(widget, buffer, event)
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }

    private fun findUrlAt(widget: TextView, buffer: Spannable, x: Int, y: Int) : String? {
        val layout = widget.layout
        val line = layout.getLineForVertical(y)
        // The offset is the nearest character, so a tap past a row's end can still match a span
        // ending there; with several spans, the first returned wins.
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())

        val spans = buffer.getSpans(offset, offset, URLSpan::class.java)

        return if (spans.isNotEmpty()) { spans[0].url } else null
    }
}
