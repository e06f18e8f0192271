package com.pririnor.welritec.recognize.creditcard

import welritec.analytics.Analytics
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import annotations.PublicApi
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.recognize.creditcard.CreditCardScanDefaults.MODULE_NAME
import creditcard.CreditCardRecognitionRequest
import di.SdkComponent
import app.logging4.LogInitializer
import logging.Logger
import app.profile.MpmConfig
import app.profile.UserInfo

/**
 * A class that sets up WelriTec SDK, and launches credit card recognition.
 */
object CreditCardRecognizer {
    /**
     * Null until initialize succeeds in setting it. It is never reset here, so initialization
     * happens once per process.
     */
    private var sdkComponent: SdkComponent? = null

    /**
     * Called by the launch functions so misuse throws at the call site instead of the activity
     * silently finishing.
     */
    fun checkInitialized() {
        if (sdkComponent == null) {
            throw RuntimeException("SDK has not been initialized yet.")
        }
    }

    fun getSdkComponent(): SdkComponent {
        return sdkComponent ?: throw RuntimeException("SDK has not been initialized yet.")
    }

    /**
     * Initializes credit card recognition SDK.
     *
     * Make sure to call this function first, before using other features.
     *
     * @param appContext Application Context
     * @param appType API provider that contains client information for calling WelriTec APIs
     * @param appPhase The phase that will communicate with the API server
     * @param appInfoProvider Application information providing interface
     * @param authInfoProvider User information providing interface
     */
    @PublicApi
    fun initialize(
        appContext: Context,
        appType: AppApiProvider,
        appPhase: WelriTecApiPhase,
        appInfoProvider: MpmConfig,
        authInfoProvider: UserInfo
    ) {
        // Repeated calls are ignored, including their arguments. The first call's providers stay
        // in effect.
        if (sdkComponent != null) {
            return
        }
        // Assigned before logging and analytics are set up. If either of those throws, the
        // component stays set and later calls return early without retrying them.
        sdkComponent = SdkComponent(appType, appInfoProvider, authInfoProvider)
        LogInitializer.init(
            MODULE_NAME,
            "1.23.1",
            "local",
            appInfoProvider,
            authInfoProvider
        )
        Analytics.init(
            appContext,
            appType,
            appPhase,
            appInfoProvider,
            authInfoProvider
        )
    }

    /**
     * Checks if this SDK is initialized.
     *
     * @return `true`, if and only if [initialize] function is called before.
     */
    fun isInitialized(): Boolean = sdkComponent != null

    /**
     * Launches credit card scan Activity.
     *
     * This function starts the Activity for recognizing credit card. After recognition, the card
     * info result can be received with [requestCode].
     *
     * @param sourceActivity Activity that will start and getResult.
     * @param requestCode Used to requestCode of activity result.
     * @param request Credit card recognition request passed to the scan Activity.
     */
    @PublicApi
    fun launchCreditCardRecognition(
        sourceActivity: Activity,
        requestCode: Int,
        request: CreditCardRecognitionRequest
    ) {
        Logger.info(MODULE_NAME, "launchCreditCardRecognition(activity).")
        // Throws RuntimeException before any activity is started.
        checkInitialized()
        CreditCardScanActivity.start(sourceActivity, requestCode, request)
    }

    /**
     * Launches credit card scan Activity.
     *
     * This function starts the Activity for recognizing credit card. After recognition, the card
     * info result can be received with [requestCode].
     *
     * @param sourceFragment Fragment that will start and getResult.
     * @param requestCode Used to requestCode of activity result.
     * @param request Credit card recognition request passed to the scan Activity.
     */
    @PublicApi
    fun launchCreditCardRecognition(
        sourceFragment: Fragment,
        requestCode: Int,
        request: CreditCardRecognitionRequest
    ) {
        Logger.info(MODULE_NAME, "launchCreditCardRecognition(fragment).")
        checkInitialized()
        CreditCardScanActivity.startFromFragment(sourceFragment, requestCode, request)
    }
}
