/*
 * Outside the REAL phase, returns a forced location read from developer settings in place of a
 * real lookup. It returns null whenever no override applies.
 */
package com.pririnor.payapp.common.app.location.support

import app.info.AppInfo2
import com.pririnor.welritec.core.support.WelriTecApiPhaseName
import app.devsettings.DevSettingProvider
import app.config2.FeatureFlag
import javax.inject.Inject

/**
 * Dev용 위치 관련 값을 제공해주는 클래스
 */
class DevLocationProvider @Inject constructor(
    private val devSettingProvider: DevSettingProvider,
    private val appConfig: AppInfo2,
) {
    fun resolveOverride(): LocationResult? {
        // A null return means the caller should use the actual location. An enabled feature flag
        // or the REAL phase both switch the override off.
        if (FeatureFlag.isEnabled()) return null
        if (appConfig.getEnvironment() == WelriTecApiPhaseName.REAL.phaseName) return null

        val x = devSettingProvider.getForceSetLocationX()
        val y = devSettingProvider.getForceSetLocationY()
        if (x.isBlank() || y.isBlank()) return null

        // Unparseable text such as "abc" yields null rather than throwing.
        val lat = x.toDoubleOrNull() ?: return null
        val lng = y.toDoubleOrNull() ?: return null

        return LocationResult.Located(lat = lng, lng = lat)
    }
}
