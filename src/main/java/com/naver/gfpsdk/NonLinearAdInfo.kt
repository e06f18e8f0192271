/*
 * Builds a description of a non-linear ad from parsed VAST creatives and tracks whether it has
 * been shown. fromCreatives takes the first NonLinearCreative and matches its id against the JSON
 * creative extensions that carry a targetId. It then turns the matched extension's offset and
 * duration from seconds into milliseconds. The result is a NonLinearAdInfoImpl whose ad fields are
 * read-only; only the started flag and the attached view change afterwards.
 */
package com.naver.gfpsdk

import ads.vast.model.Creative
import ads.vast.model.NonLinearCreative
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * Represents information of a non-linear ad.
 */
abstract class NonLinearAdInfo private constructor() {

    companion object {
        internal const val targetIdKey = "targetId"

        internal const val offsetKey = "offset"

        internal const val durationKey = "duration"

        internal const val creativeViewKey = "creativeView"

        internal const val bannerAdOffsetMllis = 1000L

        internal fun fromCreatives(
            creatives: List<Creative>
        ): NonLinearAdInfo? {
            // Extensions are collected from every creative, not only from the non-linear one, so
            // the matching targetId can come from any creative in the list.
            val notLinearCreatives = creatives.filterIsInstance<NonLinearCreative>()
            val allExtensions = creatives.flatMap { it.creativeExtensions }
            // Extensions with a null value are dropped; each remaining value is parsed as a JSON
            // object and kept only if it has a targetId.
            val notLinearTargetAdInfoMaps = allExtensions.mapNotNull {
                it.value?.let { json ->
                    JSONObject(json)
                }
            }.filter {
                it.has(targetIdKey)
            }.map {
                // Offset and duration may be written as strings or as numbers; readStringValue
                // turns both into strings, or gives null when neither form can be read.
                mapOf(
                    targetIdKey to it.getString(targetIdKey),
                    offsetKey to it.readStringValue(offsetKey),
                    durationKey to it.readStringValue(durationKey),
                )
            }
            // With no non-linear creative there is nothing to build, so null is returned.
            val notLinearCreative = notLinearCreatives.firstOrNull() ?: return null
            val targetAd = notLinearTargetAdInfoMaps.firstOrNull {
                // A creative without an id never matches, and when several extensions share the
                // id, the first one wins.
                notLinearCreative.id?.let { notLinearCreativeId -> notLinearCreativeId == it[targetIdKey]} ?: false
            }
            // A missing target or offset gives 0; otherwise seconds are scaled by 1000, so offset
            // "5" becomes 5000 ms.
            val offsetMillis = (targetAd?.get(offsetKey)?.toLong() ?: 0) * bannerAdOffsetMllis
            val durationMillis = (targetAd?.get(durationKey)?.toLong() ?: 0) * bannerAdOffsetMllis
            // Only the first tracking event whose key equals creativeView, ignoring case, supplies
            // the view-tracking URL.
            val creativeViews = notLinearCreative.trackingEvents.firstOrNull {
                it.event.key.equals(creativeViewKey, ignoreCase = true)
            }

            // Only the first static resource and the first click-tracking template are kept.
            return NonLinearAdInfoImpl(
                id = notLinearCreative.id,
                apiFrameworkType = VastApiFrameworkType.valueOfDesc(notLinearCreative.apiFramework),
                data = notLinearCreative.staticResources.firstOrNull()?.content,
                creativeViewUrl = creativeViews?.url,
                clickThrough = notLinearCreative.clickThroughUrlTemplate,
                clickTracking = notLinearCreative.clickTrackingUrlTemplates.firstOrNull(),
                offsetMillis = offsetMillis,
                durationMillis = durationMillis,
            )
        }

        /** Reads the value as a string, falling back to a long value converted to a string. */
        internal fun JSONObject.readStringValue(
            key: String,
        ): String? {
            // getString is tried first; if it throws, getLong is tried, and if that also throws,
            // null is returned, as for a missing key.
            return try {
                getString(key)
            } catch (e: Throwable) {
                try {
                    getLong(key).toString()
                } catch (e: Throwable) {
                    null
                }
            }
        }
    }

    /**
     * id of the non linear ad
     */
    abstract val id: String?

    /**
     * API framework of the ad resource
     */
    abstract val apiFrameworkType: VastApiFrameworkType?

    /**
     * Ad resource data
     */
    abstract val data: String?

    /** CreativeView tracking url, the call for the event when ad get displayed */
    abstract val creativeViewUrl: String?

    /** Click through url */
    abstract val clickThrough: String?

    /** Click Tracking url, the call for the event when ad get clicked */
    abstract val clickTracking: String?

    /** Render Offset */
    abstract val offsetMillis: Long

    /** Render Duration */
    abstract val durationMillis: Long

    /**
     * Backed by an AtomicBoolean, so a write to isStarted on one thread is visible to reads on
     * another.
     */
    private val startedFlag: AtomicBoolean = AtomicBoolean(false)
    /**
     * Boolean denotes whether it is started to be displayed at least once
     */
    var isStarted: Boolean
        get() {
            return startedFlag.get()
        }
        set(value) {
            startedFlag.set(value)
        }

    /** NonLinearAdView of the ad */
    var view: GfpNonLinearAdView? = null

    @Deprecated(
        message = "this will be replaced with durationMillis",
        replaceWith = ReplaceWith("use durationMillis"),
    )
    /**
     * Integer division drops the remainder, so 2500 ms gives 2.
     */
    val durationSeconds get() = durationMillis / bannerAdOffsetMllis

    @Deprecated(
        message = "this will be replaced with offsetMillis",
        replaceWith = ReplaceWith("use offsetMillis"),
    )
    val offsetSeconds get() = offsetMillis / bannerAdOffsetMllis

    /**
     * Because this is a data class, two infos with equal properties compare equal; the private
     * base constructor leaves nested classes like this one as the only subclasses.
     */
    internal data class NonLinearAdInfoImpl(
        override val id: String?,
        override val apiFrameworkType: VastApiFrameworkType?,
        override val data: String?,
        override val creativeViewUrl: String?,
        override val clickThrough: String?,
        override val clickTracking: String?,
        override val offsetMillis: Long,
        override val durationMillis: Long,
    ) : NonLinearAdInfo()
}
