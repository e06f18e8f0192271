/*
 * Supplies the JVM default locale as a one-element LocaleList, rebuilt on each access. It parses
 * tags with Locale.forLanguageTag.
 */
package locale

import android.util.Log
import java.util.Locale

internal class PlatformLocaleProvider : LocaleProvider {
    override val localeList: LocaleList
        get() = LocaleList(listOf(LocaleWrapper(Locale.getDefault())))

    override fun parseLanguageTag(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        // Ill-formed input such as en_US resolves to the undetermined tag "und". The error is
        // logged, but the locale is still returned.
        if (locale.toLanguageTag() == "und") Log.e(
            TAG,
            "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'."
        )
        return locale
    }
}
