package app.device

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.TextView

/**
 * What a text view's text is laid out with (paint, width in pixels, line spacing), to count the
 * lines a text takes before the view is laid out.
 */
data class TextLayoutMeasure(
    val paint: TextPaint,
    val width: Int,
    val lineSpacingMultiplier: Float = 1f,
    val lineSpacingExtra: Float = 0f,
    val includeFontPadding: Boolean = true,
) {
    companion object {
        /** Takes the paint, width and spacing the text view has now. */
        @JvmStatic
        fun from(textView: TextView): TextLayoutMeasure = TextLayoutMeasure(
            TextPaint(textView.paint),
            textView.width,
            textView.lineSpacingMultiplier,
            textView.lineSpacingExtra,
            textView.includeFontPadding,
        )

        @JvmStatic
        fun lineCount(measure: TextLayoutMeasure, text: CharSequence): Int =
            StaticLayout.Builder.obtain(text, 0, text.length, measure.paint, maxOf(measure.width, 0))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(measure.lineSpacingExtra, measure.lineSpacingMultiplier)
                .setIncludePad(measure.includeFontPadding)
                .build()
                .lineCount
    }
}
