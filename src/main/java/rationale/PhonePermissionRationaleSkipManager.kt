/*
 * Keeps one boolean in a private SharedPreferences file and mirrors it in a StateFlow, so screens
 * see each change. The flow is filled from the stored value the first time it is used.
 * setSkippable writes to disk first and only then publishes the new value.
 */
package rationale

import android.content.Context
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * Whether the user chose to go on without the phone permission; the scene router re-evaluates
 * when it changes.
 */
@Singleton
class PhonePermissionRationaleSkipManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val preferences by lazy { context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) }
    /**
     * Starts from the stored flag, or false if it was never written. Because it is lazy, the
     * preferences file is not read until the flag is first needed.
     */
    private val skipped by lazy { MutableStateFlow(preferences.getBoolean(KEY_SKIPPED, false)) }

    fun observeSkipped(): Flow<Boolean> = skipped.asStateFlow()

    suspend fun setSkippable(skip: Boolean) {
        // commit = true writes synchronously, hence the IO dispatcher. The flow changes only after
        // the write call returns.
        withContext(Dispatchers.IO) { preferences.edit(commit = true) { putBoolean(KEY_SKIPPED, skip) } }
        skipped.value = skip
    }

    private companion object {
        const val PREFERENCES_NAME = "phone_permission_rationale"
        const val KEY_SKIPPED = "key_skipped"
    }
}
