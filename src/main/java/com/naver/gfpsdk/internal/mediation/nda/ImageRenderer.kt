/*
 * Renders a native ad's main image into the caller's media view and reports render progress and
 * viewed impressions. Construction checks for a "main_image" resource and the IMAGE media type. An
 * optional "main_blur_image" backs getBlurThumbnailImage. Each render removes the image view from
 * the previous render, asks the factory for a new one wired to a fresh RenderCallback and adds it,
 * optionally topped with a dim overlay. The callback shows a placeholder while loading and starts
 * the impression tracker. It forwards start and end through a debouncer and removes the
 * placeholder on error.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.internal.mediation.ResolvedImageViewFactory
import com.naver.gfpsdk.internal.mediation.nda.raw.ImageResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.mediation.nda.R
import app.device.Preconditions
import java.lang.ref.WeakReference

internal class ImageRenderer(
    resolvedAd: ResolvedAd,
    private val imageViewFactory: ResolvedImageViewFactory
) : MediaRenderer(resolvedAd) {

    /**
     * Checked through Preconditions with a message, so a resolved ad without a main image is
     * rejected when the renderer is constructed.
     */
    private val imageResource: ImageResource = Preconditions.checkNotNull(
        resolvedAd.getResolvedImageResource("main_image"),
        "Main image is required."
    )

    /**
     * Assigned in the init block and may stay null; only getBlurThumbnailImage reads it.
     */
    private val blurImageResource: ImageResource?

    private var placeHolderImage: PlaceHolderImageView? = null

    companion object {

        /**
         * Parsed as #AARRGGBB: alpha 0x05 out of 0xFF over black, roughly a 2% darkening.
         */
        private const val DIMMED_COLOR = "#05000000"
    }

    init {
        blurImageResource =
            resolvedAd.getResolvedImageResource("main_blur_image")
        val mediaType = resolvedAd.mediaType
        Preconditions.checkArgument(
            mediaType == NativeAsset.MediaType.IMAGE,
            "Invalid media type. $mediaType"
        )
    }

    /**
     * Held weakly so the renderer does not keep the view alive. render uses it to remove the
     * previous image, and unrender clears it.
     */
    private var imageView: WeakReference<ImageView>? = null

    /**
     * One instance per render call, bound to that call's media view and callback. It also writes
     * the renderer's placeHolderImage so the error path can find the placeholder.
     */
    private class RenderCallback(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        private val imageRenderer: ImageRenderer,
        private val mediaView: ViewGroup,
        private val callback: AdRenderer.Callback?
    ) : ResolvedImageViewFactory.Callback {
        /**
         * Start and end notifications pass through this debouncer rather than straight to the
         * callback.
         */
        private val debouncer: GfpRenderCallbackDebouncer = GfpRenderCallbackDebouncer(context)

        private val viewedImpressionTracker: ViewedImpressionTracker

        init {
            // The viewability measurer is built from the ad's global assets and the rendering
            // options, and it measures the media view.
            val viewableMeasurer = ViewableMeasurerProvider(
                imageRenderer.resolvedAd.getGlobalAssets(), renderingOptions
            ).getViewableMeasurer(mediaView)
            viewedImpressionTracker =
                ViewedImpressionTracker(imageRenderer.resolvedAd, viewableMeasurer)
        }

        override fun onImageLoadStart(imageView: ImageView) {
            callback?.let {
                debouncer.onRenderStart {
                    it.onRenderStart(mediaView)
                }
            }
        }

        override fun onPlaceholderImageLoadEnd(placeholderImageView: ImageView) {
            val placeLogoView = PlaceHolderImageView(mediaView.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setImageDrawable(placeholderImageView.drawable)
            }

            // Stored on the renderer so onImageLoadError can take it back out of the media view.
            imageRenderer.placeHolderImage = placeLogoView

            // Tracking stops while the placeholder is detached and restarts when it is attached
            // again.
            placeLogoView.setAttachStateChangeListener(object : PlaceHolderImageView.AttachStateChangeListener {
                override fun onAttachedToWindow() {
                    viewedImpressionTracker.start()
                }

                override fun onDetachedFromWindow() {
                    viewedImpressionTracker.stop()
                }
            })

            mediaView.addView(placeLogoView)
            // Started directly as well as from the attach listener.
            viewedImpressionTracker.start()
        }

        override fun onImageLoadEnd(imageView: ImageView) {
            // The loaded image is handed to the tracker as the view to treat as always rendered.
            viewedImpressionTracker.setAlwaysRenderedView(imageView)

            callback?.let {
                debouncer.onRenderEnd {
                    it.onRenderEnd(mediaView)
                }
            }
        }

        override fun onImageLoadError(imageView: ImageView, error: Exception) {
            imageRenderer.placeHolderImage?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                imageRenderer.placeHolderImage = null
                it.setAttachStateChangeListener(null)
            }

            // Errors go straight to the callback, not through the debouncer.
            callback?.onRenderError(mediaView, error)
        }
    }

    override val aspectRatio: Float get() {
        val imageInfo = imageResource.image
        // Float division of the main image size, for example 1200 by 628 gives about 1.91. A zero
        // height yields Infinity or NaN rather than an exception.
        return imageInfo.width.toFloat() / imageInfo.height.toFloat()
    }

    override fun getBlurThumbnailImage(): Drawable? {
        return blurImageResource?.let {
            it.image?.drawable
        }
    }

    override val mediaType: GfpMediaType get() {
        return GfpMediaType.IMAGE
    }

    override fun unrender() {
        super.unrender()
        placeHolderImage = null
        if (imageView != null) {
            // Clears only the weak referent; views already added to the media view are not removed
            // here.
            imageView?.clear()
        }
    }

    override fun render(
        context: Context, renderingOptions: MediaRenderingOptions, callback: AdRenderer.Callback
    ) {
        super.render(context, renderingOptions, callback)
        val mediaView = renderingOptions.mediaView

        val lastImageView = imageView?.get()
        if (lastImageView != null) {
            mediaView.removeView(lastImageView)
        }

        val imageView = imageViewFactory.create(
            context,
            imageResource.image,
            RenderCallback(context, renderingOptions, this, mediaView, callback)
        )
        imageView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        this.imageView = WeakReference(imageView)

        imageView.contentDescription =
            imageView.resources.getString(R.string.gfp__ad__native_image_ad_desc)
        // The overlay is added after the image, so it draws above it.
        mediaView.addView(imageView)

        if (renderingOptions.enableMediaOverlayDim) {
            View(context).apply {
                // The tag value is used as given.
                tag = "follow_media_view_size"
                setBackgroundColor(Color.parseColor(DIMMED_COLOR))
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            }.also { mediaView.addView(it) }
        }
    }
}
