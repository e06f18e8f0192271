/*
 * Opens the system location-source settings screen and, when it closes, reports whether location
 * services are on.
 */
package com.pririnor.payapp.common.app.location.support

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import com.pririnor.payapp.common.app.location.LocationRetriever

class LocationSourceSettingContract(
    private val appContext: Context
): ActivityResultContract<Unit, Boolean>() {

    /**
     * The result code and intent are ignored, and the answer comes from LocationRetriever once the
     * screen has closed.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return LocationRetriever.isLocationServiceEnabled(appContext)
    }

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }
}
