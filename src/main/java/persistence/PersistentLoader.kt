/*
 * Singleton entry point for persisted values. init records the context and starts loading the
 * preferences file asynchronously. getPersistentValue then maps a key to a fresh PersistentValue
 * bound to that pending load.
 */
package persistence

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import java.util.concurrent.Future

@SuppressLint("StaticFieldLeak")
object PersistentLoader {

    private var appContext : Context? = null
    private lateinit var storedPreferences: Future<SharedPreferences>

    fun init(context: Context) {
        appContext = context
        val preferencesLoader = AsyncPreferencesLoader()
        storedPreferences = preferencesLoader.loadPreferences(context, Keys.PREFS_NAME)
    }

    fun getPersistentValue(persistentKey: String?): PersistentValue<*>? {
        // Throws until init has run. Empty, null or unknown keys yield null, and each call builds
        // a new wrapper whose cached value is not shared.
        if (appContext == null)
            throw RuntimeException("you should call 'PersistentLoader.init()' first")

        return if (TextUtils.isEmpty(persistentKey)) null else when (persistentKey) {
            Keys.LOGS_CACHE_SIZE_KEY -> LogsCacheSizePreference(storedPreferences)
            else -> null
        }
    }

    interface Keys {
        companion object {
            const val PREFS_NAME: String = "Nelo_prefs"

            const val LOGS_CACHE_SIZE_KEY: String = "logs_cache_size"
        }
    }
}
