package com.naver.gfpsdk

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import app.device.DeviceUtils
import java.util.Locale

/**
 * Enum class defining available languages in the application.
 * Each language is associated with a specific locale and locale code.
 *
 * @property SYSTEM System default language.
 * @property ENGLISH English language.
 * @property SPANISH Spanish language.
 * @property FRENCH French language.
 * @property INDONESIAN Indonesian language.
 * @property KOREAN Korean language.
 * @property THAI Thai language.
 * @property CHINESE_HONGKONG Traditional Chinese language for Hong Kong.
 * @property CHINESE_TAIWAN Traditional Chinese language for Taiwan.
 * @property JAPANESE Japanese language.
 * @property CHINESE_CHINA Simplified Chinese language for China.
 * @property GERMAN German language.
 */
public enum class GfpLanguage {
    SYSTEM {
        override fun getLocale(context: Context): Locale {
            // When DeviceUtils gives no locale, the JVM default locale is used.
            return DeviceUtils.getLocale(context) ?: Locale.getDefault()
        }

        override fun getLocaleCode(context: Context): String {
            // Skipping this entry keeps SYSTEM from comparing with itself and recursing without
            // end. A full Locale match is tried first; otherwise an entry without a country whose
            // language matches is used, so "ja_JP" yields "ja". With no match the result is "en".
            val locale = getLocale(context)
            val candidates = GfpLanguage.values().filter { it != this }
            return (candidates.firstOrNull { it.getLocale(context) == locale }
                ?: candidates.firstOrNull {
                    it.getLocale(context).country.isEmpty() &&
                        it.getLocale(context).language == locale.language
                })?.getLocaleCode(context) ?: ENGLISH.getLocaleCode(context)
        }
    },

    /**
     * English
     */
    ENGLISH {
        override fun getLocale(context: Context): Locale {
            return Locale.ENGLISH
        }

        override fun getLocaleCode(context: Context): String {
            return "en"
        }
    },

    /**
     * Spanish (Español)
     */
    SPANISH {
        override fun getLocale(context: Context): Locale {
            return Locale("es")
        }

        override fun getLocaleCode(context: Context): String {
            return "es"
        }
    },

    /**
     * French (Français)
     */
    FRENCH {
        override fun getLocale(context: Context): Locale {
            return Locale.FRENCH
        }

        override fun getLocaleCode(context: Context): String {
            return "fr"
        }
    },

    /**
     * Indonesian (Bahasa Indonesia)
     */
    INDONESIAN {
        override fun getLocale(context: Context): Locale {
            // Java's Locale uses the legacy code "in" for Indonesian, so this Locale's language
            // differs from the "id" code that getLocaleCode returns.
            return Locale("in")
        }

        override fun getLocaleCode(context: Context): String {
            return "id"
        }
    },

    /**
     * Korean (한국어)
     */
    KOREAN {
        override fun getLocale(context: Context): Locale {
            return Locale.KOREAN
        }

        override fun getLocaleCode(context: Context): String {
            return "ko"
        }
    },

    /**
     * Thai (ภาษาไทย)
     */
    THAI {
        override fun getLocale(context: Context): Locale {
            return Locale("th")
        }

        override fun getLocaleCode(context: Context): String {
            return "th"
        }
    },

    /**
     * Traditional Chinese (Hong Kong)
     */
    CHINESE_HONGKONG {
        override fun getLocale(context: Context): Locale {
            // There is no Locale constant for Hong Kong, so it is built from its language and
            // country parts.
            return Locale("zh", "HK")
        }

        override fun getLocaleCode(context: Context): String {
            // Region codes here are lowercase and joined with an underscore ("zh_hk"), not the
            // hyphenated language-tag form.
            return "zh_hk"
        }
    },

    /**
     * Traditional Chinese (Taiwan)
     */
    CHINESE_TAIWAN {
        override fun getLocale(context: Context): Locale {
            return Locale.TAIWAN
        }

        override fun getLocaleCode(context: Context): String {
            return "zh_tw"
        }
    },

    /**
     * Japanese (日本語)
     */
    JAPANESE {
        override fun getLocale(context: Context): Locale {
            return Locale.JAPANESE
        }

        override fun getLocaleCode(context: Context): String {
            return "ja"
        }
    },

    /**
     * Simplified Chinese (中国大陆)
     */
    CHINESE_CHINA {
        override fun getLocale(context: Context): Locale {
            return Locale.SIMPLIFIED_CHINESE
        }

        override fun getLocaleCode(context: Context): String {
            return "zh_cn"
        }
    },

    /**
     * German (Deutsch)
     */
    GERMAN {
        override fun getLocale(context: Context): Locale {
            return Locale.GERMAN
        }

        override fun getLocaleCode(context: Context): String {
            return "de"
        }
    };

    /**
     * Returns the [Locale] associated with this language and given [Context].
     *
     * @param context The context used to retrieve locale information, if applicable.
     * @return The [Locale] instance.
     */
    public abstract fun getLocale(context: Context): Locale

    /**
     * Returns the locale code for this language and given [Context].
     *
     * @param context The context used to retrieve locale code information, if applicable.
     * @return The locale code (e.g., "en", "fr", "zh_hk").
     */
    public abstract fun getLocaleCode(context: Context): String

    /**
     * Returns a new [Context] that is configured with this language.
     */
    public fun getLocalizedContext(context: Context): Context {
        // The configuration is copied so that setLocale does not change the configuration of the
        // passed context's resources.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(getLocale(context))
        // This returns a new Context each time, and the passed context keeps its own locale.
        return context.createConfigurationContext(configuration)
    }

    /**
     * Returns the localized string associated with this language and given [Context].
     *
     * @param context The context used to resolve string resources per language.
     * @param resId The string resource ID to resolve.
     * @return The localized string.
     */
    public fun getString(context: Context, @StringRes resId: Int): String {
        // Every call builds a new localized context. Callers resolving many strings may prefer to
        // call getLocalizedContext once and reuse it.
        return getLocalizedContext(context).resources.getString(resId)
    }
}
