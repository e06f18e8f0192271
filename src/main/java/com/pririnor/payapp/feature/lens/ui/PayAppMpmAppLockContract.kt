/*
 * Decides whether the MPM flow may go on and whether an app-lock screen must be shown. isSupported
 * asks the repository whether the device is registered, and isEnabled decides whether a lock is
 * needed; the two launch methods open the matching activity for a result. Two encrypted preference
 * stores hold shared state: the force-id-verify flag, read before the device check, and the time
 * of the last app-lock check, which limits server lock checks to gaps of more than 60 seconds. For
 * the lock decision, a random salt goes to the server, and the answer counts only if the returned
 * secret matches a hash of that salt and the returned flag.
 */
package com.pririnor.payapp.feature.lens.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.edit
import app.telretro.SecurityChecker
import app.util.DigestUtil
import auth.session2.getUserIdOrPlaceholder
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import com.pririnor.payapp.feature.jalsano.core.domain.entity.CheckLockV2Salt
import repository.NativeAuthRepository
import logging.Logger
import rsa.RsaEncryptor
import java.util.UUID

class PayAppMpmAppLockContract(
    private val context: Context,
    private val payAuthRepo: NativeAuthRepository,
    private val authSession: AuthSession,
    private val onForceExitApp: () -> Unit,
) : SecurityChecker.BaseSecurityChecker() {

    /**
     * Created lazily on first use; it holds only the last app-lock check time.
     */
    private val appLockPrefs by lazy {
        SecureSharedPreferenceFactory.getSharedPreferences(
            context,
            "AppLockChecker",
            ""
        )
    }

    override suspend fun isSupported(): Boolean {
        val forceIdVerify = isForceIdVerify()

        // Any failure of the device check is logged and treated as unsupported, so the method
        // returns false.
        val deviceInfo = runCatching { payAuthRepo.checkDevice(forceIdVerify) }
            .also {
                it.exceptionOrNull()?.let { t ->
                    Logger.error("[MPM] Failed to check device: $t")
                }
            }.getOrNull() ?: return false

        val isPayAppRegisteredDevice = deviceInfo.isPayAppRegisteredDeviceValue
        val isTestId = deviceInfo.isTestIdValue
        // The device must be registered, and while forced id verification is on, only a test id
        // passes; for example, registered with forceIdVerify true and isTestId false gives false.
        val isValid =
            isPayAppRegisteredDevice && (isTestId || !forceIdVerify)

        Logger.debug("[MPM] isPayAppRegisteredDevice: $isPayAppRegisteredDevice / forceIdVerify: $forceIdVerify / isTestID: $isTestId")

        return if (isValid) {
            Logger.debug("[MPM] checkDevice - OK")
            true
        } else
            false
    }

    override suspend fun handleError(throwable: Throwable) {
        Logger.debug("Failed to resolve lock contract($throwable)")
    }

    override suspend fun launchOneDeviceCheck(oneDeviceCheckResultLauncher: ActivityResultLauncher<Intent>) {
        Logger.debug("[MPM] PayAppMpmAppLockContract - tryOneDeviceCheck")

        oneDeviceCheckResultLauncher.launch(
            Intent().apply {
                setClass(context, PayAuthCheckerActivity::class.java)
            }
        )
    }

    override fun clear() {
        // Clears no stored state; it only runs the exit callback given by the caller.
        onForceExitApp.invoke()
    }

    override suspend fun launchAppLock(appLockResultLauncher: ActivityResultLauncher<Intent>) {
        appLockResultLauncher.launch(
            Intent().apply {
                setClass(context, AppLockCheckerActivity::class.java)
            }
        )
    }

    override suspend fun isEnabled(): Boolean {
        return needsAppLockCheck()
    }

    suspend fun needsAppLockCheck(): Boolean {
        // 60초 가 지난 경우만 api 호출, 그렇지 않은 경우는 false
        if (!isAppLockCheckDue()) {
            // Each call inside the window refreshes the timestamp, so calls less than 60 s apart
            // keep moving the next server check later. A due call does not store the time, so the
            // next call is also due.
            storeLastAppLockCheckTimer()
            return false
        }

        return needAppUnlock()
    }

    private val payAuthPrefs by lazy {
        SecureSharedPreferenceFactory.getSharedPreferences(
            context,
            "PayAuthChecker",
            ""
        )
    }

    private val myAssetIdRegex by lazy {
        Regex("nv_myasset_[0-9]+$")
    }

    private fun isForceIdVerify(): Boolean {
        // Defaults to true when the key has never been written.
        return payAuthPrefs.getBoolean("key_force_id_verify", true)
    }

    private fun setForceIdVerify(value: Boolean) {
        payAuthPrefs.edit { putBoolean("key_force_id_verify", value) }
    }

    private fun getLastAppLockCheckTime() = appLockPrefs.getLong("key_last_app_lock_check", 0)

    private fun setLastAppLockCheckTime(time: Long) = appLockPrefs.edit {
        putLong("key_last_app_lock_check", time)
    }

    /**
     * The stored time defaults to 0, so the first check is always due; for example, last=1000 and
     * now=62000 gives 61000 > 60000, so the check is due.
     */
    private fun isAppLockCheckDue(): Boolean {
        // 이전 호출로 부터 60초가 지난 경우
        return TOTAL_CHECK_TIMEOUT < System.currentTimeMillis() - getLastAppLockCheckTime()
    }

    private fun isMyAssetAccount(): Boolean {
        val payAppUserId = authSession.currentAuthState().getUserIdOrPlaceholder()

        val myAssetTestID = (payAppUserId == "qa_tester01") || payAppUserId.matches(myAssetIdRegex);
        return myAssetTestID
    }

    private fun storeLastAppLockCheckTimer() {
        setLastAppLockCheckTime(System.currentTimeMillis())
        Logger.debug("storeLastAppLockCheckTimer()")
    }

    private suspend fun needAppUnlock(): Boolean {
        // A fresh salt on each call ties the server's answer to this one request.
        val salt = UUID.randomUUID().toString()

        // A failed request returns true, so errors lead to showing the lock rather than skipping
        // it.
        val response = runCatching {
            payAuthRepo.checkLockV2(
                salt = CheckLockV2Salt(
                    salt = RsaEncryptor.encrypt(salt)
                )
            )
        }.also {
            it.exceptionOrNull()?.let { t ->
                Logger.error("Failed to check lock: $t")
            }
        }.getOrNull() ?: return true

        // The server must return the SHA-256 hex of "salt:flag"; for salt "abc" and flag false,
        // the hashed text is "abc:false", and any other secret fails.
        val isSignatureValid =
            DigestUtil.sha256Hex("$salt:${response.isPayAppLockValue}") == response.secretValue

        // The lock is needed when the signature fails or when the server reports the lock as on;
        // only a verified false skips it.
        return if (!isSignatureValid || response.isPayAppLockValue) {
            if (!isSignatureValid) {
                Logger.error("Failed to validate check-lock-v2: $salt / ${response.secretValue} / ${response.isPayAppLockValue}")
            }
            true
        } else {
            false
        }
    }

    companion object {

        /// 60초 이상 경과하면 appLock 체크
        private const val TOTAL_CHECK_TIMEOUT = 60 * 1000
    }
}
