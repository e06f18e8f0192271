/*
 * Extension that escapes HTML special characters through TextUtils.htmlEncode.
 */
package text.ext

import android.text.TextUtils

fun String.htmlEncode(): String =
    TextUtils.htmlEncode(this)
