package settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Opens the system settings pages of this app.
 */
object AppSettingsNavigator {

    fun openAppSettings(context: Context) {
        open(context, SettingsDestination.APP_DETAILS)
    }

    /**
     * Notification settings have their own page from Android 8 on; before that the app's details
     * page is opened instead.
     */
    fun open(context: Context, destination: SettingsDestination) {
        val intent = if (destination == SettingsDestination.NOTIFICATIONS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
