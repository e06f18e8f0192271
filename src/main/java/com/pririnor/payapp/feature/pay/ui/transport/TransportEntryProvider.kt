/*
 * Gates entry into the transport SDK's screen behind phone permissions and ties the SDK's local
 * card to logout. bind gives the permission granter a host backed by the given fragment, with
 * rationale text for the phone permissions. It also registers a hook that deletes the SDK's local
 * card before logout. Each start overload requests permissions first and launches the SDK screen
 * only when all are granted; a denial is only logged. The permission host that the granter uses
 * comes only from bind.
 */
package com.pririnor.payapp.feature.pay.ui.transport

import android.os.Build
import androidx.fragment.app.Fragment
import com.pririnor.payapp.common.app.permission.host.FragmentPermissionHost
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.common.permission.PermissionResult
import com.pririnor.payapp.core.auth.LogoutMonitor
import com.pririnor.welritec.payments.transport.ui.home.TransportActivityInput
import com.pririnor.welritec.payments.transport.ui.home.TransportActivityOptions
import javax.inject.Inject
import androidx.activity.result.ActivityResultLauncher
import logging.Logger
import resources.AppResources
import app.welritec.res.TransportSdk
import resources.R

class TransportEntryProvider @Inject constructor(
    private val permissionGranter: PermissionGranter,
    private val logoutMonitor: LogoutMonitor
) {

    fun bind(fragment: Fragment) {
        // The string is read from the fragment, and both permission entries below share the same
        // rationale text.
        val permissionRationale = lazy { fragment.getString(R.string.transport_phone_permission_rationale) }
        permissionGranter.setPermissionHost(
            FragmentPermissionHost(
                fragment,
                mapOf(
                    Permission.READ_PHONE_NUMBERS to permissionRationale.value,
                    Permission.READ_PHONE_STATE to permissionRationale.value
                )
            )
        )

        // The hook is keyed by this name; runCatching keeps a failed card deletion from throwing
        // into the logout flow and logs it as a warning instead.
        logoutMonitor.registerBeforeLogout("TransportEntryProvider") {
            runCatching {
                TransportSdk.proxy.deleteLocalEzlCard()
            }.onSuccess {
                Logger.info("Transport Logout action success")
            }.onFailure { t ->
                Logger.warn("Transport Logout action failed : $t")
            }
        }
    }

    suspend fun requestPermissions(): PermissionResult {
        // On API 30 (R) and above, both READ_PHONE_STATE and READ_PHONE_NUMBERS are requested; on
        // API 29, only READ_PHONE_STATE is requested.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            arrayOf(
                Permission.READ_PHONE_STATE,
                Permission.READ_PHONE_NUMBERS
            )
        } else {
            arrayOf(
                Permission.READ_PHONE_STATE
            )
        }
        // The result is returned so callers can chain ifAllGranted and ifDenied on it.
        return permissionGranter.requestPermissions(permissions, withSystemSetting = true)
    }

    /**
     * This overload passes the caller's options through to the SDK, wrapped as
     * TransportActivityInput.WithActivityOptions.
     */
    suspend fun start(
        resultLauncher: ActivityResultLauncher<TransportActivityInput>,
        activityRequestOptions: TransportActivityOptions
    ) {
        // The launch runs only if every requested permission was granted; otherwise the denied
        // list goes to the handler.
        requestPermissions()
            .ifAllGranted { launchTransportWithOptions(resultLauncher, activityRequestOptions) }
            .ifDenied { permissions -> onStartPermissionDenied(permissions) }
    }

    suspend fun start(
        resultLauncher: ActivityResultLauncher<TransportActivityInput>
    ) {
        requestPermissions()
            .ifAllGranted { launchTransport(resultLauncher) }
            .ifDenied { permissions -> onLauncherPermissionDenied(permissions) }
    }

    private fun onStartPermissionDenied(permissions: List<Permission>) {
        Logger.info("Transport permission denied")
    }

    private fun onLauncherPermissionDenied(permissions: List<Permission>) {
        Logger.info("Transport permission denied")
    }
}

private fun launchTransportWithOptions(
    resultLauncher: ActivityResultLauncher<TransportActivityInput>,
    activityRequestOptions: TransportActivityOptions
) {
    TransportSdk.launchForResult(
        resultLauncher,
        TransportActivityInput.WithActivityOptions(activityRequestOptions)
    )
}

/**
 * This launch passes no input, unlike the options variant above.
 */
private fun launchTransport(resultLauncher: ActivityResultLauncher<TransportActivityInput>) {
    TransportSdk.launchForResult(resultLauncher)
}
