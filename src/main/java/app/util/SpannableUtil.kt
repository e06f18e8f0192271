/*
 * Builds styled CharSequence values by wrapping a string in a SpannableStringBuilder and setting
 * spans over ranges found with indexOf, a per-character scan, or the whole text. Every public
 * method runs inside runCatching and returns the untouched input string on any exception. So a
 * missing substring yields plain text instead of a crash, because indexOf gives -1 and setSpan
 * rejects it; an unresolvable resource does the same. decorateWithPrimaryIcons and
 * decorateWithSecondaryIcons differ only in the drawables and text colour they pass to the shared
 * decorateWithIcons extension.
 */
package app.util

import androidx.annotation.DrawableRes
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import app.resources7.R
import com.navercorp.nid.utils.DimensionUtil
import inline.span.InlineDrawableSpan
import span.ShadowSpan
import span.StrokeSpan

object SpannableUtil {


    /**
     * Draws a bordered, enlarged emphasis with grey shadows on the text before and after it,
     * skipping one character on each side. For "ab XY cd" with "XY": shadows cover 0–2 and 6–8, and
     * the emphasis covers 3–5.
     */
    fun highlightWithColors(context: Context, src: String, emphasisText: String): CharSequence = kotlin.runCatching {
        // for emphasis
        val spannable = SpannableStringBuilder(src)
        // Only the first occurrence is used. The shadow ranges below need startIndex >= 1 and
        // endIndex < src.length; otherwise setSpan throws and the whole call falls back to plain
        // src. For example, emphasis at index 0 gives a first-shadow end of -1.
        val startIndex = src.indexOf(emphasisText)
        val endIndex = startIndex + emphasisText.length
        val borderColor = context.getColor(R.color.br_comp_cool_grey_30)
        val textColor = context.getColor(R.color.br_pp_grey_80)

        val highlightSpan =
            // shadow and text color
            ShadowSpan(
                context.getColor(R.color.br_comp_cool_grey_60),
                1f,
                0f,
                4f,
                textColor,
            )


        // AbsoluteSizeSpan given a single int treats it as pixels, hence the DimensionUtil.toPx
        // conversion.
        val boldHighlightSpan = AbsoluteSizeSpan(
            DimensionUtil.toPx(context, 23f)
        )

        val borderSpan = StrokeSpan(
            borderColor,
            DimensionUtil.toPx(context, 2f)
        )

        // Uses the same shadow parameters as highlightSpan but shadows in the border colour; it is
        // stacked with the size and stroke spans on the same emphasis range.
        val roundedBorderSpan =
            ShadowSpan(
                borderColor,
                1f,
                0f,
                4f,
                textColor,
            )

        spannable.setSpan(
            highlightSpan,
            0,
            startIndex - 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // A span object holds only one range per Spannable, so reusing highlightSpan would move
        // the first shadow instead of adding a second.
        spannable.setSpan(
            highlightSpan.duplicate(),
            endIndex + 1,
            src.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            boldHighlightSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            borderSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            roundedBorderSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannable
    }.getOrDefault(src)

    /**
     * Bolds only the first occurrence of emphasisText; if it is absent, the -1 start makes setSpan
     * throw and src comes back unstyled.
     */
    fun boldText(src: String, emphasisText: String): CharSequence = src.runCatching {
        val spannable = SpannableStringBuilder(this)
        val startIndex = this.indexOf(emphasisText)
        val endIndex = startIndex + emphasisText.length
        val boldSpan =
            StyleSpan(Typeface.BOLD)
        spannable.setSpan(
            boldSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable
    }.getOrDefault(src)


    /** [textToSet] with [what] set over the first place [spanText] occurs in it; the plain text when it does not occur. */
    fun spanText(textToSet: String, spanText: String, what: Any, spanFlags: Int): CharSequence = kotlin.runCatching {
        val start = textToSet.indexOf(spanText)
        SpannableStringBuilder(textToSet).apply { setSpan(what, start, start + spanText.length, spanFlags) }
    }.getOrDefault(textToSet)

    /**
     * Colours the first occurrence of emphasisText with the caller's span and optionally adds a
     * StyleSpan. When emphasisText is absent the colour span fails first, so even
     * applyTypefaceForEntireText = true yields plain src.
     */
    fun applySpan(
        src: String,
        emphasisText: String,
        span: ForegroundColorSpan,
        typefaceStyle: Int = Typeface.NORMAL,
        applyTypefaceForEntireText: Boolean = false
    ): CharSequence = kotlin.runCatching {
        val spannable = SpannableStringBuilder(src)
        val startIndex = src.indexOf(emphasisText)
        val endIndex = startIndex + emphasisText.length

        spannable.setSpan(
            span,
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Typeface.NORMAL means no style span at all; BOLD, ITALIC or BOLD_ITALIC add one
        // StyleSpan, over the whole text or only over the emphasis.
        if (typefaceStyle != Typeface.NORMAL) {
            val boldSpan = StyleSpan(typefaceStyle)
            if (applyTypefaceForEntireText) spannable.setSpan(
                boldSpan,
                0,
                src.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            ) else spannable.setSpan(
                boldSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        spannable
    }.getOrDefault(src)

    fun decorateWithPrimaryIcons(context: Context, src: String): CharSequence =
        context.decorateWithIcons(
            src,
            R.drawable.ic_quicksand_arrow_right_primary,
            R.drawable.ic_arrow_right_black,
            R.color.br_comp_cool_grey_40
        )

    /**
     * Pads src with one space on each side so the two icons have characters to cover. For src "Go"
     * the text is " Go " (length 4): left icon 0–1, colour 1–3, arrow 3–4. A drawable that
     * resolves to null leaves its space as plain padding, while any exception returns src without
     * the padding.
     */
    fun Context.decorateWithIcons(
        src: String,
        leftIconDrawableResId: Int,
        rightArrowDrawableResId: Int,
        textColorResId: Int
    ): CharSequence = runCatching {
        // Prepend and append spaces to the text
        val spannableString = SpannableStringBuilder(" $src ")
        // Add the left icon span
        ContextCompat.getDrawable(this@decorateWithIcons, leftIconDrawableResId)?.let {
            val leftIconSpan = InlineDrawableSpan(
                it,
                marginLeft = 0,
                marginRight = DimensionUtil.toPx(this@decorateWithIcons, 4f)
            )
            spannableString.setSpan(
                leftIconSpan,
                0,
                1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Add the text color span
        spannableString.setSpan(
            ForegroundColorSpan(getColor(textColorResId)),
            1,
            src.length + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Add the right arrow span
        ContextCompat.getDrawable(this@decorateWithIcons, rightArrowDrawableResId)?.let {
            val rightArrowSpan =
                InlineDrawableSpan(
                    it,
                    marginLeft = DimensionUtil.toPx(this@decorateWithIcons, 4f),
                    marginRight = 0
                )
            spannableString.setSpan(
                rightArrowSpan,
                src.length + 1,
                src.length + 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        spannableString
    }.getOrDefault(src)

    fun decorateWithSecondaryIcons(
        context: Context,
        src: String,
    ): CharSequence =
        context.decorateWithIcons(
            src,
            R.drawable.ic_quicksand_arrow_right_secondary,
            R.drawable.ic_arrow_right_blue,
            R.color.br_comp_cool_grey_80
        )

    /**
     * Sets a separate one-character InlineDrawableSpan over every occurrence of specialChar, all
     * sharing one Drawable instance. If the drawable resolves to null, an unstyled
     * SpannableStringBuilder copy is returned rather than src.
     */
    fun replaceCharWithImage(
        context: Context,
        @DrawableRes imageResId: Int,
        specialChar: Char,
        leftMargin: Int,
        rightMargin: Int,
        src: String
    ): CharSequence = src.runCatching {
        val spannableStringBuilder = SpannableStringBuilder(this)
        val imageDrawable =
            ContextCompat.getDrawable(context, imageResId) ?: return@runCatching spannableStringBuilder

        // Manual position counter that must advance for every character, matched or not, so span
        // ranges stay aligned with the loop.
        var index = 0
        for (char in this) {
            if (char == specialChar) {
                val imageSpan =
                    InlineDrawableSpan(imageDrawable, leftMargin, rightMargin)
                spannableStringBuilder.setSpan(
                    imageSpan,
                    index,
                    index + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            index++
        }
        spannableStringBuilder
    }.getOrDefault(src)

    /**
     * Same pattern as replaceCharWithImage with a fixed ' ' character; tabs, non-breaking spaces
     * and other whitespace are left as they are.
     */
    fun replaceSpacesWithImage(
        context: Context,
        @DrawableRes bulletResId: Int,
        leftMargin: Int,
        rightMargin: Int,
        src: String
    ): CharSequence = src.runCatching {
        val spannableString = SpannableStringBuilder(this)
        val bulletDrawable =
            ContextCompat.getDrawable(context, bulletResId)
                ?: return@runCatching spannableString

        this.forEachIndexed { index, char ->
            if (char == ' ') {
                val imageSpan =
                    InlineDrawableSpan(
                        bulletDrawable,
                        leftMargin,
                        rightMargin
                    )
                spannableString.setSpan(
                    imageSpan,
                    index,
                    index + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        spannableString
    }.getOrDefault(src)

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the underline. For
     * an empty src, setSpan rejects the zero-length exclusive span, so the plain empty string is
     * returned.
     */
    fun underlineText(src: String): CharSequence = src.runCatching {
        val spannableString = SpannableStringBuilder(this)
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            this.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString
    }.getOrDefault(src)


}
