/*
 * Runs an ID card scan through an activity-result contract and reports to onCardScanResult only
 * whether the scan succeeded. Construction ties the launcher to the owner's lifecycle, so
 * registration happens once and onDestroy unregisters it. Callers use startIdCardScan, which
 * initializes the SDK with the app, phase and provider objects and then launches the contract with
 * the use case and session values.
 */
package com.pririnor.payapp.feature.webview.base.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase

import idcard.IDRecognitionParam
import idcard.IdCardScanContract
import idcard.ResponseParser

import midebex.MideBexSdk

import logging.Logger

import app.profile.MpmConfig
import app.profile.UserInfo

class IdCardScanLauncher(
  private val hostActivity: FragmentActivity,
  lifecycleOwner: LifecycleOwner,
  private val phase: WelriTecApiPhase,
  private val appInfoProvider: MpmConfig,
  private val authInfoProvider: UserInfo,
  private val configProvider: WelriTecIdCardConfigProvider,
  private val onCardScanResult: (Boolean) -> Unit,
) : DefaultLifecycleObserver {
  /**
   * Registration happens once, from here or from onCreate, whichever runs first; the isInitialized
   * guard in registerLauncher makes the later call return early.
   */
  init {
    lifecycleOwner.lifecycle.addObserver(this)
    Logger.debug("IdCardScanLauncher - Init block called 1")
    if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
      Logger.debug("IdCardScanLauncher - Init block called 2")
      registerLauncher(lifecycleOwner)
    }
  }

  override fun onCreate(owner: LifecycleOwner) {
    Logger.debug("IdCardScanLauncher - onCreate called")
    registerLauncher(owner)
  }

  private fun registerLauncher(owner: LifecycleOwner) {
    if (::getIdCardScanResult.isInitialized) return
    // ActivityResultRegistry rejects owner-bound registration once the owner is STARTED, so from
    // that state on the launcher is registered without an owner and is unregistered only in
    // onDestroy.
    getIdCardScanResult =
      if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        hostActivity.activityResultRegistry.register(
          "getIdCardScanData",
          IdCardScanContract()
        ) { response ->
          handleIdCardResult(response)
        }
      } else {
        hostActivity.activityResultRegistry.register(
          "getIdCardScanData",
          owner,
          IdCardScanContract()
        ) { response ->
          handleIdCardResult(response)
        }
      }
  }

  /**
   * Unregisters either kind of registration, and does nothing if no registration ever ran.
   */
  override fun onDestroy(owner: LifecycleOwner) {
    if (::getIdCardScanResult.isInitialized) getIdCardScanResult.unregister()
  }

  private fun handleIdCardResult(response: ResponseParser) {
    Logger.info("IdCardScanLauncher - ID Card scan result received: ${response.isSuccessful()}")
    onCardScanResult(response.isSuccessful())
  }

  private lateinit var getIdCardScanResult: ActivityResultLauncher<IDRecognitionParam>

  fun launchIdCardScan() {
    MideBexSdk.initialize(
      application = hostActivity.application,
      appApiProvider = AppApiProvider.PayApp,
      phase = phase,
      appInfoProvider = appInfoProvider,
      authInfoProvider = authInfoProvider,
      devSettingProvider = configProvider
    )
  }

  /**
   * The launcher must already be registered because getIdCardScanResult is lateinit; the SDK is
   * initialized again on every call before the launch.
   */
  fun startIdCardScan(useCase: String, sessionName: String, sessionToken: String) {
    launchIdCardScan()
    getIdCardScanResult.launch(
      IDRecognitionParam(
        useCase = useCase,
        sessionName = sessionName,
        sessionToken = sessionToken
      )
    )
  }
}
