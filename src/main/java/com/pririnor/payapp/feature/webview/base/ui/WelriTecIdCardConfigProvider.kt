/*
 * Implements DevSettingToggle by reporting the dev setting that forces screen capture to be
 * allowed, read fresh on each call.
 */
package com.pririnor.payapp.feature.webview.base.ui

import app.devsettings.DevSettingProvider
import devtools.DevSettingToggle
import javax.inject.Inject

class WelriTecIdCardConfigProvider @Inject constructor(
    private val devSettingProvider: DevSettingProvider,
) : DevSettingToggle {
    override fun isDevSettingEnabled(): Boolean {
        return devSettingProvider.isScreenCaptureForceAllowed
    }
}
