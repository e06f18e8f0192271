/*
 * Extension wrappers around TextUtils digit checking and trimmed-length counting.
 */
package text.ext

import android.text.TextUtils

fun CharSequence.isDigitsOnly(): Boolean =
    TextUtils.isDigitsOnly(this)

fun CharSequence.trimmedLength(): Int =
    TextUtils.getTrimmedLength(this)
