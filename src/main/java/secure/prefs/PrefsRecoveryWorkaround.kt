package secure.prefs

import android.content.Context

/**
 * Return false when this workaround does not apply, so the next one is tried.
 */
interface PrefsRecoveryWorkaround {
    /**
     * Tries to recover from [throwable], raised while creating the encrypted prefs named [prefName].
     * Returns true if a recovery was applied and creating the prefs should be retried.
     */
    fun recover(context: Context, prefName: String, throwable: Throwable): Boolean
}
