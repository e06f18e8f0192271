/*
 * Exposes the TextUtils layout direction for a locale as an extension property.
 */
package text.ext

import android.text.TextUtils
import java.util.Locale

val Locale.layoutDirection: Int
    get() = TextUtils.getLayoutDirectionFromLocale(this)
