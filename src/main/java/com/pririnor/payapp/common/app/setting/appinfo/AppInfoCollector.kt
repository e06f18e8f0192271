/*
 * Receives each AppConfig emitted by the fragment's config flow and compares the built-in version
 * 3.7.1 with the config's latest version. The result switches the fragment's update row between
 * two states.
 */
package com.pririnor.payapp.common.app.setting.appinfo

import com.pririnor.payapp.common.appconfig.AppConfig
import com.pririnor.welritec.core.support.SemVersion
import kotlinx.coroutines.flow.FlowCollector
import resources.AppResources
import resources.R

internal class AppInfoCollector(
    private val fragment: AppInfoFragment
) : FlowCollector<AppConfig> {
    override suspend fun emit(value: AppConfig) {
        updateVersionInfo(value)
    }

    private suspend fun updateVersionInfo(appConfig: AppConfig) {
        val current = SemVersion.parse("3.7.1")
        val latest = SemVersion.parse(appConfig.latestVersion)
        val update = fragment.binding2.updateItemView
        // Only a strictly newer latest version makes the row tappable, bold and enabled. An equal
        // or older one, such as a latest version of 3.7.1, takes the else branch and shows that
        // version next to the up-to-date text.
        if (current < latest) {
            with(update) {
                isClickable = true
                isSelected = true
                isEnabled = true
                text = fragment.getString(R.string.app_info_update_available)
            }
        } else {
            with(update) {
                isClickable = false
                isSelected = false
                isEnabled = false
                text = fragment.getString(R.string.app_info_latest_version) + " " + appConfig.latestVersion
            }
        }
    }
}
