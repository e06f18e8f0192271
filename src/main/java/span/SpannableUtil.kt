/*
 * Builds styled CharSequence values for text views by wrapping a String in a
 * SpannableStringBuilder. Spans are set over all of the text or over the first occurrence of an
 * emphasis substring. Every method runs inside runCatching and falls back to the plain src when
 * span setup throws. So an emphasis text that is not found, where indexOf gives -1, yields
 * unstyled text rather than a crash. The object keeps no state, and each call builds a new
 * builder.
 */
package span

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.pririnor.welritec.core.extension.insertAt
import com.pririnor.welritec.core.support.DensityConverter

internal object SpannableUtil {

    /**
     * A space is inserted at targetInd and the drawable span is set over that one character, so
     * the result is one character longer than src. If the drawable cannot be loaded, the return
     * inside the inline runCatching leaves the function with src at once.
     */
    fun insertDrawable(
        context: Context,
        src: String,
        targetInd: Int,
        @DrawableRes drawableResId: Int,
        leftMargin: Int = 0,
        rightMargin: Int = 0
    ): CharSequence = runCatching {
        val drawable = ContextCompat.getDrawable(context, drawableResId) ?: return src

        val imageSpan = MarginDrawableSpan(drawable, leftMargin, rightMargin)
        SpannableStringBuilder(src.insertAt(targetInd, " ")).apply {
            setSpan(imageSpan, targetInd, targetInd + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }.getOrElse { src }

    fun withClickableSpan(
        src: String,
        emphasisText: String,
        onClick: () -> Unit
    ): CharSequence =
        runCatching {
            val text = SpannableStringBuilder(src)
            // The span reacts to taps only where the TextView's movement method forwards them, for
            // example LinkMovementMethod.
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick.invoke()
                }
            }
            val startIndex = src.indexOf(emphasisText)
            text.setSpan(
                clickSpan,
                startIndex,
                startIndex + emphasisText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text
        }.getOrElse { src }

    /**
     * For an empty src, the zero-length EXCLUSIVE_EXCLUSIVE span is rejected and the empty src
     * comes back through getOrElse.
     */
    fun underline(src: String): CharSequence =
        runCatching {
            SpannableStringBuilder(src).apply {
                setSpan(UnderlineSpan(), 0, src.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }.getOrElse { src }

    fun underlinePart(src: String, emphasisText: String): CharSequence =
        runCatching {
            val text = SpannableStringBuilder(src)
            val startIndex = src.indexOf(emphasisText)
            text.setSpan(
                UnderlineSpan(),
                startIndex,
                startIndex + emphasisText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text
        }.getOrElse { src }

    fun decorateEmphasis(context: Context, src: String, emphasisText: String): CharSequence =
        runCatching {
            val text = SpannableStringBuilder(src)
            val startIndex = src.indexOf(emphasisText)
            val endIndex = startIndex + emphasisText.length
            val decoSpan = ShadowSpan(
                shadowColor = context.getColor(welritec.build.AppResources.BoolIds.boolRes5),
                dx = 1f,
                dy = 0f,
                radius = 4f,
                staticLayerColor = context.getColor(welritec.build.AppResources.BoolIds.boolRes4)
            )
            val sizeSpan = AbsoluteSizeSpan(DensityConverter.dpToPx(context, 23f))
            val strokeSpan = StrokeSpan(
                color = context.getColor(welritec.build.AppResources.BoolIds.boolRes3),
                strokeWidth = DensityConverter.dpToPx(context, 2f)
            )
            val startSpan = ShadowSpan(
                shadowColor = context.getColor(welritec.build.AppResources.BoolIds.boolRes3),
                dx = 1f,
                dy = 0f,
                radius = 4f,
                staticLayerColor = context.getColor(welritec.build.AppResources.BoolIds.boolRes4)
            )
            // For src "Pay now fast" and emphasisText "now", startIndex is 4 and endIndex is 7. So
            // decoSpan covers "Pay" (0 to 3) and its copy covers "fast" (8 to 12). If emphasisText
            // starts at index 0 or ends the string, the range falls outside the text, setSpan
            // throws, and src is returned unstyled.
            text.setSpan(
                decoSpan,
                0,
                startIndex - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            ) // startIndex - 1: leaves out the space before emphasisText
            // A span object holds only one range in a Spannable, and setting it again moves it, so
            // the trailing part needs its own copy from duplicate().
            text.setSpan(
                decoSpan.duplicate(),
                endIndex + 1, // + 1: leaves out the space after emphasisText
                src.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The emphasis part gets three spans over the same range: a 23dp absolute size, a 2dp
            // stroke, and a shadow whose color comes from the same resource as the stroke.
            text.setSpan(sizeSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text.setSpan(strokeSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text.setSpan(startSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text
        }.getOrElse { src }

    fun boldEmphasis(src: String, emphasisText: String): CharSequence =
        runCatching {
            val text = SpannableStringBuilder(src)
            val startIndex = src.indexOf(emphasisText)
            val endIndex = startIndex + emphasisText.length
            val styleSpan = StyleSpan(Typeface.BOLD)
            text.setSpan(styleSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text
        }.getOrElse { src }

    fun colorEmphasis(text: String, emphasisText: String, @ColorInt emphasisColor: Int): CharSequence =
        runCatching {
            val spannable = SpannableStringBuilder(text)
            val startIndex = text.indexOf(emphasisText)
            val endIndex = startIndex + emphasisText.length
            val fontSpan = ForegroundColorSpan(emphasisColor)
            spannable.setSpan(fontSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable
        }.getOrElse { text }

    fun applyEmphasisSpans(
        src: String,
        emphasisText: String,
        span: ForegroundColorSpan,
        defaultSpan: ForegroundColorSpan? = null,
        typefaceStyle: Int = 0,
    ): CharSequence =
        runCatching {
            val text = SpannableStringBuilder(src)

            // defaultSpan, if given, covers the whole text and is set before the emphasis span,
            // which is then added over the shared range.
            defaultSpan?.let {
                text.setSpan(it, 0, src.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            val startIndex = src.indexOf(emphasisText)
            val endIndex = startIndex + emphasisText.length
            text.setSpan(span, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // 0 equals Typeface.NORMAL, so the default adds no StyleSpan; a value such as
            // Typeface.BOLD adds bold over the emphasis range only.
            if (typefaceStyle != 0) text.setSpan(
                StyleSpan(typefaceStyle),
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text
        }.getOrElse { src }
}
