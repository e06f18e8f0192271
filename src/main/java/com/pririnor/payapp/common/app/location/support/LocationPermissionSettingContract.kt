/*
 * Activity-result contract that opens this app's system details page and, on return, reports
 * whether location permission is now held.
 */
package com.pririnor.payapp.common.app.location.support

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import com.pririnor.payapp.common.permission.Permission

class LocationPermissionSettingContract(
    private val appContext: Context
) : ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
    }

    /**
     * The result code and intent are ignored, and the live permission state is read instead. The
     * stored appContext is used for this, not the launching context.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        val permissions = listOf(
            Permission.ACCESS_FINE_LOCATION,
            Permission.ACCESS_COARSE_LOCATION
        )
        // True if either fine or coarse location is granted, so approximate-only access counts as
        // success.
        return permissions.any {
            ContextCompat.checkSelfPermission(appContext, it.key) == PackageManager.PERMISSION_GRANTED
        }
    }
}
