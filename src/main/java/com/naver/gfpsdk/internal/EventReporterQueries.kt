/*
 * Holds the optional query values attached to an event report and turns them into a key-to-value
 * map. Instances are immutable and Parcelable, so they can be written to a Parcel. The nested
 * Builder collects values one setter at a time, and build() passes them to the constructor by
 * position. toMap() writes only the values that are present and pass its filters, using the short
 * keys from the companion object, so an instance with nothing set yields an empty map.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable
import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpBannerAdSize
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.provider.NativeAdResolveResult
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, which means the value is not reported; toMap() skips null fields.
 */
@Parcelize
data class EventReporterQueries(
    val creativeType: CreativeType? = null,
    val bannerAdSize: GfpBannerAdSize? = null,
    val error: GfpError? = null,
    val eventTrackingStatType: EventTrackingStatType? = null,
    val responseTimeMillis: Long? = null,
    val adCallResTimeMillis: Long? = null,
    val nativeAdResolveResult: NativeAdResolveResult? = null,
    val elapsedTimeMillis: Long? = null,
    val bounceBackTimeMillis: Long? = null,
) : Parcelable {
    /**
     * Builds a new insertion-ordered map on each call, so keys appear in the order of the steps
     * below.
     */
    fun toMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        creativeType?.let { map[KEY_CREATIVE_TYPE] = it }
        bannerAdSize?.let { map[KEY_BANNER_AD_SIZE] = it }
        eventTrackingStatType?.let { map[KEY_STAT_TYPE] = it }

        // An error overwrites KEY_STAT_TYPE with its own trackingStat. If both
        // eventTrackingStatType and error are set, "st" holds error.trackingStat.
        error?.let {
            map[KEY_STAT_TYPE] = it.trackingStat
            map[KEY_ERROR_CODE] = it.errorCode
            map[KEY_ERROR_SUB_CODE] = it.subCode
            map[KEY_ERROR_MESSAGE] = it.message
        }

        // Negative times are dropped: -1 is omitted, while 0 and 250 are kept.
        responseTimeMillis
            ?.takeIf { it >= 0 }
            ?.let { map[KEY_RESPONSE_TIME] = it }

        adCallResTimeMillis
            ?.takeIf { it >= 0 }
            ?.let { map[KEY_AD_CALL_TIME] = it }

        // NOT_PREMIUM is never written, so "prm" appears only for other results, and it holds the
        // result's value rather than the enum itself.
        nativeAdResolveResult
            ?.takeIf { it != NativeAdResolveResult.NOT_PREMIUM }
            ?.let { map[KEY_PREMIUM] = it.value }
        // Unlike the two times above, the elapsed and bounce-back times have no sign check, so a
        // negative value is still written.
        elapsedTimeMillis
            ?.let { map[KEY_ELAPSED_TIME] = it }
        bounceBackTimeMillis
            ?.let { map[KEY_BOUNCE_BACK_TIME] = it }
        return map
    }

    /**
     * Mutable collector for the same nine values. Each setter returns this builder for chaining,
     * and any field left unset stays null.
     */
    class Builder {
        private var creativeType: CreativeType? = null
        private var bannerAdSize: GfpBannerAdSize? = null
        private var error: GfpError? = null
        private var eventTrackingStatType: EventTrackingStatType? = null
        private var responseTimeMillis: Long? = null
        private var adCallResTimeMillis: Long? = null
        private var nativeAdResolveResult: NativeAdResolveResult? = null
        private var elapsedTimeMillis: Long? = null
        private var bounceBackTimeMillis: Long? = null

        fun setCreativeType(creativeType: CreativeType) =
            apply { this.creativeType = creativeType }

        /**
         * Takes a nullable size, so passing null clears a value set earlier. This and
         * setNativeAdResolveResult are the only setters that accept null.
         */
        fun setBannerAdSize(bannerAdSize: GfpBannerAdSize?) =
            apply { this.bannerAdSize = bannerAdSize }

        fun setError(error: GfpError) = apply { this.error = error }
        fun setEventTrackingStatType(eventTrackingStatType: EventTrackingStatType) =
            apply { this.eventTrackingStatType = eventTrackingStatType }

        fun setResponseTimeMillis(responseTimeMillis: Long) =
            apply { this.responseTimeMillis = responseTimeMillis }

        fun setAdCallResTimeMillis(adCallResTimeMillis: Long) =
            apply { this.adCallResTimeMillis = adCallResTimeMillis }

        fun setNativeAdResolveResult(nativeAdResolveResult: NativeAdResolveResult?) =
            apply { this.nativeAdResolveResult = nativeAdResolveResult }

        fun setElapsedTimeMillis(elapsedTimeMillis: Long) =
            apply { this.elapsedTimeMillis = elapsedTimeMillis }

        fun setBounceBackTimeMillis(bounceBackTimeMillis: Long) =
            apply { this.bounceBackTimeMillis = bounceBackTimeMillis }
        /**
         * Arguments are positional and must stay in the constructor's declaration order. Setters
         * called after build() do not change an instance already built.
         */
        fun build() =
            EventReporterQueries(
                creativeType,
                bannerAdSize,
                error,
                eventTrackingStatType,
                responseTimeMillis,
                adCallResTimeMillis,
                nativeAdResolveResult,
                elapsedTimeMillis,
                bounceBackTimeMillis
            )
    }

    /**
     * Short keys for the map produced by toMap(). KEY_STAT_TYPE is shared by eventTrackingStatType
     * and the error's stat.
     */
    companion object {
        // Log Keys
        const val KEY_CREATIVE_TYPE = "ct"
        const val KEY_BANNER_AD_SIZE = "sz"
        const val KEY_RESPONSE_TIME = "rt"
        const val KEY_STAT_TYPE = "st"
        const val KEY_ERROR_CODE = "erc"
        const val KEY_ERROR_SUB_CODE = "ersc"
        const val KEY_ERROR_MESSAGE = "erm"
        const val KEY_AD_CALL_TIME = "t0"
        const val KEY_PREMIUM = "prm"
        const val KEY_ELAPSED_TIME = "t2"
        const val KEY_BOUNCE_BACK_TIME = "bbt"
    }
}
