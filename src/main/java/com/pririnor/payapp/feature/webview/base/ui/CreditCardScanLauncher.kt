package com.pririnor.payapp.feature.webview.base.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.recognize.creditcard.CreditCardRecognizer

import creditcard.CreditCardRecognitionRequest
import creditcard.CreditCardScanContract
import creditcard.CreditCardScanResult

import app.profile.MpmConfig
import app.profile.UserInfo

/**
 * Represents the credit card scan SDK.
 */
class CreditCardScanLauncher(
    private val hostActivity: FragmentActivity,
    lifecycle: Lifecycle,
    private val phase: WelriTecApiPhase,
    private val appInfoProvider: MpmConfig,
    private val authInfoProvider: UserInfo,
    val onCardScanResult: (CreditCardScanResult) -> Unit
) :
    DefaultLifecycleObserver {

    /**
     * The launcher for the credit card scan.
     */
    private lateinit var getCardScanData: ActivityResultLauncher<CreditCardRecognitionRequest>

    /**
     * Registration happens in onCreate, so this launcher must be built before its lifecycle is
     * started.
     */
    init {
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The key names this registration in the activity's result registry. Results are delivered
        // only while the owner is active.
        this.getCardScanData = hostActivity.activityResultRegistry.register(
            "getCreditCardScanData",
            owner,
            CreditCardScanContract()
        ) { encryptedCardData ->
            handleCardScanResult(encryptedCardData)
        }
    }

    private fun handleCardScanResult(encryptedCardData: CreditCardScanResult) {
        onCardScanResult(encryptedCardData)
    }

    /**
     * Initializes the card recognizer.
     */
    fun launchCardScan() {
        // The recognizer is initialized again on every scan, just before the request is launched.
        CreditCardRecognizer.initialize(hostActivity.applicationContext,
            AppApiProvider.PayApp,
            phase,
            appInfoProvider,
            authInfoProvider)
    }

    /**
     * Starts the card scan SDK.
     *
     * The result of the scan is passed to `onCardScanResult`.
     *
     * @param publicKey the public key used for the card scan request
     * @see #launchCardScan
     */
    fun startScan(publicKey: String) {
        // startScan before onCreate fails, because getCardScanData is still uninitialized.
        launchCardScan()
        getCardScanData.launch(
            CreditCardRecognitionRequest(
                publicKey
            )
        )
    }
}
