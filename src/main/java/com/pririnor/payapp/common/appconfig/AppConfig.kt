/*
 * Bundles runtime settings for the app: pay type, version bounds, NFC configs, system notice and
 * A/B test values.
 */
package com.pririnor.payapp.common.appconfig

data class AppConfig(
    val payType: PayType,
    val minVersion: String,
    val latestVersion: String,
    val nfcConfigs: NfcConfigs,
    val systemNotice: SystemNotice,
    val abTesting: ABTesting,
    val isDefaultValue: Boolean = false,
) {
    companion object {
        const val PLAY_STORE_URL: String = "https://play.google.com/store/apps/details?id=com.example.app"

        /**
         * Fallback used until a real config is set; isDefaultValue is true only here by default,
         * so callers can tell this fallback apart from a loaded config.
         */
        val DEFAULT: AppConfig = AppConfig(
            payType = PayType.NAVER,
            minVersion = "0.0.1",
            latestVersion = "3.7.1",
            nfcConfigs = NfcConfigs.EMPTY,
            systemNotice = SystemNotice.DEFAULT,
            abTesting = ABTesting.DEFAULT,
            isDefaultValue = true,
        )
    }
}
