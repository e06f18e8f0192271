package com.pririnor.payapp.common.app.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that rules a line under each line of its text, like a note pad.
 */
class NotePadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val linePaint by lazy(NotePadViewLinePaint2(context))

    private val fontMetrics by lazy(NotePadViewFontMetrics2(this))

    private val underlineSpacingExtra by lazy(NotePadViewUnderlineSpacingExtra2(context))

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val textLayout = layout ?: return
        for (line in 0 until lineCount) {
            val y = (totalPaddingTop + textLayout.getLineBaseline(line) + fontMetrics.descent + underlineSpacingExtra).toFloat()
            canvas.drawLine(totalPaddingLeft.toFloat(), y, (width - totalPaddingRight).toFloat(), y, linePaint)
        }
    }
}
