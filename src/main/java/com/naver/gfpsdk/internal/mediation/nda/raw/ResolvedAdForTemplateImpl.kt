/*
 * Binds a resolved ad to one slot template. Every ResolvedAd member is delegated to the wrapped
 * ad, and aspect-ratio queries are answered through the template. As a data class it compares and
 * hashes on the wrapped ad and the template together, which supplies the equals and hashCode that
 * ResolvedAdForTemplate declares.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import android.view.ViewGroup
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplate
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import ads.video.VideoAdsRequest
import image2.ImageRequest as ImageRequest2

internal data class ResolvedAdForTemplateImpl(
    private val resolvedAd: ResolvedAd,
    override val slotNativeTemplate: SlotNativeTemplate
) : ResolvedAdForTemplate {
    override fun getAspectRatioCase(
        viewGroup: ViewGroup,
        indexInSlots: Int
    ): SlotNativeTemplateView.AspectRatioCase? {
        // Passes this wrapper rather than the wrapped ad, so the template receives an ad whose
        // slotNativeTemplate is that same template.
        return slotNativeTemplate.getAspectRatioCase(
            viewGroup,
            this,
            indexInSlots
        )
    }

    override val mediaType: NativeAsset.MediaType?
        get() = resolvedAd.mediaType

    override val slotsType: AdStyleSlotsType?
        get() = resolvedAd.slotsType

    override fun getImageRequest(key: String): ImageRequest2? = resolvedAd.getImageRequest(key)

    override fun getVideoAdsRequest(key: String): VideoAdsRequest? = resolvedAd.getVideoAdsRequest(key)

    override fun getLinkableResource(key: String): LinkableResource? = resolvedAd.getLinkableResource(key)

    override fun getResolvedImageResource(key: String): ImageResource? =
        resolvedAd.getResolvedImageResource(key)

    override fun getResolvedLabelResource(key: String): LabelResource? =
        resolvedAd.getResolvedLabelResource(key)

    override fun getResolvedMarkupResource(key: String): MarkupResource? =
        resolvedAd.getResolvedMarkupResource(key)

    override fun getResolvedPropertyResource(key: String): PropertyResource? =
        resolvedAd.getResolvedPropertyResource(key)

    override fun getResolvedTrackingResource(key: String): TrackingResource? =
        resolvedAd.getResolvedTrackingResource(key)

    override fun getResolvedVideoResource(key: String): VideoResource? =
        resolvedAd.getResolvedVideoResource(key)

    /**
     * Returns the wrapped ad's slot list unchanged, so this wrapper is never added to it here.
     */
    override val slots: List<ResolvedAdForTemplate>
        get() = resolvedAd.slots
}
