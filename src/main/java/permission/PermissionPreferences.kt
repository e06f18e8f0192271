package permission

import android.content.Context
import androidx.core.content.edit
import com.pririnor.payapp.common.permission.PermissionUtil

/**
 * The phone-permission step before sign-in: done once the permission is granted or the user chose
 * to go on without it.
 */
object PermissionPreferences {
    private const val PREFERENCES_NAME = "permission_preferences"
    private const val KEY_RATIONALE_SKIPPABLE = "key_phone_permission_rationale_skippable"
    private const val KEY_PHONE_PERMISSION_DENIED = "key_phone_permission_denied"

    private fun preferences(context: Context) =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun isPhonePermissionGranted(context: Context): Boolean =
        PermissionUtil.isPhoneStateGranted(context) || isRationaleSkippable(context)

    fun isRationaleDone(context: Context): Boolean = isPhonePermissionGranted(context)

    fun isRationaleSkippable(context: Context): Boolean =
        preferences(context).getBoolean(KEY_RATIONALE_SKIPPABLE, false)

    fun setSkippable(context: Context, isSkippable: Boolean) {
        preferences(context).edit { putBoolean(KEY_RATIONALE_SKIPPABLE, isSkippable) }
    }

    /** Records that the user denied the phone permission for good (no rationale is shown any more). */
    fun setPhonePermissionDenied(context: Context, isDenied: Boolean) {
        preferences(context).edit { putBoolean(KEY_PHONE_PERMISSION_DENIED, isDenied) }
    }
}
