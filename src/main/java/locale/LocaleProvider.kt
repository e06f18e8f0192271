/*
 * Abstracts where the current locale list comes from and how language tags become Locale objects.
 */
package locale

import java.util.Locale

internal interface LocaleProvider {

    val localeList: LocaleList
    fun parseLanguageTag(languageTag: String): Locale
}
