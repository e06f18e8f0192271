/*
 * Wraps a platform Locale, reads its fields through the extension getters and identifies it by its
 * BCP 47 tag.
 */
package locale

import androidx.compose.runtime.Immutable
import java.util.Locale

@Immutable
class LocaleWrapper(val platformLocale: Locale) {

    val language: String
        get() = platformLocale.getLanguageCode()

    val region: String
        get() = platformLocale.getRegion()

    val script: String
        get() = platformLocale.getScriptCode()

    constructor(languageTag: String) : this(provider.parseLanguageTag(languageTag))

    val languageTag: String
        get() = platformLocale.getLanguageTag()

    /**
     * Equality and hashCode use only the tag, so two wrappers around distinct but equivalent
     * Locale objects compare equal.
     */
    override fun equals(other: Any?) = when {
        other == null || other !is LocaleWrapper -> false
        this === other -> true
        else -> this.languageTag == other.languageTag
    }

    override fun hashCode(): Int = languageTag.hashCode()

    override fun toString() = languageTag

    companion object {
        /**
         * Index 0 would throw on an empty list, but the platform provider always returns exactly
         * one entry, the default locale.
         */
        val current: LocaleWrapper
            get() = provider.localeList.getLocale(0)
    }
}
