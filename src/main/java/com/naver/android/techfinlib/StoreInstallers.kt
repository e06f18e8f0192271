/*
 * Recognises installer package names by exact, case-sensitive string match against four fixed
 * constants.
 */
package com.naver.android.techfinlib

class StoreInstallers {
    companion object InstallerChecker {
        const val PLAY_STORE_PACKAGE = "com.android.vending"
        const val SMART_SWITCH_PACKAGE = "com.sec.android.easyMover"
        const val LG_BACKUP_PACKAGE = "com.lge.bnr"
        const val SAMSUNG_CLOUD_PACKAGE = "com.samsung.android.scloud"

        /**
         * Only the exact SMART_SWITCH_PACKAGE string returns true; a different case or extra
         * whitespace returns false.
         */
        fun isSmartSwitchInstaller(installer: String): Boolean {
            return installer == SMART_SWITCH_PACKAGE
        }

        /**
         * True for the stores and device-transfer tools above, by exact package name.
         */
        fun isKnownInstaller(installer: String): Boolean {
            return installer in listOf(PLAY_STORE_PACKAGE, SMART_SWITCH_PACKAGE, LG_BACKUP_PACKAGE, SAMSUNG_CLOUD_PACKAGE)
        }
    }
}
