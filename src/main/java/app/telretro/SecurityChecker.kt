package app.telretro

import android.content.Intent

import y.j_2

/**
 * Being sealed, direct implementations must stay in this module; others extend
 * BaseSecurityChecker.
 */
sealed interface SecurityChecker {
    
    suspend fun isSupported(): Boolean
    suspend fun isEnabled(): Boolean
    suspend fun handleError(throwable: Throwable)
    suspend fun launchOneDeviceCheck(oneDeviceCheckResultLauncher: j_2<Intent>)
    suspend fun launchAppLock(appLockResultLauncher: j_2<Intent>)
    fun clear()

    abstract class BaseSecurityChecker : SecurityChecker

    /**
     * Reports unsupported and disabled, and every launch, error or clear call does nothing.
     */
    object NoOpSecurityChecker : SecurityChecker {
        override suspend fun isSupported(): Boolean = false
        override suspend fun isEnabled(): Boolean = false
        override suspend fun handleError(throwable: Throwable) { }
        override suspend fun launchOneDeviceCheck(oneDeviceCheckResultLauncher: j_2<Intent>) { }
        override suspend fun launchAppLock(appLockResultLauncher: j_2<Intent>) { }
        override fun clear() { }
    }
}
