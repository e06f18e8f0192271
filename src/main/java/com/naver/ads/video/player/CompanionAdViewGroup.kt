/*
 * Hosts one companion ad creative inside a slot's container. The nested factory either pre-selects
 * a creative by exact slot size or hands over the whole list for selectResolvedCompanion.
 * initialize routes the creative's best resource to a web-view or image hook that subclasses
 * implement. setChildView installs the rendered view, hidden when endCard is set, and
 * showEndCardIfHasEndCard later reveals it or reports failure; destroy releases the web view and
 * detaches the group.
 */
package com.naver.ads.video.player

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ads.video.AdRenderingOptions
import ads.video.VideoAdsRequest
import ads.vast.model.VastResources.Resource
import com.naver.ads.internal.video.player.CompanionAdSlotImpl
import com.naver.ads.internal.video.calculateFitScore
import com.naver.ads.internal.video.selectBestResource
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdPlayError
import com.naver.ads.video.player.UiElementError.CompanionAdError
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.webview.WebViewController

abstract class CompanionAdViewGroup @JvmOverloads constructor(
    context: Context,
    private val companionAdSlot: CompanionAdSlot,
    preSelectedCompanion: ResolvedCompanion? = null,
    private val companionCreatives: List<ResolvedCompanion> = emptyList()
) : UiElementViewGroup<ResolvedCompanion>(context) {

    /**
     * Set in initialize and attached to every CompanionAdError raised afterwards.
     */
    private var companion: ResolvedCompanion? = null

    var adWebViewController: WebViewController? = null

    /**
     * When true the child is added hidden until showEndCardIfHasEndCard reveals it; when false it
     * is shown at once.
     */
    var endCard: Boolean = false
    var videoAdsRequest: VideoAdsRequest? = null
        private set

    var childView: View? = null
        private set

    abstract fun hasEndCard(): Boolean

    protected abstract fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion)

    protected abstract fun setEndCardChildView(resolvedCompanion: ResolvedCompanion)

    /**
     * The listener is cleared first so no callbacks reach it during teardown, then the group
     * leaves the slot container.
     */
    internal fun destroy() {
        eventListener = null
        adWebViewController?.destroy()
        adWebViewController = null
        companionAdSlot.container.removeView(this)
    }

    /**
     * Only the height is checked, so a height of zero or less yields null. The stable sort keeps
     * list order on ties: with scores 0.4, 0.9, 0.9 the earlier 0.9 creative wins.
     */
    fun selectResolvedCompanion(containerWidth: Int, containerHeight: Int): ResolvedCompanion? {
        return if (containerHeight > 0) {
            // Highest fit score first
            companionCreatives.sortedWith { o1, o2 ->
                val firstScore = o1.calculateFitScore(containerWidth, containerHeight)
                // Comparing the second score to the first puts higher scores first.
                o2.calculateFitScore(containerWidth, containerHeight).compareTo(firstScore)
            }.getOrNull(0)

        } else {
            null
        }
    }

    protected abstract fun resolveWebViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: Resource,
        adsRenderingOptions: AdRenderingOptions
    )

    protected abstract fun resolveImageViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: Resource,
        adsRenderingOptions: AdRenderingOptions
    )

    /**
     * Runs the end-card or concurrent hook, then replaces the previous child. The new child gets
     * the slot's tag, or null when the slot is not a CompanionAdSlotImpl.
     */
    fun setChildView(childView: View, resolvedCompanion: ResolvedCompanion) {
        val visibility = if (endCard) {
            setEndCardChildView(resolvedCompanion)
            INVISIBLE
        } else {
            setConcurrentChildView(resolvedCompanion)
            VISIBLE
        }
        setVisibility(visibility)
        childView.tag = (companionAdSlot as? CompanionAdSlotImpl)?.tag
        removeView(this.childView)
        addView(childView)
        this.childView = childView
    }

    /**
     * A null error means end-card mode is off; a fetching-failed error means it is on but
     * hasEndCard returned false.
     */
    internal fun showEndCardIfHasEndCard(onFailure: (CompanionAdError?) -> Unit) {
        if (endCard) {
            if (hasEndCard()) {
                visibility = VISIBLE
            } else {
                onFailure(CompanionAdError(companion, VideoAdErrorCode.COMPANION_AD_FETCHING_FAILED))
            }
        } else {
            onFailure(null)
        }
    }

    override fun initialize(
        trackingProvider: ResolvedCompanion,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: AdRenderingOptions
    ) {
        // Stored before dispatch so errors raised below carry the companion.
        this.videoAdsRequest = adsRequest
        this.companion = trackingProvider

        var resource = trackingProvider.selectBestResource()
        // Resources other than Html, IFrame or Image are reported as a VAST parsing error.
        when (resource) {
            is Resource.Html, is Resource.IFrame -> {
                // Only the web-view path is guarded; exceptions from the image hook propagate to
                // the caller.
                try {
                    resolveWebViewResource(trackingProvider, resource, adsRenderingOptions)
                } catch (e: Exception) {
                    eventListener?.onError(CompanionAdError(companion, VideoAdErrorCode.COMPANION_AD_RENDERING_FAILED))
                }
            }

            is Resource.Image -> {
                resolveImageViewResource(trackingProvider, resource, adsRenderingOptions)
            }

            else -> eventListener?.onError(CompanionAdError(companion, VideoAdErrorCode.VAST_PARSING_ERROR))
        }
    }

    abstract class CompanionAdViewGroupFactory {
        @Throws(VideoAdPlayError::class)
        fun create(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            companionCreatives: List<ResolvedCompanion>
        ): CompanionAdViewGroup {
            val containerWidth = companionAdSlot.width
            val containerHeight = companionAdSlot.height
            // Size selection is skipped only when both dimensions are WRAP_CONTENT. A single
            // creative is then pre-selected; otherwise the list, possibly empty, is passed on.
            if (containerWidth == ViewGroup.LayoutParams.WRAP_CONTENT && containerHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return if (companionCreatives.size == 1) {
                    getResolvedCompanionAdViewGroup(context, companionAdSlot, companionCreatives[0])
                } else {
                    getResolvedCompanionAdViewGroup(context, companionAdSlot, companionCreatives = companionCreatives)
                }
            } else {
                // The last creative whose size matches the slot exactly is pre-selected
                return companionCreatives.lastOrNull {
                    // With a 300x250 slot and creatives 300x250, 728x90, 300x250, the third is
                    // chosen. If only one dimension is WRAP_CONTENT, that value is compared
                    // literally.
                    it.width == containerWidth && it.height == containerHeight
                }?.let {
                    getResolvedCompanionAdViewGroup(context, companionAdSlot, it)
                } ?: throw VideoAdPlayError(
                    VideoAdErrorCode.COMPANION_ASSET_MISMATCH,
                    "Unable to display Companion because creative dimensions do not fit within Companion display area"
                )
            }
        }

        abstract fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            preSelectedCompanion: ResolvedCompanion? = null,
            companionCreatives: List<ResolvedCompanion> = emptyList()
        ): CompanionAdViewGroup
    }
}
