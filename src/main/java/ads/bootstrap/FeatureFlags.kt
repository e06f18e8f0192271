/*
 * Resolves configuration flags from three sources: the app manifest's meta-data bundle, a shared
 * preferences store and a bundle of runtime extras. initialize must run first, because it loads
 * the meta-data and the preferences; addRuntimeFlags and every FlagProperty.value read fail until
 * it has run. Each FlagProperty chooses its sources with a bit mask and takes the first value
 * found in a fixed order. It may then write to shared preferences, depending on its write mask.
 * All access to the shared state goes through the single lock object.
 */
package ads.bootstrap

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.GuardedBy
import androidx.annotation.VisibleForTesting
import app.device.DeviceUtils
import com.naver.ads.NasLogger
import java.util.UUID
import nas.consent.PreferenceItem

internal object FeatureFlags {
    private val logTag = FeatureFlags::class.java.simpleName
    private val lock = Object()

    @GuardedBy("lock")
    private var initialized = false

    @GuardedBy("lock")
    private var metaDataBundle: Bundle = Bundle()

    private lateinit var sharedPreferences: SharedPreferences

    @VisibleForTesting
    var isInitialized: Boolean
        get() = initialized
        set(value) {
            initialized = value
        }

    @GuardedBy("lock")
    private val runtimeFlags = Bundle()

    fun initialize(context: Context) {
        synchronized(lock) {
            // Once initialization has succeeded, later calls do nothing, so the meta-data snapshot
            // is taken only once per process.
            if (!initialized) {
                try {
                    val applicationInfo = DeviceUtils.getApplicationInfo(context, PackageManager.GET_META_DATA)
                    // An app with no meta-data entries yields null here; the empty Bundle keeps
                    // later containsKey lookups working.
                    metaDataBundle = applicationInfo.metaData ?: Bundle()
                } catch (e: Exception) {
                    NasLogger.error(logTag, "Failed to load metadata: ${e.message}")
                    // initialized stays false on failure, so a later call can try again.
                    throw IllegalStateException("Failed to load metadata.", e)
                }
                sharedPreferences = FlagStore.getDefaultPreferences(context)
                initialized = true
            }
        }
    }

    internal fun addRuntimeFlags(extras: Bundle) {
        synchronized(lock) {
            if (!initialized) {
                throw IllegalStateException("NasFlags is not initialized.")
            }
            // Keys that are already present are overwritten, so the latest extras win; earlier
            // values are merged, never cleared.
            runtimeFlags.putAll(extras)
        }
    }

    // Read from shared preferences only; the default is stored when no value is found.
    internal val userIdFlag = PreferenceItem.FACTORY.stringPreference(
            key = "com.naver.ads.NAS_USER_ID",
            defaultValue = UUID.randomUUID().toString(),
            getType = 2,
            putType = 1
    )

    // Read from the manifest metadata only and never stored.
    internal val locationFlag = PreferenceItem.FACTORY.booleanPreference(
            key = "com.naver.ads.ALLOW_TO_COLLECT_LOCATION",
            defaultValue = true,
            getType = 1,
            putType = -1
    )

    /**
     * Subclasses supply the typed reads and writes; this class decides which source is read and
     * whether the result is stored.
     */
    abstract class FlagProperty<T : Any> internal constructor(
        val key: String,
        val defaultValue: T,
        @PreferenceItem.GetType val maskValue: Int,
        @PreferenceItem.PutType val writeMask: Int
    ) : PreferenceItem<T> {
        // Sources are tried in order: 1 = manifest metadata, 2 = shared preferences, 4 = runtime extras.
        override val value: T
            get() = synchronized(lock) {
                check(isInitialized) { "NasFlags is not initialized." }
                // The first non-null result wins. With maskValue 6, a key stored in preferences
                // hides a runtime extra with the same key, because source 2 is tried before source
                // 4.
                val changedValue = (if (hasSource(1)) readMetaDataValue() else null)
                        ?: (if (hasSource(2)) readSharedPreferencesValue() else null)
                        ?: (if (hasSource(4)) readRuntimeValue() else null)
                // Every read may write to preferences, so reading a flag can have side effects.
                persistValue(changedValue)
            }

        // Checks that all bits of getType are set in the mask; for maskValue 5, sources 1 and 4
        // pass and source 2 fails.
        @GuardedBy("lock")
        private fun hasSource(getType: Int) = (maskValue and getType) == getType

        // Put types: 1 = store the default when nothing was found, 2 = store the found value if absent,
        // 3 = store the found value if it differs from the stored one.
        @GuardedBy("lock")
        private fun persistValue(changedValue: T?): T {
            // Write masks other than 2 and 3, such as -1 or 1, store nothing when a value was
            // found.
            if (changedValue != null) {
                when (writeMask) {
                    2 -> writeIfAbsent(changedValue)
                    3 -> writeSharedPreferences(changedValue)
                }
                return changedValue
            }

            // Because writeIfAbsent skips keys that are already present, the first default written
            // stays in place on later reads.
            if (1 == writeMask) {
                writeIfAbsent(defaultValue)
            }

            return defaultValue
        }

        @GuardedBy("lock")
        abstract fun readPreference(sharedPreferences: SharedPreferences): T

        @GuardedBy("lock")
        abstract fun writePreference(sharedPreferences: SharedPreferences, value: T)

        @GuardedBy("lock")
        abstract fun readExtra(extras: Bundle): T

        @GuardedBy("lock")
        abstract fun readMetaData(metadata: Bundle): T

        @GuardedBy("lock")
        private fun writeSharedPreferences(value: T) {
            val preferences = sharedPreferences
            val originalValue = readPreference(preferences)
            // Skips the write when the stored value already equals the new one under !=.
            if (originalValue != value) {
                writePreference(preferences, value)
            }
        }

        @GuardedBy("lock")
        private fun writeIfAbsent(value: T) {
            val preferences = sharedPreferences
            // Tests only for the key, so a stored value of any content counts as present.
            if (!preferences.contains(key)) {
                writePreference(preferences, value)
            }
        }

        @GuardedBy("lock")
        private fun readRuntimeValue(): T? {
            // Only keys added through addRuntimeFlags are seen here.
            return if (runtimeFlags.containsKey(key)) readExtra(runtimeFlags) else null
        }

        @GuardedBy("lock")
        private fun readMetaDataValue(): T? {
            return if (metaDataBundle.containsKey(key)) readMetaData(metaDataBundle) else null
        }

        @GuardedBy("lock")
        private fun readSharedPreferencesValue(): T? {
            val preferences = sharedPreferences
            return if (preferences.contains(key)) readPreference(preferences) else null
        }
    }
}
