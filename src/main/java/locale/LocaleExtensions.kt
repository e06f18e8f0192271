/*
 * Exposes java.util.Locale's language, BCP 47 tag, country and script under the names that
 * LocaleWrapper reads.
 */
package locale

import java.util.Locale

fun Locale.getLanguageCode(): String {
    return this.language
}

fun Locale.getLanguageTag(): String {
    return this.toLanguageTag()
}

fun Locale.getRegion(): String {
    return this.country
}

fun Locale.getScriptCode(): String {
    return this.script
}
