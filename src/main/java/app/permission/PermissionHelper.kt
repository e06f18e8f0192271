/*
 * Checks the contacts permission for an Activity, asks for it when it is missing, and reports the
 * outcome through PermissionCallback. checkPermission is the entry point, and every denial goes
 * through handleDenied. Depending on showApplicationSettingsAlert, a denial either reaches
 * onDenied directly or first shows a dialog that offers the app settings screen.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.pririnor.payapp.feature.webview.R
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import permission.Permissions
import io.reactivex.android.schedulers.AndroidSchedulers

open class PermissionHelper(
    private val context: Context,
    private val showApplicationSettingsAlert: Boolean
) {
    interface PermissionCallback {
        fun onDenied()
        fun onGranted()
    }

    /**
     * The context must be an Activity because it is cast before the check. onGranted runs at once
     * when the permission is already held.
     */
    fun checkPermission(callBack: PermissionCallback) {
        if (!Permissions.hasContactsPermission(context as Activity)) {
            requestPermission(context, callBack)
        } else {
            callBack.onGranted()
        }
    }

    private fun requestPermission(activity: Activity, callBack: PermissionCallback) {
        // When isGroupDenied returns true, no system prompt is shown and the denial path runs at
        // once.
        if (Permissions.isGroupDenied(activity, 1)) {
            handleDenied(callBack)
            return
        }

        Permissions.requestContacts(activity) { _, granted, _ ->
            if (granted) {
                callBack.onGranted()
            } else {
                handleDenied(callBack)
            }
        }
    }

    private fun handleDenied(callBack: PermissionCallback) {
        if (showApplicationSettingsAlert) {
            postSettingsDialog(callBack)
        } else {
            callBack.onDenied()
        }
    }

    private fun postSettingsDialog(callBack: PermissionCallback) {
        // The dialog is shown on the Android main thread through an RxAndroid worker, whatever
        // thread reported the denial.
        AndroidSchedulers.mainThread().createWorker().schedule {
            showSettingsDialog(callBack)
        }
    }

    private fun showSettingsDialog(callBack: PermissionCallback) {
        // Both buttons set this flag, so the dismiss listener that follows does not call onDenied
        // a second time. Any other dismissal reports the denial once.
        var notified = false
        WelriTecAlertDialog(context)
            .setMessage(context.resources.getString(R.string.need_access_to_contacts))
            .setPositiveButton(
                context.resources.getString(R.string.go_to_settings)
            ) { dialog, _ ->
                notified = true
                openAppSettings(callBack)
                dialog.dismiss()
            }
            .setNegativeButton(
                context.resources.getString(R.string.cancel)
            ) { dialog, _ ->
                notified = true
                callBack.onDenied()
                dialog.dismiss()
            }
            .setOnDismissListener {
                if (!notified) callBack.onDenied()
            }
            .create()
            .show()
    }

    private fun openAppSettings(callBack: PermissionCallback) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + context.packageName)
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        // The callback hears onDenied as soon as the settings screen starts. Nothing here rechecks
        // the permission afterwards.
        callBack.onDenied()
    }
}
