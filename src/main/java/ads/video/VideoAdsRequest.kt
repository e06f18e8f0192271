/*
 * Describes one video ad request and carries it between Android components as a Parcelable. It
 * holds the ad source to load, how playback starts, VAST loading limits and details about the
 * content. The data class is immutable: callers change it through copy-based helpers or through
 * the nested builder. The builder is seeded from an existing request, or from a source with all
 * defaults, and makes a new instance in build(). Extra settings ride in an optional Bundle, from
 * which two derived properties are read at construction.
 */
package ads.video

import android.os.Bundle
import android.os.Parcelable
import ads.vast.model.VastRequestOptions
import com.naver.ads.video.player.ContentProgressProvider
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Only primary-constructor properties are parcelled and compared. contentProgressProvider is
 * marked raw, so it is written with the Parcel's generic value writer rather than through
 * generated code.
 */
@Parcelize
data class VideoAdsRequest internal constructor(
    val source: AdSource,
    val adWillAutoPlay: Boolean = true,
    val adWillPlayMuted: Boolean = DEFAULT_FLAG,
    override val allowMultipleAds: Boolean = DEFAULT_FLAG,
    override val maxRedirects: Int = DEFAULT_MAX_REDIRECTS,
    val vastLoadTimeout: Long = DEFAULT_VAST_LOAD_TIMEOUT,
    val inStreamAd: Boolean = true,
    val contentProgressProvider: @RawValue ContentProgressProvider? = null,
    val contentDuration: Float? = (-1f),
    val contentUrl: String? = null,
    val useVideoClicksTag: Boolean = true,
    val extra: Bundle? = null
) : VastRequestOptions, Parcelable {
    /**
     * Derived in the class body, so it is recomputed from extra after copy or unparcelling and is
     * not part of equals or hashCode; a missing Bundle or key yields 0.
     */
    val adChoiceNeeded: Int = extra?.getInt(IS_AD_CHOICE_NEEDED_KEY) ?: 0
    val alternativePrivacyUrl: String? = extra?.getString(ALTERNATIVE_PRIVACY_URL_KEY)
    /**
     * Maps the VAST options onto this request: the timeout comes from vastLoadTimeout, and a
     * request made here always starts at wrapper depth 0 with no fallback URL.
     */
    override val loadTimeoutMillis: Long get() = vastLoadTimeout
    override val wrapperDepth: Int get() = 0
    override val fallbackUrl: String? get() = null

    /** The same request, to start playing (or not) and muted (or not) as given. */
    fun withPlaybackOptions(playWhenReady: Boolean, muted: Boolean): VideoAdsRequest =
        copy(adWillAutoPlay = playWhenReady, adWillPlayMuted = muted)

    @SinceKotlin("999.9")
    fun toBuilder(): BuilderVideoAdsRequest {
        return BuilderVideoAdsRequest(this)
    }

    /**
     * Copies every field from the seed request, so any value the builder does not set keeps the
     * seed's value; source cannot be changed once chosen.
     */
    class BuilderVideoAdsRequest(adsRequest: VideoAdsRequest) {
        private var allowMultipleAds = adsRequest.allowMultipleAds
        private var maxRedirects = adsRequest.maxRedirects
        private var vastLoadTimeout = adsRequest.vastLoadTimeout
        private var inStreamAd = adsRequest.inStreamAd
        private var contentProgressProvider = adsRequest.contentProgressProvider
        private var adWillAutoPlay = adsRequest.adWillAutoPlay
        private var adWillPlayMuted = adsRequest.adWillPlayMuted
        private var contentDuration = adsRequest.contentDuration
        private var contentUrl = adsRequest.contentUrl
        private var extra = adsRequest.extra
        private val source = adsRequest.source
        private var useVideoClicksTag = adsRequest.useVideoClicksTag

        /**
         * Starts from all defaults, e.g. maxRedirects 5 and a 5000 ms load timeout.
         */
        constructor(source: AdSource) : this(
            VideoAdsRequest(source)
        )

        fun setAdWillAutoPlay(adWillAutoPlay: Boolean): BuilderVideoAdsRequest {
            this.adWillAutoPlay = adWillAutoPlay
            return this
        }

        fun setAdWillPlayMuted(adWillPlayMuted: Boolean): BuilderVideoAdsRequest {
            this.adWillPlayMuted = adWillPlayMuted
            return this
        }

        fun setAllowMultipleAds(allowMultipleAds: Boolean): BuilderVideoAdsRequest {
            this.allowMultipleAds = allowMultipleAds
            return this
        }

        /**
         * Arguments are positional and must follow the constructor order; several neighbouring
         * parameters share a type, so a swap would still compile.
         */
        fun build(): VideoAdsRequest {
            return VideoAdsRequest(
                source,
                adWillAutoPlay,
                adWillPlayMuted,
                allowMultipleAds,
                maxRedirects,
                vastLoadTimeout,
                inStreamAd,
                contentProgressProvider,
                contentDuration,
                contentUrl,
                useVideoClicksTag,
                extra
            )
        }

        fun setContentDuration(contentDuration: Float): BuilderVideoAdsRequest {
            this.contentDuration = contentDuration
            return this
        }

        fun setContentProgressProvider(contentProgressProvider: ContentProgressProvider): BuilderVideoAdsRequest {
            this.contentProgressProvider = contentProgressProvider
            return this
        }

        fun setContentUrl(contentUrl: String): BuilderVideoAdsRequest {
            this.contentUrl = contentUrl
            return this
        }

        fun setExtra(extra: Bundle): BuilderVideoAdsRequest {
            this.extra = extra
            return this
        }

        fun setInStreamAd(inStreamAd: Boolean): BuilderVideoAdsRequest {
            this.inStreamAd = inStreamAd
            return this
        }

        fun setMaxRedirects(maxRedirects: Int): BuilderVideoAdsRequest {
            this.maxRedirects = maxRedirects
            return this
        }

        fun setUseVideoClicksTag(value: Boolean): BuilderVideoAdsRequest {
            this.useVideoClicksTag = value
            return this
        }

        fun setVastLoadTimeout(vastLoadTimeout: Long): BuilderVideoAdsRequest {
            this.vastLoadTimeout = vastLoadTimeout
            return this
        }
    }

    companion object {
        const val DEFAULT_FLAG = false
        const val DEFAULT_MAX_REDIRECTS = 5
        const val DEFAULT_VAST_LOAD_TIMEOUT = 5000L
        /**
         * Bundle keys read by adChoiceNeeded and alternativePrivacyUrl.
         */
        const val IS_AD_CHOICE_NEEDED_KEY = "is_ad_choice_needed"
        const val ALTERNATIVE_PRIVACY_URL_KEY = "alternative_privacy_url"
    }

}
