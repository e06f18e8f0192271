package nas.consent

import ads.bootstrap.BooleanPreference
import ads.bootstrap.IntPreference
import ads.bootstrap.StringPreference

/**
 * @param T supported data types are `Boolean`, `Int`, `String`.
 */
interface PreferenceItem<T : Any> {

    /**
     * A bit-value indicating the [PreferenceItem.value] preferred reading behavior.
     *
     * May be composed of `GET_PLAIN`, `GET_SECURE` and `GET_CACHED`.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class GetType {
        companion object INSTANCE {
            /**
             * Each constant is a separate bit so they can be combined, e.g. GET_PLAIN or
             * GET_CACHED gives 5.
             */
            const val GET_PLAIN = 1 shl 0
            const val GET_SECURE = 1 shl 1
            const val GET_CACHED = 1 shl 2
        }
    }

    /**
     * A value indicating the preferred writing behavior.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PutType {
        companion object INSTANCE {
            /**
             * Sequential values rather than bits, so a single put type is chosen, not a
             * combination.
             */
            const val PUT_PLAIN = 1
            const val PUT_SECURE = 2
            const val PUT_CACHED = 3
            const val PUT_NONE = -1
        }
    }

    /**
     * Current value.
     */
    @get:Throws(IllegalStateException::class)
    val value: T

    /**
     * Configures preference settings.
     *
     * @param key
     * The key used to store and retrieve. It is best to use a package name as a prefix.
     * @param defaultValue
     * The default value if an item with such key cannot be found in store.
     * @param getType
     * @see GetType
     * @param putType
     * @see PutType
     */
    companion object FACTORY {

        /**
         * These factories only forward to the matching bootstrap classes; getType and putType are
         * not checked here.
         */
        @JvmStatic
        fun intPreference(key: String, defaultValue: Int, @GetType getType: Int, @PutType putType: Int): PreferenceItem<Int> =
            IntPreference(key, defaultValue, getType, putType)

        @JvmStatic
        fun stringPreference(key: String, defaultValue: String, @GetType getType: Int, @PutType putType: Int): PreferenceItem<String> =
            StringPreference(key, defaultValue, getType, putType)

        @JvmStatic
        fun booleanPreference(key: String, defaultValue: Boolean, @GetType getType: Int, @PutType putType: Int): PreferenceItem<Boolean> =
            BooleanPreference(key, defaultValue, getType, putType)
    }
}
