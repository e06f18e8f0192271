/*
 * Reified getSpans that covers the whole text by default, plus conversion of a CharSequence to
 * Spanned through SpannedString.valueOf.
 */
package text.ext

import android.text.Spanned
import android.text.SpannedString

inline fun <reified T> Spanned.getSpans(start: Int = 0, end: Int = length): Array<T> =
    getSpans(start, end, T::class.java)

fun CharSequence.toSpanned(): Spanned =
    SpannedString.valueOf(this)
