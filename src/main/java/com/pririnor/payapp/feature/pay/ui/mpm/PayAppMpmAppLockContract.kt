/*
 * Implements the app-lock contract handler for the MPM pay flow. It starts the pay-auth and
 * app-lock checker screens through launchers the caller supplies, and answers device and lock
 * queries through LockApi. Two secure preference stores hold the force-verification flag and the
 * last app-lock check time. needAppUnlock sends an encrypted random salt and trusts the reported
 * lock state only when the returned check value matches a hash of that salt and state.
 */
package com.pririnor.payapp.feature.pay.ui.mpm

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.edit
import com.pririnor.payapp.common.util.HashUtil
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.secure.SecurePreferences
import com.pririnor.payapp.feature.jalsano.core.domain.entity.CheckLockV2Salt
import com.pririnor.payapp.feature.jalsano.core.util.FrontApiSecureUtil
import com.pririnor.payapp.feature.webview.WebViewContextHolder
import lockapi.LockApi
import lockcontract.AppLockContract
import logging.Logger
import java.util.UUID

class PayAppMpmAppLockContract(
  private val context: Context,
  private val lockApi: LockApi,
  private val authSession: AuthSession,
  private val onUnlocked: () -> Unit,
) : AppLockContract.Handler() {

  private val prefForAppLock by lazy {
    SecurePreferences.create(WebViewContextHolder.applicationContext(), "AppLockChecker", "")
  }

  private val prefForPayAuth by lazy {
    SecurePreferences.create(WebViewContextHolder.applicationContext(), "PayAuthChecker", "")
  }

  override fun launchPayAuthChecker(launcher: ActivityResultLauncher<Intent>) {
    Logger.instance.info("[MPM] PayAppMpmAppLockContract - tryOneDeviceCheck")
    val intent = Intent().apply {
      setClass(context, PayAuthCheckerActivity::class.java)
    }
    launcher.launch(intent)
  }

  override fun launchAppLockChecker(launcher: ActivityResultLauncher<Intent>) {
    val intent = Intent().apply {
      setClass(context, AppLockCheckerActivity::class.java)
    }
    launcher.launch(intent)
  }

  override suspend fun isOneDeviceTokenValid(): Boolean {
    // 모든 계정에 1회 비밀번호 체크 설정을 적용한 뒤 checkDevice 호출
    val forceIdVerify = prefForPayAuth.getBoolean("key_force_id_verify", true)

    // A failed call or a forced verification both yield false; the result is true only when
    // verification is not forced and the device is registered. With no stored flag the default
    // true forces false.
    return runCatching { lockApi.checkDevice(forceIdVerify) }
      .onFailure { Logger.instance.error("[MPM] Failed to check device: $it") }
      .getOrNull()?.let {
        Logger.instance.info("[MPM] isPayAppRegisteredDevice: ${it.isPayAppRegisteredDevice} / forceIdVerify: $forceIdVerify")

        if (forceIdVerify || !it.isPayAppRegisteredDevice) {
          false
        } else {
          Logger.instance.info("[MPM] checkDevice - OK")
          true
        }
      } ?: false
  }

  override suspend fun checkAppLockIfDue(): Boolean {
    val now = System.currentTimeMillis()
    // The check is due when more than 60000 ms have passed since the stored time, and with nothing
    // stored the default 0 makes it due. Example: stored 1000 and now 62000 gives 61000, so
    // needAppUnlock runs.
    return if (60000 < now - prefForAppLock.getLong("key_last_app_lock_check", 0)) {
      needAppUnlock()
    } else {
      // Only this not-due branch writes the timestamp; the due branch leaves the stored time
      // unchanged.
      val myTimer = System.currentTimeMillis()
      prefForAppLock.edit {
        putLong("key_last_app_lock_check", myTimer)
      }
      Logger.instance.info("storeLastAppLockCheckTimer()")
      false
    }
  }

  override fun onContractError(e: Throwable) {
    Logger.instance.info("Failed to resolve lock contract($e)")
  }

  override fun notifyUnlocked() {
    onUnlocked.invoke()
  }

  suspend fun needAppUnlock(): Boolean {
    // The reply's checkValue must equal HashUtil.hash of "salt:isLocked", so a reply computed for
    // any other salt fails validation.
    val salt = UUID.randomUUID().toString()

    return runCatching {
      lockApi.checkLockV2(
        CheckLockV2Salt(FrontApiSecureUtil.encrypt(salt))
      )
    }
      .onFailure { Logger.instance.error("Failed to check lock: $it") }
      .getOrNull()?.let { checkLockV2Result ->
        val isValid =
          HashUtil.hash("$salt:${checkLockV2Result.isLocked}") == checkLockV2Result.checkValue
        if (isValid) {
          checkLockV2Result.isLocked
        } else {
          val crc32 = checkLockV2Result.checkValue
          val encCheckValueSalt = checkLockV2Result.isLocked
          Logger.instance.error("Failed to validate check-lock-v2: $salt / $crc32 / $encCheckValueSalt")
          // A mismatch, like a failed request through the final ?: true, is treated as locked.
          true
        }
      } ?: true
  }
}
