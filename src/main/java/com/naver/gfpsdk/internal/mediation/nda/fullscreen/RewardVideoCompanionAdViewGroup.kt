/*
 * Builds the rewarded video's companion views. The resolve overrides make a full-size web view or
 * image view for a resource and pass it to setChildView; setEndCardChildView marks that an end
 * card was placed, which hasEndCard reports, while setConcurrentChildView does nothing. Factory
 * creates this class with the arguments it is given.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import ads.vast.model.VastResources.Resource
import com.naver.ads.internal.image.ImageLoader2
import com.naver.ads.video.player.CompanionAdSlot
import com.naver.ads.video.player.CompanionAdViewGroup
import com.naver.ads.video.vast.ResolvedCompanion
import image2.ImageCallback
import image2.ImageRequest
import ads.video.AdRenderingOptions

/**
 * The rewarded video's end card: the companion's image, or its HTML or iframe page in a web view,
 * filling the end-card area.
 */
internal class RewardVideoCompanionAdViewGroup(
    context: Context,
    companionAdSlot: CompanionAdSlot,
    preSelectedCompanion: ResolvedCompanion?,
    companionCreatives: List<ResolvedCompanion>
) : CompanionAdViewGroup(context, companionAdSlot, preSelectedCompanion, companionCreatives) {

    /**
     * Set by setEndCardChildView and cleared again when the image fails to load.
     */
    private var endCardShown = false

    override fun hasEndCard(): Boolean = endCardShown

    /**
     * Companions for the time during the video get no view here.
     */
    override fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion) {}

    override fun setEndCardChildView(resolvedCompanion: ResolvedCompanion) {
        endCardShown = true
    }

    override fun resolveWebViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: Resource,
        adsRenderingOptions: AdRenderingOptions
    ) {
        val webView = WebView(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // An IFrame resource is a URL loaded as a page; any other is markup loaded with no
            // base URL.
            if (resource is Resource.IFrame) {
                loadUrl(resource.value)
            } else {
                loadDataWithBaseURL(null, resource.value, "text/html", "utf-8", null)
            }
        }
        setChildView(webView, resolvedCompanion)
    }

    override fun resolveImageViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: Resource,
        adsRenderingOptions: AdRenderingOptions
    ) {
        val imageView = ImageView(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
            // altText gives screen readers a description of the image.
            contentDescription = resolvedCompanion.altText
        }
        // The bitmap arrives through a callback; post runs setImageBitmap on the view's UI thread
        // whatever thread the callback uses.
        ImageLoader2.loadWithCallback(ImageRequest(Uri.parse(resource.value)), object : ImageCallback {
            override fun onResponse(request: ImageRequest, response: Bitmap) {
                imageView.post { imageView.setImageBitmap(response) }
            }

            override fun onFailure(request: ImageRequest, e: Exception) {
                // After a failed load, hasEndCard reports false.
                endCardShown = false
            }
        })
        // The view is placed at once and stays blank until the bitmap arrives.
        setChildView(imageView, resolvedCompanion)
    }

    /**
     * Returns this class for every call, with the same arguments.
     */
    class Factory : CompanionAdViewGroupFactory() {
        override fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            preSelectedCompanion: ResolvedCompanion?,
            companionCreatives: List<ResolvedCompanion>
        ): CompanionAdViewGroup =
            RewardVideoCompanionAdViewGroup(context, companionAdSlot, preSelectedCompanion, companionCreatives)
    }
}
