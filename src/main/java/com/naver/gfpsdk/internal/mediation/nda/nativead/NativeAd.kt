/*
 * Turns ad-call response data into resolved native ad models, and holds the base native ad that
 * renders them. Companion builders read NativeData, MediaExt or Ad and turn each image or VAST
 * asset into a tagged load request. They enqueue all requests for one ad together on
 * ResourceLoader, then match the loaded images and videos back to their assets by tag. The result
 * is a ResolvedAdImpl delivered through a Deferred, while template resolution builds image
 * resources straight from URIs without loading anything. A NativeAd instance keeps a resolve
 * timestamp that drives expiry until render replaces it with a sentinel, and it forwards
 * rendering, muting and ad-choices queries to its NativeAdRenderer.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.annotation.WorkerThread
import androidx.annotation.VisibleForTesting
import blur.BlurOptions
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredCompletionSource
import com.naver.gfpsdk.AdMuteOption
import com.naver.gfpsdk.AdMuteReason
import com.naver.gfpsdk.DrawableImageInfo
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.ThemeSetting
import com.naver.gfpsdk.VideoAdInfo
import com.naver.gfpsdk.internal.GfpMediaDataImpl
import com.naver.gfpsdk.internal.mediation.ImageRequestFactory
import com.naver.gfpsdk.internal.mediation.ResourceCallback
import com.naver.gfpsdk.internal.mediation.ResourceRequest
import com.naver.gfpsdk.internal.mediation.ResourceLoader
import com.naver.gfpsdk.internal.mediation.ResourceResponse
import com.naver.gfpsdk.internal.mediation.VideoAdsRequestFactory
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.BaseAd
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionVideoAdsRequestFactory
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplate
import com.naver.gfpsdk.internal.mediation.nda.raw.ImageResource
import com.naver.gfpsdk.internal.mediation.nda.raw.LabelResource
import com.naver.gfpsdk.internal.mediation.nda.raw.PropertyResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplateImpl
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdImpl
import com.naver.gfpsdk.internal.mediation.nda.raw.TrackingResource
import com.naver.gfpsdk.internal.mediation.nda.raw.VideoResource
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlots
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.AdStyleType
import com.naver.gfpsdk.internal.services.adcall.AdStyleVisual
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.Badge
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.Image as Image2
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.Label
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.Media
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.MediaExt
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.MediaExt.AssetKey
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.MediaExtAsset
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.MediaExtAsset.Companion.toLink
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.MediaType
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.provider.NativeAdResolveResult
import com.naver.gfpsdk.mediation.NdaImage
import image2.ImageRequest as ImageRequest2
import app.device.Preconditions
import ads.vast.model.VastParser
import ads.video.AdSource
import ads.video.VideoAdsRequest

/**
 * Base native ad bound to one resolved ad and one renderer. Expiry is measured from construction
 * time until the first render, and every renderer-facing property reads live from the renderer
 * rather than from cached copies.
 */
abstract class NativeAd<TRenderingOptions : NativeAdRenderingOptions> internal constructor(
    val resolvedAd: ResolvedAd,
    val resolveResult: NativeAdResolveResult,
    private val expireTimeMillis: Long,
    val mediaAltText: String?,
    private val renderer: NativeAdRenderer<TRenderingOptions>
) : BaseAd<TRenderingOptions>(resolvedAd) {

    /**
     * Set when the object is built, so the expiry window starts at resolve time. render overwrites
     * it with Long.MAX_VALUE, and isAdInvalidated treats that value as never expiring.
     */
    private var resolvedTimeMillis = System.currentTimeMillis()

    private val clickableViews: MutableList<View> = ArrayList<View>()

    /**
     * Exposes the constructor-supplied renderer through the BaseAd contract, so unrender and the
     * inherited render path both reach the same instance.
     */
    public override fun getRenderer(): AdRenderer<TRenderingOptions> {
        return renderer
    }

    /**
     * A new GfpMediaDataImpl is built on every read from the renderer's current media type, aspect
     * ratio and video controller, so callers see the renderer's present state rather than a
     * snapshot.
     */
    internal val mediaData: VideoAdInfo
        get() = GfpMediaDataImpl(renderer.mediaType, renderer.aspectRatio, renderer.videoController)

    /**
     * An expireTimeMillis of zero or less turns expiry off, and a rendered ad (timestamp at the
     * sentinel) is never invalid. For example, if the ad was resolved at 1000 with a 500 ms expiry
     * and is checked at 1600, then 1600 - 1000 = 600 > 500, so the ad is invalidated. At 1400 the
     * difference is 400 and the ad is still valid.
     */
    internal val isAdInvalidated: Boolean
        get() = expireTimeMillis > 0 && resolvedTimeMillis != Long.MAX_VALUE &&
            (System.currentTimeMillis() - resolvedTimeMillis) > expireTimeMillis

    /**
     * Mute feedback goes straight to the renderer. Nothing is recorded on this object.
     */
    internal fun muteAd(feedback: AdMuteReason) {
        renderer.onAdMuted(feedback)
    }

    /**
     * Goes through getRenderer(), so it reaches the same renderer instance as render.
     */
    fun unrender() {
        getRenderer().unrender()
    }

    /**
     * Read from the renderer on each access. It is null when the renderer has no ad-choices data.
     */
    internal val adChoicesData: AdMuteOption?
        get() = renderer.adChoicesData

    /**
     * The timestamp is overwritten before the call to super.render, so isAdInvalidated already
     * reports false while rendering is in progress and for the rest of the object's life.
     */
    override fun render(context: Context, renderingOptions: TRenderingOptions) {
        // once rendered, the ad no longer expires
        resolvedTimeMillis = Long.MAX_VALUE
        super.render(context, renderingOptions)
    }

    companion object {
        /**
         * Shared image request factory that resolveAdForMediaExtensionAd uses to build badge
         * requests. The other resolvers take their factory as a parameter instead.
         */
        val DEFAULT_IMAGE_REQUEST_FACTORY: ImageRequestFactory = ImageRequestFactory(2.0)

        /**
         * Builds a template-backed resolved ad from a raw Ad without loading any resources. Icon
         * and main image become ImageResources that carry only a URI, both sized with the media
         * width and height. Labels are themed, and slot tracking URLs are copied from
         * eventTracking. The slot visual key must parse to a SlotNativeTemplate; otherwise a
         * NativeAdResolveException with code GFP_NOT_SUPPORTED_VISUAL_KEY is thrown.
         */
        @Throws(NativeAdResolveException::class)
        internal fun Ad.getResolvedAdTemplate(
            theme: ThemeSetting,
            adStyleSlotsType: AdStyleSlotsType? = null
        ): ResolvedAdForTemplateImpl {
            val adInfo = Preconditions.checkNotNull(this.adInfo, "AdInfo is null.")
            val nativeData = Preconditions.checkNotNull(adInfo.nativeData, "NativeData is null.")
            val media = Preconditions.checkNotNull(nativeData.media, "Media is null.")
            val mediaWidth = Preconditions.valueOrDefault(media.width, 0, "Invalid media width.")
            val mediaHeight = Preconditions.valueOrDefault(media.height, 0, "Invalid media height.")
            val visual = Preconditions.checkNotNull(adInfo.getAdStyleVisual(), "AdStyle is null for Slot.")
            val trackings = mutableMapOf<String, TrackingResource>()
            val visualKey = visual.key

            // runCatching catches whatever parse throws, and also the failure of requireNotNull
            // when parse returns null. In both cases the error is rethrown as the single
            // NativeAdResolveException, carrying the key that was tried.
            val visualSlot = runCatching {
                Preconditions.requireNotNull(SlotNativeTemplate.parse(visualKey))
            }.getOrElse {
                throw NativeAdResolveException(
                    "GFP_NOT_SUPPORTED_VISUAL_KEY",
                    "Not supported slot visual key. $visualKey"
                )
            }

            // A tracking entry is added only when the list is non-null and non-empty, so a slot
            // with no 1px trackers has no slot_impression_1px key at all rather than an empty
            // resource.
            if (eventTracking?.vImp1px.isNullOrEmpty().not()) {
                trackings["slot_impression_1px"] =
                    TrackingResource("slot_impression_1px", requireNotNull(eventTracking?.vImp1px))
            }
            if (eventTracking?.viewableImpressions.isNullOrEmpty().not()) {
                trackings["slot_viewable_imp"] =
                    TrackingResource("slot_viewable_imp", requireNotNull(eventTracking?.viewableImpressions))
            }

            // mediaType is taken from the media, and imageRequests are left unset. The image
            // resources here point at URIs and are not loaded by ResourceLoader.
            val sourceAd = ResolvedAdImpl(
                mediaType = media.type,
                imageResources = buildMap {
                    // The icon entry is optional and is skipped when nativeData.icon is null.
                    // main_image is always put, because media was already checked above.
                    nativeData.icon?.let {
                        put(
                            "icon", ImageResource(
                                "icon",
                                it.link,
                                DrawableImageInfo(null, uri = Uri.parse(it.src), scale = 2.0, width = mediaWidth, height = mediaHeight),
                                altText = it.ext?.alt
                            )
                        )
                    }
                    put(
                        "main_image", ImageResource(
                            "main_image",
                            media.link,
                            DrawableImageInfo(null, uri = Uri.parse(media.src), scale = 2.0, width = mediaWidth, height = mediaHeight),
                            altText = media.ext?.alt
                        )
                    )
                },
                labelResources = nativeData.getLabelResources(theme),
                trackingResources = trackings,
                slotsType = adStyleSlotsType,
            )
            return ResolvedAdForTemplateImpl(sourceAd, visualSlot)
        }

        /**
         * Builds label resources for five fixed asset names mapped to resource keys: desc becomes
         * body, sponsor becomes advertiser and cta becomes call_to_action. The extraText entries
         * follow. Null labels are dropped, so missing text produces no key rather than an empty
         * label.
         */
        private fun NativeData.getLabelResources(
            theme: ThemeSetting?
        ): Map<String, LabelResource> {

            val defaultTextAssets = listOf(
                "title" to title,
                "body" to desc,
                "advertiser" to sponsor,
                "call_to_action" to cta,
                "notice" to notice
            ).mapNotNull { (key, label) ->
                label?.toLabelResource(key, theme)
            }

            val extraTextAssets = extraText
                .mapNotNull { (key, label) ->
                    label?.toLabelResource(key, theme)
                }
            // associateBy keeps the last resource per key, and extra texts come after the
            // defaults. An extraText entry named title therefore replaces the label built from the
            // title field.
            return (defaultTextAssets + extraTextAssets).associateBy { it.key }.toMap()
        }

        /**
         * Returns true only if, for every asset group, the asset keys present cover every key the
         * renderer requires for that group. Groups other than texts, images, VASTs and properties
         * require nothing. If assets is empty, all returns true.
         */
        private fun isValidMediaExtension(
            requiredAssetsProvider: MediaExtensionRenderer.RequiredAssetsProvider,
            assets: Map<AssetKey, List<MediaExtAsset>>
        ): Boolean {
            return assets
                .all { (key, value) ->
                    val keys = value.map { it.key }
                    val requiredKeys = when (key) {
                        AssetKey.TEXTS -> requiredAssetsProvider.requiredLabelKeys
                        AssetKey.IMAGES -> requiredAssetsProvider.requiredImageKeys
                        AssetKey.VASTS -> requiredAssetsProvider.requiredVideoKeys
                        AssetKey.PROPERTIES -> requiredAssetsProvider.requiredProperties
                        else -> emptySet()
                    }
                    // Counts the required keys that are present. With required {a, b} and asset
                    // keys [a, a, c], the intersection is {a} of size 1, not 2, so the group
                    // fails. Duplicate asset keys never count twice because intersect yields a
                    // set.
                    keys.intersect(requiredKeys).size == requiredKeys.size
                }
        }

        @JvmStatic
        fun NativeData.getIconAltText(): String? {
            return icon?.ext?.alt
        }

        @JvmStatic
        internal fun NativeData.getMediaAltText(): String? {
            return media?.ext?.alt
        }

        @JvmStatic
        internal fun AdInfo.getAdStyleType(): AdStyleType {
            val adStyle = adStyle
            val adStyleType = AdStyleType.valueOfType(adStyle?.type)
            return Preconditions.checkNotNull(adStyleType, "AdStyleType is null or invalid.")
        }

        @JvmStatic
        internal fun AdInfo.getNativeData(): NativeData {
            return Preconditions.checkNotNull(nativeData, "Native data is null.")
        }

        /**
         * Resolves a media-extension ad. Assets are first checked against what the renderer
         * requires; if any are missing, the Deferred fails with IllegalArgumentException and
         * nothing is enqueued. Otherwise text, property and tracking assets become resources at
         * once, while image and VAST assets become tagged requests. All requests are enqueued
         * together, and the callback builds the final ResolvedAdImpl from the loaded results. The
         * Deferred is returned immediately and completed from the ResourceLoader callback.
         */
        @JvmStatic
        @WorkerThread
        internal fun MediaExt.resolveAdForMediaExtensionAd(
            requiredAssetsProvider: MediaExtensionRenderer.RequiredAssetsProvider
        ): Deferred<ResolvedAd> {
            val deferred = DeferredCompletionSource<ResolvedAd>()

            // Shared, mutable list. Badge requests go in first, then one request per image
            // factory, and the same list is stored as imageRequests on the resolved ad.
            val imageRequests = mutableListOf<ImageRequest2>()
            // Badges whose src is null or blank produce no request, because createRequest returns
            // null for them and mapNotNull drops it. Each remaining badge is requested under its
            // own map key as the tag.
            val badgeResourceRequests = badges
                .mapNotNull { (key, badge) ->
                    badge.createRequest(DEFAULT_IMAGE_REQUEST_FACTORY, key)
                }

            // This runs before validation, but the requests are only enqueued in the valid branch.
            // A failed check leaves them unused.
            imageRequests.addAll(badgeResourceRequests.flatMap { it.imageRequests })

            if (isValidMediaExtension(requiredAssetsProvider, assets)) {
                val labelResources = mutableMapOf<String, LabelResource>()
                val imageResources = mutableMapOf<String, ImageResource>()
                val videoResources = mutableMapOf<String, VideoResource>()
                val propertyResources = mutableMapOf<String, PropertyResource>()
                val trackingResources = mutableMapOf<String, TrackingResource>()
                // Maps each request tag to the asset it came from, so onResponse can find the
                // loaded image and the asset's link for every tag. An image asset with several
                // factories appears once per factory tag.
                val imageAssets = mutableMapOf<String, MediaExtAsset>()
                // Keyed by the asset key, because VAST requests are matched back by that key in
                // onResponse through getVastByTag.
                val vastAssets = mutableMapOf<String, MediaExtAsset>()
                val videoAdsRequests = mutableListOf<VideoAdsRequest>()
                assets.forEach { (assetType, assets) ->
                    when (assetType) {
                        AssetKey.TEXTS -> {
                            // When the asset has no link of its own, the link falls back to the
                            // MediaExt link. The same fallback is applied to images and videos in
                            // onResponse.
                            assets.associate { asset ->
                                asset.key to LabelResource(
                                    key = asset.key,
                                    link = asset.toLink() ?: this@resolveAdForMediaExtensionAd.link,
                                    text = asset.value
                                )
                            }.also {
                                labelResources.putAll(it)
                            }
                        }

                        AssetKey.IMAGES -> with(assets) {
                            // Image assets with no factory entry for their key are skipped
                            // silently. One asset can fan out to several sized requests, one per
                            // factory, each under that factory's tag.
                            forEach { asset ->
                                requiredAssetsProvider.imageRequestFactoryMap[asset.key]
                                    ?.forEach { factory ->
                                        imageAssets[factory.tag] = asset
                                        // The asset value is used as the image URI.
                                        val imageRequest = factory.create(Uri.parse(asset.value))
                                        imageRequests.add(imageRequest)
                                    }
                            }
                        }

                        AssetKey.VASTS -> with(assets) {
                            forEach { asset ->
                                (requiredAssetsProvider.videoAdsRequestFactoryMap[asset.key] as MediaExtensionVideoAdsRequestFactory?)
                                    ?.also { factory ->
                                        vastAssets[asset.key] = asset
                                        // The asset value is passed as inline VAST XML, not as a
                                        // URL.
                                        val videoAdsRequest = factory.create(AdSource.XmlSource(asset.value))
                                        videoAdsRequests.add(videoAdsRequest)
                                    }
                            }
                        }

                        AssetKey.PROPERTIES -> {
                            assets.associate { asset ->
                                asset.key to PropertyResource(
                                    key = asset.key,
                                    value = asset.value
                                )
                            }.also {
                                propertyResources.putAll(it)
                            }
                        }

                        // Tracking assets carry their tracker lists straight through, with no load
                        // step.
                        AssetKey.TRACKINGS -> {
                            assets.associate { asset ->
                                asset.key to TrackingResource(
                                    key = asset.key,
                                    trackers = asset.trackers
                                )
                            }.also {
                                trackingResources.putAll(it)
                            }
                        }

                        else -> Unit
                    }
                }

                ResourceLoader.enqueue(
                    ResourceRequest(imageRequests = imageRequests, videoAdsRequests = videoAdsRequests),
                    object : ResourceCallback {
                        override fun onFailure(request: ResourceRequest, exception: Exception) {
                            deferred.setException(exception)
                        }

                        // Runs once all requested images and VASTs are loaded. Every tag recorded
                        // in imageAssets and vastAssets must have a result, or requireNotNull
                        // fails inside the callback.
                        override fun onResponse(request: ResourceRequest, response: ResourceResponse) {
                            imageResources.putAll(
                                imageAssets.map { (requestKey, asset) ->
                                    val image = Preconditions.requireNotNull(response.getImageByTag(requestKey))
                                    // The link is resolved per asset here rather than at request
                                    // time, with the same MediaExt-level fallback as for texts.
                                    val link = asset.toLink() ?: this@resolveAdForMediaExtensionAd.link
                                    requestKey to ImageResource(
                                        key = requestKey,
                                        link = link,
                                        image = image
                                    )
                                }.toMap()
                            )

                            // Any response image not requested for an asset is treated as a badge
                            // and looked up by its key in badges. Keys that are not badges
                            // are dropped.
                            response.images
                                .filter { it.key !in imageAssets.keys }
                                .forEach { (key, drawableImageInfo) ->
                                    this@resolveAdForMediaExtensionAd.badges[key]?.let { badge ->
                                        NdaImage(
                                            drawableImageInfo,
                                            requiredWidth = badge.width,
                                            requiredHeight = badge.height
                                        ).also {
                                            // A badge resource takes the badge's own link and
                                            // style. Its alt text is the badge alt when that is
                                            // non-blank, otherwise the MediaExt alt, so a blank
                                            // badge alt "" falls back too.
                                            imageResources[key] = ImageResource(
                                                key,
                                                link = badge.link,
                                                image = it,
                                                altText = badge.ext?.alt.let { altValue ->
                                                    if (altValue.isNullOrBlank().not()) {
                                                        return@let altValue
                                                    }
                                                    return@let this@resolveAdForMediaExtensionAd.alt
                                                },
                                                style = badge.ext?.style
                                            )
                                        }
                                    }
                                }
                            // Each VAST asset's resolved document is wrapped as a VideoResource
                            // under the key it was requested by.
                            videoResources.putAll(
                                vastAssets.map { (requestKey, asset) ->
                                    val video = Preconditions.requireNotNull(response.getVastByTag(requestKey))
                                    val link = asset.toLink() ?: this@resolveAdForMediaExtensionAd.link
                                    requestKey to VideoResource(
                                        key = requestKey,
                                        link = link,
                                        resolvedVast = video
                                    )
                                }.toMap()
                            )
                            // No mediaType is passed for media-extension ads, unlike the other two
                            // resolvers. Completing the Deferred here is the only success path.
                            ResolvedAdImpl(
                                imageRequests = imageRequests,
                                videoAdsRequests = videoAdsRequests,
                                labelResources = labelResources,
                                imageResources = imageResources,
                                videoResources = videoResources,
                                propertyResources = propertyResources,
                                trackingResources = trackingResources
                            ).let(deferred::setResult)
                        }
                    })
            } else {
                deferred.setException(IllegalArgumentException("Required asset is missing."))
            }
            return deferred.deferred
        }

        /**
         * Resolves a simple native ad whose only loaded assets are the media image and the media's
         * badges. Labels, icon and video requests are not included, and blur is never requested.
         * Loaded images are classified in the callback by tag: main_image, a known badge, or
         * anything else.
         */
        @JvmStatic
        internal fun NativeData.resolveAdForNativeSimpleAd(
            imageRequestFactory: ImageRequestFactory,
            videoAdsRequestFactory: VideoAdsRequestFactory
        ): Deferred<ResolvedAd> {
            val deferred = DeferredCompletionSource<ResolvedAd>()
            // Checked before the Deferred is returned, so a missing media fails at call time
            // rather than through the Deferred.
            val media = Preconditions.checkNotNull(this.media, "Media is null.")

            val mediaWidth = Preconditions.valueOrDefault(media.width, 0, "Invalid media width.")
            val mediaHeight = Preconditions.valueOrDefault(media.height, 0, "Invalid media height.")

            // Badges come from the media's ext here, not from a top-level badge map as in the
            // media-extension path.
            val badgesMap = media.ext?.badges

            val badgeResourceRequests = buildList {
                badgesMap?.mapNotNull { (key, badge) ->
                    badge.createRequest(imageRequestFactory, key)
                }?.also { addAll(it) }
            }

            // Only the image half of the media request is used. For a video media, the VAST
            // request is dropped while its thumbnail image request is kept.
            val imageRequests = buildList {
                addAll(badgeResourceRequests.flatMap { it.imageRequests })
                addAll(media.createRequest(imageRequestFactory, videoAdsRequestFactory, false).imageRequests)
            }
            val imageResources = mutableMapOf<String, ImageResource>()
            val resourceRequest = ResourceRequest(imageRequests = imageRequests)
            ResourceLoader.enqueue(resourceRequest, object : ResourceCallback {
                override fun onFailure(request: ResourceRequest, exception: Exception) {
                    deferred.setException(exception)
                }

                override fun onResponse(request: ResourceRequest, response: ResourceResponse) {
                    // mapValuesTo keeps each response key. For example, a video media yields
                    // main_video_thumbnail_image, which is neither main_image nor a badge key, so
                    // it falls through to a plain ImageResource with no link or alt text.
                    response.images.mapValuesTo(imageResources) { (key, drawableImageInfo) ->
                        if (key == "main_image") {
                            // Looked up by tag again rather than using drawableImageInfo. The
                            // NdaImage wrapper gets the media's width and height as its required
                            // size.
                            val mainImage = Preconditions.requireNotNull(response.getImageByTag("main_image"))
                            return@mapValuesTo NdaImage(mainImage, requiredWidth = mediaWidth, requiredHeight = mediaHeight).let {
                                ImageResource(
                                    key,
                                    link = media.link,
                                    image = it,
                                    altText = this@resolveAdForNativeSimpleAd.getMediaAltText()
                                )
                            }
                        } else {
                            badgesMap?.get(key)?.let { badge ->
                                return@mapValuesTo NdaImage(drawableImageInfo, badge.width, badge.height).let {
                                    ImageResource(
                                        key,
                                        link = badge.link,
                                        image = it,
                                        altText = badge.ext?.alt.let { altValue ->
                                            if (altValue.isNullOrBlank().not()) {
                                                return@let altValue
                                            }
                                            return@let media.ext?.alt
                                        },
                                        style = badge.ext?.style
                                    )
                                }
                            }
                            // Reached only when the key is not main_image and is not in badgesMap.
                            ImageResource(key, image = drawableImageInfo)
                        }
                    }
                    // The imageRequests are read back from resourceRequest so the resolved ad
                    // records exactly what was enqueued.
                    ResolvedAdImpl(
                        mediaType = media.type,
                        imageRequests = resourceRequest.imageRequests,
                        imageResources = imageResources
                    ).let(deferred::setResult)
                }
            })
            return deferred.deferred
        }

        /**
         * Resolves a full native ad. It requests the icon, the media (only when the render options
         * include a media view, with blur variants when enabled) and every extra image. Video
         * requests carry the maximum bitrate from the options. The callback builds themed labels,
         * classifies images by tag, attaches every VAST to the media link, and passes slotsType
         * and slots through unchanged.
         */
        @JvmStatic
        internal fun NativeData.resolveAdForNativeNormalAd(
            nativeAdOptions: NativeRenderOptions,
            imageRequestFactory: ImageRequestFactory,
            videoAdsRequestFactory: VideoAdsRequestFactory,
            slotsType: AdStyleSlotsType?,
            slots: List<ResolvedAdForTemplateImpl>
        ): Deferred<ResolvedAd> {
            val deferred = DeferredCompletionSource<ResolvedAd>()
            // A null icon or blank src yields an empty request rather than null, so the
            // concatenations below need no null checks.
            val iconResourceRequest =
                icon.createRequest(imageRequestFactory, "icon")

            // Without a media view, no main image, blur image or VAST is loaded, and the resolved
            // ad ends up with no main media resources.
            val mediaResourceRequest =
                if (nativeAdOptions.hasMediaView())
                    media.createRequest(
                        imageRequestFactory,
                        videoAdsRequestFactory,
                        nativeAdOptions.isMediaBackgroundBlurEnabled
                    )
                else ResourceRequest()
            val extraImagesResourceRequest = extraImage.createRequest(imageRequestFactory)

            val imageRequests = iconResourceRequest.imageRequests +
                mediaResourceRequest.imageRequests +
                extraImagesResourceRequest.imageRequests

            // The icon part always adds nothing here, because Image2.createRequest only produces
            // image requests. All VAST requests come from the media.
            val videoAdsRequests =
                iconResourceRequest.videoAdsRequests + mediaResourceRequest.videoAdsRequests

            val resourceRequest = ResourceRequest(
                imageRequests = imageRequests,
                videoAdsRequests = videoAdsRequests,
                videoAdsOptimizationOptions = VastParser.PreOptimizationOptions(
                    maxBitrate = nativeAdOptions.videoOptions.maxBitrateKbps
                )
            )
            ResourceLoader.enqueue(resourceRequest, object : ResourceCallback {
                override fun onFailure(request: ResourceRequest, exception: Exception) {
                    deferred.setException(exception)
                }

                override fun onResponse(request: ResourceRequest, response: ResourceResponse) {
                    val nativeData = this@resolveAdForNativeNormalAd

                    // create labels
                    val labelResources = nativeData.getLabelResources(NdaUtils.getTheme(nativeAdOptions))

                    // create images
                    val imageResources = mutableMapOf<String, ImageResource>()
                    // Keys other than main_image and icon are looked up in extraImage.
                    // Media-derived tags such as main_blur_image or main_video_thumbnail_image are
                    // usually absent there, so they get a null link and null alt text.
                    response.images.mapValuesTo(imageResources) { (key, drawableImageInfo) ->
                        when (key) {
                            "main_image" -> ImageResource(
                                key,
                                link = nativeData.media?.link,
                                image = drawableImageInfo,
                                altText = nativeData.getMediaAltText()
                            )
                            "icon" -> ImageResource(
                                key = key,
                                link = nativeData.icon?.link,
                                image = drawableImageInfo,
                                altText = nativeData.getIconAltText()
                            )
                            else -> nativeData.extraImage[key].let { image ->
                                ImageResource(
                                    key = key,
                                    link = image?.link,
                                    image = drawableImageInfo,
                                    altText = image?.ext?.alt
                                )
                            }
                        }
                    }

                    // create videos
                    val videoResources = mutableMapOf<String, VideoResource>()
                    // Every VAST gets the media's link, since only the media produces VAST
                    // requests.
                    response.vasts.mapValuesTo(videoResources) { (key, vast) ->
                        val link = nativeData.media?.link
                        VideoResource(key, link, vast)
                    }

                    ResolvedAdImpl(
                        mediaType = nativeData.media?.type,
                        imageRequests = resourceRequest.imageRequests,
                        videoAdsRequests = resourceRequest.videoAdsRequests,
                        labelResources = labelResources,
                        imageResources = imageResources,
                        videoResources = videoResources,
                        slotsType = slotsType,
                        slots = slots
                    ).let(deferred::setResult)
                }
            })
            return deferred.deferred
        }

        /**
         * Builds the load requests for the main media under fixed tags. An image produces
         * main_image plus main_blur_image when blur is asked for. A video produces main_video from
         * its inline VAST body, and main_video_thumbnail_image plus
         * main_blur_video_thumbnail_image from tsrc. Null media, an unknown type, or a blank src
         * or body yields an empty request.
         */
        private fun Media?.createRequest(
            imageRequestFactory: ImageRequestFactory,
            videoAdsRequestFactory: VideoAdsRequestFactory,
            addBlurImage: Boolean,
        ): ResourceRequest {
            val imageRequests = mutableListOf<ImageRequest2>()
            val videoAdsRequests = mutableListOf<VideoAdsRequest>()
            if (this != null) {
                when (type) {
                    MediaType.IMAGE -> {
                        // A blank src is turned into null, so "" or whitespace skips the request
                        // instead of parsing an empty URI.
                        val srcValue = src.ifBlank { null }
                        if (srcValue != null) {
                            imageRequests.add(
                                imageRequestFactory.create(Uri.parse(srcValue), "main_image")
                            )
                            if (addBlurImage) {
                                // The blur request reuses the same URI under a separate tag, so
                                // the sharp and blurred bitmaps are loaded as two entries and
                                // matched back independently.
                                imageRequests.add(
                                    imageRequestFactory.create(
                                        Uri.parse(srcValue),
                                        "main_blur_image",
                                        transformation = BlurOptions(
                                            radius = 15,
                                            sampling = 10
                                        )
                                    )
                                )
                            }
                        }
                    }

                    MediaType.VIDEO -> {
                        val body = body.ifBlank { null }
                        if (body != null) {
                            videoAdsRequestFactory.create(
                                source = AdSource.XmlSource(body),
                                tag = "main_video"
                            ).let(videoAdsRequests::add)

                            // The thumbnail is requested only when a VAST body exists, so a video
                            // media with a blank body loads no thumbnail even if tsrc is set.
                            val tsrcValue = tsrc.ifBlank { null }
                            if (tsrcValue != null) {
                                val imageRequest = imageRequestFactory.create(
                                    Uri.parse(tsrcValue),
                                    "main_video_thumbnail_image"
                                )
                                imageRequests.add(imageRequest)
                                if (addBlurImage) {
                                    imageRequests.add(
                                        imageRequestFactory.create(
                                            Uri.parse(tsrcValue),
                                            "main_blur_video_thumbnail_image",
                                            transformation = BlurOptions(radius = 15, sampling = 10)
                                        )
                                    )
                                }
                            }
                        }
                    }

                    MediaType.UNKNOWN -> Unit
                }
            }
            return ResourceRequest(imageRequests = imageRequests, videoAdsRequests = videoAdsRequests)
        }

        @VisibleForTesting
        internal fun Badge?.createRequest(imageRequestFactory: ImageRequestFactory, key: String): ResourceRequest? {
            return this?.src?.ifBlank { null }?.let {
                val imageRequests = listOf(imageRequestFactory.create(Uri.parse(it), key))
                // This return exits createRequest directly, not just the let block. The value is
                // the same either way.
                return ResourceRequest(imageRequests = imageRequests)
            }
        }

        /**
         * Unlike the Badge variant, a missing image or blank src gives an empty ResourceRequest,
         * so the result can be concatenated without null checks.
         */
        private fun Image2?.createRequest(imageRequestFactory: ImageRequestFactory, key: String): ResourceRequest {
            return this?.src?.ifBlank { null }?.let {
                val imageRequests = listOf(imageRequestFactory.create(Uri.parse(it), key))
                ResourceRequest(imageRequests = imageRequests)
            } ?: ResourceRequest()
        }

        /**
         * Builds one request per entry, tagged with its map key, so the loaded images come back
         * under the extraImage keys that resolveAdForNativeNormalAd looks them up by. Null images
         * and blank src values are skipped.
         */
        private fun Map<String, Image2?>.createRequest(
            imageRequestFactory: ImageRequestFactory
        ): ResourceRequest {
            val imageRequests = mutableListOf<ImageRequest2>()
            forEach { (key, image) ->
                if (image != null) {
                    val srcValue = image.src?.ifBlank { null }
                    if (srcValue != null) {
                        val imageRequest = imageRequestFactory.create(Uri.parse(srcValue), key)
                        imageRequests.add(imageRequest)
                    }
                }
            }
            return ResourceRequest(imageRequests = imageRequests)
        }

        /**
         * Copies link, text and ext style into a LabelResource under the caller's key. A null
         * theme is passed through as is.
         */
        private fun Label.toLabelResource(
            key: String,
            theme: ThemeSetting?
        ): LabelResource {
            return LabelResource(
                key = key,
                link = this.link,
                text = this.text,
                theme = theme,
                style = ext?.style
            )
        }

        @JvmStatic
        internal fun AdInfo.getAdStyleSlots(): AdStyleSlots? {
            return adStyle?.slots
        }

        @JvmStatic
        internal fun AdInfo.getAdStyleVisual(): AdStyleVisual? {
            return adStyle?.visual
        }

        @JvmStatic
        internal fun AdInfo.getAdChoicesData(context: Context): AdMuteOption? {
            return adChoice?.run {
                when {
                    privacy.isNullOrBlank().not() && mute.isNullOrBlank().not() -> {
                        AdMuteOption.OptOut(
                            privacyUrl = privacy,
                            adMuteFeedbacks = NdaUtils.getAdMuteFeedbacks(context, mute)
                        )
                    }
                    privacy.isNullOrBlank().not() -> AdMuteOption.Privacy(privacyUrl = privacy)
                    mute.isNullOrBlank().not() -> AdMuteOption.AdMute(
                        adMuteFeedbacks = NdaUtils.getAdMuteFeedbacks(context, mute)
                    )
                    else -> null
                }
            }
        }
    }
}
