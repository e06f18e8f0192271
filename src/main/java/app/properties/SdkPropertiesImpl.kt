/*
 * Holds ad-request timeouts, an audio mute flag, a click handler and per-provider options behind
 * the SdkProperties interface. The constructor is private, so instances come from the companion
 * factory. createDefault uses every default. create passes the timeouts and the mute flag to the
 * constructor, then assigns the click handler and a copied option set. Callers look up options by
 * provider type, and toBuilder hands the instance itself to SdkPropertiesBuilder.
 */
package app.properties

import annotations.PublicApi
import app.device.ClickThroughHandler
import app.device.DefaultClickHandler
import com.naver.gfpsdk.mediation.GfpProviderOptions
import com.naver.gfpsdk.mediation.ProviderType
import java.util.concurrent.CopyOnWriteArraySet
import properties.SdkProperties
import properties.SdkPropertiesBuilder

class SdkPropertiesImpl private constructor(
    override val bannerAdRequestTimeout: Long = DEFAULT_BANNER_ADREQUEST_TIMEOUT,
    override val videoAdRequestTimeout: Long = DEFAULT_VIDEO_ADREQUEST_TIMEOUT,
    override val unifiedAdRequestTimeout: Long = DEFAULT_UNIFIED_ADREQUEST_TIMEOUT,
    override val rewardedAdRequestTimeout: Long = DEFAULT_REWARDED_ADREQUEST_TIMEOUT,
    override val interstitialAdRequestTimeout: Long = DEFAULT_INTERSTITIAL_ADREQUEST_TIMEOUT,
    private val muteAudio: Boolean = DEFAULT_MUTE_AUDIO,
) : SdkProperties {

    /**
     * Only create replaces this, so instances from createDefault keep a DefaultClickHandler.
     */
    override var clickHandler: ClickThroughHandler = DefaultClickHandler()
        private set

    /**
     * Starts empty. create swaps in its own CopyOnWriteArraySet, filled from the caller's set, so
     * the caller's collection is never stored.
     */
    override var providerOptionsSet: Set<GfpProviderOptions> = CopyOnWriteArraySet<GfpProviderOptions>()
        private set

    override fun toBuilder(): SdkPropertiesBuilder {
        return SdkPropertiesBuilder(this)
    }

    override val isMuteAudio: Boolean
        get() = muteAudio
    /**
     * These values are fixed strings rather than constructor parameters, so every instance reports
     * the same ones.
     */
    override val sdkVersion: String
        get() = "8.2.6"
    override val channelName: String
        get() = "real"
    override val platform: String
        get() = "ExampleVendor"

    /**
     * Scans in set iteration order and returns the first option whose providerType equals type. It
     * returns null when nothing matches, including when the set is empty.
     */
    override fun getProviderOptions(type: ProviderType): GfpProviderOptions? {
        for (providerOptions: GfpProviderOptions in providerOptionsSet) {
            if (providerOptions.providerType == type) {
                return providerOptions
            }
        }
        return null
    }

    companion object FACTORY {

        /**
         * All five timeouts share the same default of 60000.
         */
        internal const val DEFAULT_BANNER_ADREQUEST_TIMEOUT: Long = 60000L
        internal const val DEFAULT_VIDEO_ADREQUEST_TIMEOUT: Long = 60000L
        internal const val DEFAULT_UNIFIED_ADREQUEST_TIMEOUT: Long = 60000L
        internal const val DEFAULT_REWARDED_ADREQUEST_TIMEOUT: Long = 60000L
        internal const val DEFAULT_INTERSTITIAL_ADREQUEST_TIMEOUT: Long = 60000L
        internal const val DEFAULT_MUTE_AUDIO: Boolean = true

        /**
         * Gives the same result as calling create with no arguments: all defaults, a
         * DefaultClickHandler and an empty option set.
         */
        @PublicApi
        @JvmStatic
        fun createDefault(): SdkProperties {
            return SdkPropertiesImpl()
        }

        @PublicApi
        @JvmStatic
        fun create(
            bannerAdRequestTimeout: Long = DEFAULT_BANNER_ADREQUEST_TIMEOUT,
            videoAdRequestTimeout: Long = DEFAULT_VIDEO_ADREQUEST_TIMEOUT,
            unifiedAdRequestTimeout: Long = DEFAULT_UNIFIED_ADREQUEST_TIMEOUT,
            rewardedAdRequestTimeout: Long = DEFAULT_REWARDED_ADREQUEST_TIMEOUT,
            interstitialAdRequestTimeout: Long = DEFAULT_INTERSTITIAL_ADREQUEST_TIMEOUT,
            clickHandler: ClickThroughHandler = DefaultClickHandler(),
            providerOptionsSet: Set<GfpProviderOptions> = emptySet(),
            muteAudio: Boolean = DEFAULT_MUTE_AUDIO,
        ): SdkProperties {
            // The timeouts and muteAudio go through the constructor. clickHandler and
            // providerOptionsSet have private setters, so apply assigns them after construction.
            return SdkPropertiesImpl(
                bannerAdRequestTimeout = bannerAdRequestTimeout,
                videoAdRequestTimeout = videoAdRequestTimeout,
                unifiedAdRequestTimeout = unifiedAdRequestTimeout,
                rewardedAdRequestTimeout = rewardedAdRequestTimeout,
                interstitialAdRequestTimeout = interstitialAdRequestTimeout,
                muteAudio = muteAudio
            ).apply {
                this.clickHandler = clickHandler
                // Copies the incoming set into a fresh CopyOnWriteArraySet. Later changes to the
                // caller's set do not show up here, and iteration in getProviderOptions works on a
                // snapshot.
                this.providerOptionsSet = CopyOnWriteArraySet<GfpProviderOptions>().apply {
                    addAll(providerOptionsSet)
                }
            }
        }
    }
}
