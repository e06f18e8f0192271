/*
 * Shows a stackable toast with a "go to settings" action for location error results. When that
 * action is tapped, the matching settings screen opens through a LocationSettingsObserver bound to
 * the host fragment. The constructor's onLocationSettingChanged is handed to that observer as its
 * change callback. Results without a message produce no toast.
 */
package com.pririnor.payapp.common.app.location.support

import androidx.fragment.app.Fragment
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.welritec.common.toast.data.StackableToastProperty
import resources.AppResources
import app.resources7.ResourceIds
import resources.R

class LocationSettingsNotifier(
    private val hostFragment: Fragment,
    private val onLocationSettingChanged: () -> Unit,
    private val stackableToastClient: StackableToastClient,
) {
    /**
     * Built once per notifier, so every toast action from this notifier goes through the same
     * observer and callback.
     */
    private val resultLauncher = LocationSettingsObserver(
        hostFragment = hostFragment,
        onLocationSettingChanged = { onLocationSettingChanged() }
    )

    private fun showToast(errorState: LocationResult) {
        // Any result other than ServiceDisabled, Failure or PermissionDenied has no message, so
        // nothing is shown for it.
        val message = getMessageFor(errorState) ?: return
        val positiveBtnText = hostFragment.getString(R.string.go_to_settings)

        // The action captures errorState, so a tap acts on the result that raised this toast, even
        // if a newer one has since been shown.
        val toastProperty = StackableToastProperty.OneBtnToast(
            message = message.toString(),
            actionLabel = positiveBtnText,
            onActionClickListener = { launchSettings(errorState) }
        )
        stackableToastClient.showToast(toastProperty, message.toString())
    }

    private fun getMessageFor(errorState: LocationResult): CharSequence? {
        return when (errorState) {
            LocationResult.ServiceDisabled -> hostFragment.getString(R.string.location_service_disabled_message)
            LocationResult.Failure -> hostFragment.getString(R.string.location_settings_error_message)
            LocationResult.PermissionDenied -> hostFragment.getString(R.string.location_permission_denied_message)
            else -> null
        }
    }

    fun showResult(locationResult: LocationResult) {
        showToast(locationResult)
    }

    /**
     * ServiceDisabled and Failure both open the location source settings, while PermissionDenied
     * opens the app permission page. The else branch is not reached from a toast, because only
     * those three results get one.
     */
    private fun launchSettings(locationResult: LocationResult) {
        when (locationResult) {
            is LocationResult.ServiceDisabled -> resultLauncher.launchLocationSourceSetting()
            is LocationResult.Failure -> resultLauncher.launchLocationSourceSetting()
            is LocationResult.PermissionDenied -> resultLauncher.launchLocationPermissionSetting()
            else -> {}
        }
    }
}
