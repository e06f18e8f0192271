package com.naver.gfpsdk.mediation

import android.content.Context
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.services.initialization.InitializationResponse

/**
 * @suppress
 * Super class for provider specific configuration.
 */
abstract class ProviderConfiguration {

    /**
     * see [InitializationResponse.Provider]
     */
    @get:JvmName("getProviderData")
    var providerData: InitializationResponse.Provider? = null

    /**
     * A blank value counts as missing. Both "" and "   " give null, so callers need only a null
     * check.
     */
    val initPlaceId: String?
        get() = providerData?.initPlaceId?.takeUnless {
            it.isBlank()
        }

    /**
     * @suppress
     * Returns provider identifier
     */
    abstract val providerType: ProviderType

    /**
     * @suppress
     * Returns sdk version string
     */
    abstract val sdkVersion: String?

    /**
     * @suppress
     * Returns current initialization status.
     */
    abstract val currentInitializationStatus: InitializationStatus

    /**
     * @suppress
     * Returns adapter class for banner ad
     */
    abstract val bannerAdAdapter: Class<out GfpBannerAdAdapter>?

    /**
     * @suppress
     * Returns adapter class for interstitial ad
     */
    abstract val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter>?

    /**
     * @suppress
     * Returns adapter class for video ad
     */
    abstract val videoAdAdapter: Class<out GfpVideoAdAdapter>?

    /**
     * @suppress
     * Returns adapter class for native ad
     */
    abstract val nativeAdAdapter: Class<out GfpNativeAdAdapter>?

    /**
     * @suppress
     * Returns adapter class for native simple ad
     */
    abstract val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter>?

    /**
     * @suppress
     * Returns adapter class for combine ad
     */
    abstract val combinedAdAdapter: Class<out GfpCombinedAdAdapter>?

    /**
     * @suppress
     * Returns adapter class for rewarded ad
     */
    abstract val rewardedAdAdapter: Class<out GfpRewardedAdAdapter>?

    enum class InitializationStatus {

        /**
         * State indicating that the provider has not been initialized yet.
         */
        NOT_INITIALIZE_YET,

        /**
         * State indicating that the provider are currently being initialized.
         */
        INITIALIZING,

        /**
         * State indicating that the provider has been initialized.
         */
        INITIALIZED,

        /**
         * State indicating that the provider does not support initialize.
         */
        NOT_SUPPORT_INITIALIZATION
    }

    /**
     * @suppress
     * Initialization listener.
     */
    interface InitializationListener {

        /**
         * Callback when a provider's SDK has successfully been initialized.
         */
        fun onInitializationSucceeded()

        /**
         * Call when a provider's SDK has failed to initialize
         *
         * @param error error message
         */
        fun onInitializationFailed(error: String)
    }

    /**
     * Initialize provider network SDK.
     *
     * @param context An [Context].
     * @param initializationListener initialization listener.
     */
    abstract fun initialize(
        context: Context,
        initializationListener: InitializationListener? = null
    )

    /**
     * The listener is told first, then the warning is logged. A null listener still gets the log
     * line.
     */
    fun onEmptyInitPlaceId(initializationListener: InitializationListener?) {
        // The message names providerType, giving for instance "Failed to initialize X SDK due to
        // empty InitPlaceId." when the provider's name is X.
        val errorMessage = "Failed to initialize ${providerType.name} SDK due to empty InitPlaceId."
        initializationListener?.onInitializationFailed(errorMessage)
        NasLogger.w(javaClass.simpleName, errorMessage)
    }
}
