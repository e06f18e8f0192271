package com.pririnor.payapp.common.app.widget.appwidget

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.pririnor.payapp.R
import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage
import kotlinx.coroutines.flow.first

/**
 * Base of the widget config fragments that an [AbstractWidgetConfigActivity] hosts.
 */
abstract class AbstractWidgetFragment : Fragment() {

    /**
     * Closes the config screen with the result the fragment has set.
     */
    fun finishHostActivity() {
        activity?.finish()
    }

    /**
     * Whether this device is verified as the user's pay device; the widget shows cards only then.
     */
    suspend fun isOneDeviceVerified(storage: OneDeviceVerifiedStatusStorage): Boolean =
        storage.verifiedStatusFlow().first()

    /**
     * Saving the widget failed: tells the user and closes the config screen (the widget is not added).
     */
    fun showExitDialog() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.widget_config_save_failed)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> finishHostActivity() }
            .show()
    }
}
