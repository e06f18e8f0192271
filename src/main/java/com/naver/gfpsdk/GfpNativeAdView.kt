package com.naver.gfpsdk

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RestrictTo
import androidx.core.view.children
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.gfpsdk.mediation.NativeNormalApi
import shadow.ViewExt
import app.device.Preconditions

/**
 * Layout track view which holds all user custom views like title, mainImage, icon, etc.
 *
 * The view is tracked by the [NativeNormalApi] of the ad set through [setNativeAd].
 *
 * @see NativeNormalApi
 */
public class GfpNativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ViewExt {

    @VisibleForTesting
    internal var api: NativeNormalApi? = null

    /**
     * Advertiser View
     */
    public var advertiserView: View? = null

    /**
     * Title View
     */
    public var titleView: View? = null

    /**
     * Body View
     */
    public var bodyView: View? = null

    /**
     * Call To Action View
     */
    public var callToActionView: View? = null

    /**
     * Icon ImageView
     */
    public var iconView: ImageView? = null

    /**
     * Main Image View
     */
    public var mediaView: GfpMediaView? = null

    /**
     * Social Context View
     */
    public var socialContextView: View? = null

    /**
     * AdChoices View
     */
    public var adChoicesView: GfpAdChoicesView? = null

    /**
     * Assets container view group(ViewGroup).
     */
    public var assetsContainer: ViewGroup? = null

    /**
     * Notice View
     */
    public var noticeView: View? = null

    private val customViews: MutableMap<String, View> = mutableMapOf()

    /**
     * @suppress
     */
    public fun putCustomView(key: String, view: View) {
        // An existing key is replaced, not duplicated.
        customViews[key] = view
    }

    private val customImageViews: MutableMap<String, ImageView> = mutableMapOf()

    /**
     * @suppress
     */
    public fun putCustomImageView(key: String, view: ImageView) {
        customImageViews[key] = view
    }

    /**
     * @suppress
     */
    @get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public val additionalContainer: FrameLayout = FrameLayout(context).apply {
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Must stay below the additionalContainer declaration, since initializers run in source order
     * and the field would still be null here.
     */
    init {
        addView(additionalContainer)
    }

    /**
     * @suppress
     *
     * Overrides
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Every addView overload funnels through this one, so additionalContainer is raised after
        // each insertion and always stays the topmost child.
        super.addView(child, index, params)
        super.bringChildToFront(additionalContainer)
    }


    /**
     * @suppress
     *
     * Overrides
     */
    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // Skips the second raise when the container itself was the child, since it is already on
        // top.
        if (additionalContainer != child) {
            super.bringChildToFront(additionalContainer)
        }
    }

    /**
     * @suppress
     *
     * Overrides
     */
    override fun removeAllViews() {
        super.removeAllViews()
        // Re-attaches additionalContainer so clearing the children never drops it permanently.
        super.addView(additionalContainer)
    }

    /**
     * @suppress
     *
     * Overrides
     */
    override fun removeView(view: View?) {
        // Requests to remove additionalContainer are silently ignored.
        if (additionalContainer != view) {
            super.removeView(view)
        }
    }

    /**
     * @suppress
     *
     * Returns the first [ViewGroup] whose tag equals [tagValue], or null.
     */
    public fun findGroupByTag(tagValue: String): ViewGroup? {
        for (child in children) {
            if (child is ViewGroup && child.tag == tagValue) {
                return child
            }
        }
        return null
    }

    /**
     * Returns the [View] added through [putCustomView] for the given key.
     */
    public fun getCustomView(key: String): View? {
        return customViews[key]
    }

    /**
     * Returns the [ImageView] added through [putCustomImageView] for the given key.
     */
    public fun getCustomImageView(key: String): ImageView? {
        return customImageViews[key]
    }

    /**
     * Tracks this view and its asset views with the [NativeNormalApi] of the given ad.
     *
     * @param nativeAd The [NativeAd2] to register.
     */
    public fun setNativeAd(nativeAd: NativeAd2) {
        // These checks run before any untracking, so a failing call leaves the current tracking
        // state untouched.
        Preconditions.checkNotNull(assetsContainer, "Assets container(ViewGroup) has not been assigned yet.")
        Preconditions.checkNotNull(adChoicesView, "AdChoicesView has not been assigned yet.")
        val nativeNormalApi = Preconditions.checkNotNull(nativeAd.nativeNormalApi, "NativeNormalApi object is required.")
        val trackedAdView = nativeNormalApi.trackedAdView

        // Same `GfpNativeAdView`, no need to track this view again.
        if (trackedAdView == this) {
            NasLogger.e(LOG_TAG, "Same 'GfpNativeAdView' and 'NativeNormalApi', so no need to track it back.")
            return
        }

        // The given ad is still tracked by another ad view; release that one first.
        if (trackedAdView != null) {
            NasLogger.e(LOG_TAG, "There is a 'GfpNativeAdView' that was previously tracked by the given 'GfpNativeAd'.")
            // Untrack view for given `NativeNormalApi` and `GfpNativeAdView`.
            trackedAdView.api?.let {
                it.untrackView(trackedAdView, it.innerAdViewClass != nativeNormalApi.innerAdViewClass)
            }
            // Clearing the old view's api prevents it from untracking this ad again on its own
            // next setNativeAd call.
            trackedAdView.api = null
        }

        api?.let {
            it.untrackView(this, it.innerAdViewClass != nativeNormalApi.innerAdViewClass)
            // Clears any background left on the icon by the previously tracked ad.
            iconView?.background = null
        }

        this.api = nativeNormalApi

        val interactableViewMap = mutableMapOf<String, View>().apply {
            advertiserView?.let { put("advertiser", it) }
            titleView?.let { put("title", it) }
            bodyView?.let { put("body", it) }
            callToActionView?.let { put("call_to_action", it) }
            iconView?.let { put("icon", it) }
            // Alt text is applied only when present, so a previous contentDescription survives
            // otherwise.
            nativeNormalApi.iconAltText?.let { iconView?.contentDescription = it }
            socialContextView?.let { put("social_context", it) }
            mediaView?.let { put("main_image", it) }
            nativeNormalApi.mediaAltText?.let { mediaView?.contentDescription = it }
            noticeView?.let { put("notice", it) }

            // Custom entries are added after the built-in keys, so a custom key such as "title"
            // replaces that asset, and customImageViews win over customViews on a shared key.
            customViews.entries.forEach {
                put(it.key, it.value)
            }

            customImageViews.entries.forEach {
                put(it.key, it.value)
            }

        }
        nativeNormalApi.trackView(this, interactableViewMap)
    }

    public companion object {
        private val LOG_TAG = GfpNativeAdView::class.java.simpleName
    }

}
