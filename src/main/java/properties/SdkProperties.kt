package properties

import app.device.ClickThroughHandler
import com.naver.gfpsdk.mediation.GfpProviderOptions
import com.naver.gfpsdk.mediation.ProviderType

/**
 * Read-only SDK settings. toBuilder gives a builder seeded with these values, so a changed copy
 * can be built without touching this one.
 */
interface SdkProperties {
    /**
     * App channel name.
     */
    val channelName: String

    /**
     * The platform info.
     */
    val platform: String

    /**
     * Timeout for banner ad requests.
     */
    val bannerAdRequestTimeout: Long

    /**
     * Timeout for interstitial ad requests.
     */
    val interstitialAdRequestTimeout: Long

    /**
     * Timeout for unified ad requests.
     */
    val unifiedAdRequestTimeout: Long

    /**
     * Timeout for video ad requests.
     */
    val videoAdRequestTimeout: Long

    /**
     * Timeout for rewarded ad requests.
     */
    val rewardedAdRequestTimeout: Long

    /**
     * Provider Options.
     */
    val providerOptionsSet: Set<GfpProviderOptions>

    /**
     * Whether audio is muted.
     */
    val isMuteAudio: Boolean

    /**
     * Custom click handler.
     */
    val clickHandler: ClickThroughHandler

    /**
     * GFP SDK version.
     */
    val sdkVersion: String

    /**
     * Nullable because a provider type may have no entry in providerOptionsSet.
     */
    fun getProviderOptions(providerType: ProviderType): GfpProviderOptions?

    fun toBuilder(): SdkPropertiesBuilder
}
