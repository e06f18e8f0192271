/*
 * Copies the settings of an existing SdkProperties into mutable fields, lets chained setters
 * change them, and hands the result to SdkPropertiesImpl.FACTORY in build. Each setter returns the
 * builder through apply, so calls can be chained in any order before build. Provider options are
 * kept in a map keyed by provider type, so a type holds at most one option. Channel name, platform
 * and SDK version are neither copied nor passed to the factory.
 */
package properties

import app.device.ClickThroughHandler
import app.properties.SdkPropertiesImpl
import com.naver.gfpsdk.mediation.GfpProviderOptions
import com.naver.gfpsdk.mediation.ProviderType

class SdkPropertiesBuilder internal constructor(properties: SdkProperties) {
    private var bannerAdRequestTimeout: Long = properties.bannerAdRequestTimeout
    private var interstitialAdRequestTimeout: Long = properties.interstitialAdRequestTimeout
    private var unifiedAdRequestTimeout: Long = properties.unifiedAdRequestTimeout
    private var videoAdRequestTimeout: Long = properties.videoAdRequestTimeout
    private var rewardedAdRequestTimeout: Long = properties.rewardedAdRequestTimeout
    /**
     * associateBy keeps the last option seen for each providerType, so two source options of one
     * type collapse into a single map entry.
     */
    private var providerOptions: MutableMap<ProviderType, GfpProviderOptions> =
        properties.providerOptionsSet.associateBy { it.providerType }.toMutableMap()
    private var muteAudio: Boolean = properties.isMuteAudio
    private var clickHandler: ClickThroughHandler = properties.clickHandler

    fun setBannerAdRequestTimeout(timeoutMillis: Long) = apply {
        bannerAdRequestTimeout = timeoutMillis
    }

    fun setInterstitialAdRequestTimeout(timeoutMillis: Long) = apply {
        interstitialAdRequestTimeout = timeoutMillis
    }

    fun setUnifiedAdRequestTimeout(timeoutMillis: Long) = apply {
        unifiedAdRequestTimeout = timeoutMillis
    }

    fun setVideoAdRequestTimeout(timeoutMillis: Long) = apply {
        videoAdRequestTimeout = timeoutMillis
    }

    fun setRewardedAdRequestTimeout(timeoutMillis: Long) = apply {
        rewardedAdRequestTimeout = timeoutMillis
    }

    /**
     * Set GfpProviderOptions.
     * Order of multiple Options is ignored.
     */
    fun addProviderOptionsSet(options: Set<GfpProviderOptions>) = apply {
        // Options whose type is already present overwrite the old entry, and types missing from
        // the argument keep their options. An empty set changes nothing.
        providerOptions.putAll(options.associateBy { it.providerType })
    }

    /**
     * Set GfpProviderOptions.
     * Previously added options of same type will be replaced.
     */
    fun addProviderOption(options: GfpProviderOptions) = apply {
        providerOptions[options.providerType] = options
    }

    fun setMuteAudio(muteAudio: Boolean) = apply {
        this.muteAudio = muteAudio
    }

    fun setClickHandler(clickHandler: ClickThroughHandler) = apply {
        this.clickHandler = clickHandler
    }

    fun build(): SdkProperties {
        // The map's values become the set passed to the factory, so the built properties carry one
        // option per provider type.
        return SdkPropertiesImpl.FACTORY.create(
            bannerAdRequestTimeout = bannerAdRequestTimeout,
            interstitialAdRequestTimeout = interstitialAdRequestTimeout,
            unifiedAdRequestTimeout = unifiedAdRequestTimeout,
            videoAdRequestTimeout = videoAdRequestTimeout,
            rewardedAdRequestTimeout = rewardedAdRequestTimeout,
            clickHandler = clickHandler,
            providerOptionsSet = providerOptions.values.toSet(),
            muteAudio = muteAudio
        )
    }
}
