/*
 * Keeps a one-time recovery flag in TechFinPreferenceManager. runInstallerRecovery updates
 * installer info and loads device id info, then sets the flag only when it is absent and
 * StoreInstallers knows the installer. isRecovered reads the flag, and clearRecovered deletes it
 * so a later run can set it again.
 */
package com.naver.android.techfinlib

import android.content.Context
import com.naver.android.techfinlib.utils.TechFinPreferenceManager

class InstallerRecovery {
    companion object {
        private val RECOVER_INSTALLER_KEY = "recoverInstaller"
        fun getKey() = RECOVER_INSTALLER_KEY

        fun runInstallerRecovery(context: Context) {
            InstallerInfoManager.updateInstallerInfo(context)
            DeviceIdManager.loadDeviceIdInfo()
            val preferenceManager = TechFinPreferenceManager
            // The contains check means a stored value, even false, is never overwritten here.
            if (!preferenceManager.contains(getKey()) && StoreInstallers.isKnownInstaller(
                    InstallerInfoManager.installerName
                )
            ) {
                preferenceManager.putBoolean(getKey(), true)
            }
        }

        fun isRecovered(): Boolean {
            return TechFinPreferenceManager.getBoolean(getKey())
        }

        fun clearRecovered() {
            TechFinPreferenceManager.remove(getKey())
        }
    }
}
