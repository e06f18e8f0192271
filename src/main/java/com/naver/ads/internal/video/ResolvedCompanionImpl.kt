/*
 * Holds one companion ad's resolved values as an immutable value record behind the
 * ResolvedCompanion interface, and can be written to and restored from an Android Parcel. Width,
 * height, rendering mode and every list are non-null, while other fields may be null.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.ResolvedCompanion
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading from the constructor parameters, so any
 * property added here must have a type Parcel can hold.
 */
@Parcelize
internal data class ResolvedCompanionImpl(
    override val id: String?,
    override val adId: String?,
    override val sequence: Int?,
    override val apiFramework: String?,
    override val universalAdIds: List<VastModels.UniversalAdId>,
    override val creativeExtensions: List<VastModels.Extension>,
    override val trackingEvents: List<VastModels.TrackingEvent>,
    override val clickThroughUrlTemplate: String?,
    override val clickTrackingUrlTemplates: List<String>,
    override val customClickUrlTemplates: List<String>,
    override val required: ResolvedCompanion.Required?,
    override val width: Int,
    override val height: Int,
    override val assetWidth: Int?,
    override val assetHeight: Int?,
    override val expandedWidth: Int?,
    override val expandedHeight: Int?,
    override val adSlotId: String?,
    override val renderingMode: ResolvedCompanion.RenderingMode,
    override val staticResources: List<VastModels.StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    override val xmlEncoded: Boolean?,
    override val altText: String?
    ) : ResolvedCompanion
