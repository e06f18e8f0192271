/*
 * Caches one typed value in memory and mirrors it to SharedPreferences as a string, with a
 * Serializer converting between the two forms. Both setValue and the valueOrDefault getter
 * synchronize on the shared preferences Future, and each blocks on it until loading finishes. Load
 * failures are logged and leave the stored copy unchanged.
 */
package persistence

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.logging.NeloLogger
import device.getLogger
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

@SuppressLint("CommitPrefEdits")
abstract class PersistentValue<T>(
        private val loadStoredPreferences: Future<SharedPreferences>,
        private val persistentKey: String,
        private val serializer: Serializer<T>
) {
    private var value: T? = null

    fun setValue(item: T) {
        // The in-memory value is updated before the lock is taken, so it changes even when the
        // later preferences write fails.
        value = item
        synchronized(loadStoredPreferences) {
            var preferences: SharedPreferences? = null
            try {
                preferences = loadStoredPreferences.get()
            } catch (e: ExecutionException) {
                NeloLogger.logException(getLogger(), "$TAG" + "Cannot commit distinct ids from sharedPreferences.", e)
            } catch (e: InterruptedException) {
                NeloLogger.logException(getLogger(), "$TAG" + "Cannot commit distinct ids from sharedPreferences.", e)
            }

            if (preferences != null) {
                val editor = preferences.edit()
                // Stores the serializer default instead when item was null, which can happen if T
                // is a nullable type.
                if (value == null) {
                    value = serializer.defaultValue()
                }
                editor.putString(persistentKey, serializer.serialize(value!!))

                // apply persists asynchronously, while the in-memory value is already visible to
                // readers.
                editor.apply()
            }
        }
    }

    val valueOrDefault: T
        get() {
            // Only a read that finds a stored string touches preferences; once it is deserialized,
            // later calls return the cached value.
            if (value == null) {
                synchronized(loadStoredPreferences) {
                    var ids: String? = null
                    try {
                        val preferences = loadStoredPreferences.get()
                        preferences?.let {
                            ids = preferences.getString(persistentKey, null)
                        }
                    } catch (e: ExecutionException) {
                        NeloLogger.logException(getLogger(), "$TAG" + "Cannot read distinct ids from sharedPreferences.", e)
                    } catch (e: InterruptedException) {
                        NeloLogger.logException(getLogger(), "$TAG" + "Cannot read distinct ids from sharedPreferences.", e)
                    }
                    // A missing key returns the default without caching it, so the next call reads
                    // preferences again. For example, LogsCacheSizePreference yields -1 on every
                    // call until a value is set.
                    if (ids == null)
                        return serializer.defaultValue()

                    value = serializer.deserialize(ids!!)
                }
            }
            return value!!
        }

    interface Serializer<T> {
        fun defaultValue(): T
        fun serialize(item: T): String
        fun deserialize(value: String): T
    }

    companion object {

        private const val TAG = "PersistentIdentity"
    }
}
