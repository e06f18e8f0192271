/*
 * For each app config, compares the fixed current version with the config's minVersion, stores the
 * result on the activity, then fires the debounced alert.
 */
package com.pririnor.payapp

import com.pririnor.welritec.core.support.SemVersion
import com.pririnor.payapp.common.appconfig.AppConfig
import kotlinx.coroutines.flow.FlowCollector

internal class MinVersionCollector(
    private val activity: MainActivity
) : FlowCollector<AppConfig> {

    override suspend fun emit(config: AppConfig) {
        checkVersion(config)
    }

    private fun checkVersion(config: AppConfig) {
        val currentVersion = SemVersion.parse("3.7.1")
        val minVersion = SemVersion.parse(config.minVersion)
        // For example, minVersion "3.8.0" sets true, while "3.7.1" sets false because equal is not
        // less.
        activity.minVersionAlertNeeded = currentVersion < minVersion
        activity.debouncedMinVersionAlert.invoke(Unit)
    }
}
