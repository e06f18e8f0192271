/*
 * Declares the suspend operations a security checker offers: support and enablement queries, error
 * handling, starting two flows through launchers the caller supplies, and a synchronous clear.
 * Being sealed, its direct implementations stay in this module and package; here these are the
 * abstract base class and the no-op object.
 */
package app.telretro

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

sealed interface SecurityChecker {
    
    suspend fun isSupported(): Boolean
    suspend fun isEnabled(): Boolean
    suspend fun handleError(throwable: Throwable)
    suspend fun launchOneDeviceCheck(oneDeviceCheckResultLauncher: ActivityResultLauncher<Intent>)
    suspend fun launchAppLock(appLockResultLauncher: ActivityResultLauncher<Intent>)
    fun clear()

    abstract class BaseSecurityChecker : SecurityChecker

    /**
     * Reports unsupported and disabled; every other call does nothing.
     */
    object NoOpSecurityChecker : SecurityChecker {
        override suspend fun isSupported(): Boolean = false
        override suspend fun isEnabled(): Boolean = false
        override suspend fun handleError(throwable: Throwable) { }
        override suspend fun launchOneDeviceCheck(oneDeviceCheckResultLauncher: ActivityResultLauncher<Intent>) { }
        override suspend fun launchAppLock(appLockResultLauncher: ActivityResultLauncher<Intent>) { }
        override fun clear() { }
    }
}
