/*
 * Extension wrappers over HtmlCompat parsing and serialization, defaulting to legacy parse mode
 * and consecutive paragraph lines.
 */
package text.ext

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.fromHtml(
    flags: Int = Html.FROM_HTML_MODE_LEGACY,
    imageGetter: Html.ImageGetter? = null,
    tagHandler: Html.TagHandler? = null,
): Spanned = HtmlCompat.fromHtml(this, flags, imageGetter, tagHandler)

fun Spanned.toHtml(option: Int = Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE): String =
    HtmlCompat.toHtml(this, option)
