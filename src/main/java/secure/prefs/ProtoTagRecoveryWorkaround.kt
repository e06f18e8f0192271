package secure.prefs

import android.content.Context

class ProtoTagRecoveryWorkaround : PrefsRecoveryWorkaround {

    /**
     * Keyed by prefs file name. The factory holds one shared instance, so each file is cleared at
     * most once while it lives.
     */
    val appliedPrefs = mutableMapOf<String, Boolean>()

    override fun recover(context: Context, prefName: String, throwable: Throwable): Boolean {
        // Apply only if:
        // - We never tried this fallback for the prefName
        // - Error is related with protocol tag
        if (appliedPrefs[prefName] == true) return false
        if (!isProtoTagError(throwable)) return false

        // Record to prevent multiple execution
        appliedPrefs[prefName] = true

        val prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)

        // Clear the broken prefs file before creating it again
        prefs.edit().clear().apply()
        return true
    }

    fun isProtoTagError(throwable: Throwable): Boolean {
        // toString() gives only the outer throwable's class name and message, so a matching error
        // wrapped as a cause is not detected.
        val text = throwable.toString()
        return text.contains("InvalidProtocolBufferException") &&
            text.contains("Protocol message contained an invalid tag (zero)")
    }
}
