package com.pririnor.payapp.feature.webview.base.ui

import devsetting.AppDevSettingProvider
import devtools.DevSettingToggle
import javax.inject.Inject

internal class DevSettingProvider @Inject constructor(
    private val devSettingProvider: AppDevSettingProvider,
) : DevSettingToggle {
    /**
     * Enabled exactly when screen capture is force-allowed. No other dev setting counts.
     */
    override fun isDevSettingEnabled(): Boolean {
        return devSettingProvider.isScreenCaptureForceAllowed
    }
}
