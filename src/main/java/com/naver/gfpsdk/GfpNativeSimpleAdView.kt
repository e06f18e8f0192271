/*
 * A FrameLayout that shows a media view, a badge layer and an overlay layer, plus an optional
 * background container holding a shadow view, and takes its size from the media view. Its add,
 * remove and reorder overrides keep the three built-in children attached, with the badge and
 * overlay layers on top. onMeasure measures the media view first and uses its size for this view,
 * the AdChoices containers and the background width. updateBackground creates or restyles the
 * background, and the other setBackground methods only act once it exists. setNativeSimpleAd moves
 * an ad's tracking from any previously tracked view onto this one.
 */
package com.naver.gfpsdk

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IntRange
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import androidx.core.view.children
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.BackgroundWithShadowView
import com.naver.gfpsdk.internal.services.adcall.StyleRecord
import com.naver.gfpsdk.mediation.NativeSimpleApi
import shadow.ViewExt
import app.device.Preconditions
import app.device.ViewMeasureUtils

/**
 * `GfpNativeSimpleAdView` is used to construct a simple type of native ad layout. It comprises a [GfpMediaView].
 */
class GfpNativeSimpleAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ViewExt {

    companion object {
        private val LOG_TAG = GfpNativeSimpleAdView::class.java.simpleName
    }

    /**
     * Null until updateBackground runs with a non-null style; once created it sits at index 0,
     * below the media view.
     */
    @VisibleForTesting
    internal var backgroundContainer: BackgroundContainer? = null
    /**
     * The background's first child uses these params, so setBackgroundMargins edits them and then
     * reassigns them to that child.
     */
    @VisibleForTesting
    internal var backgroundLayoutParams: FrameLayout.LayoutParams? = null
    /**
     * The API tracking this view; setNativeSimpleAd also clears it on whatever view an ad tracked
     * before.
     */
    @VisibleForTesting
    internal var api: NativeSimpleApi? = null
    val mediaView: GfpMediaView =
        GfpMediaView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }
    /**
     * Fills this view and holds overlays such as AdChoicesView, whose inner containers onMeasure
     * resizes.
     */
    val additionalContainer = FrameLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
    val badgeContainer = FrameLayout(context)

    /**
     * The order of these calls sets the stacking: media at the bottom, then the badge layer, then
     * the overlay layer.
     */
    init {
        addView(mediaView)
        addView(badgeContainer)
        addView(additionalContainer)
    }

    /**
     * The other addView overloads end up here, so every insertion is followed by raising the badge
     * layer and then the overlay layer; calling super avoids re-entering the bringChildToFront
     * override.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        super.bringChildToFront(badgeContainer)
        super.bringChildToFront(additionalContainer)
    }

    // Keeps the badge and additional containers above every other child.
    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // When one of the two layers is the view being moved, the reshuffle is skipped.
        if (badgeContainer != child && additionalContainer != child) {
            super.bringChildToFront(badgeContainer)
            super.bringChildToFront(additionalContainer)
        }
    }

    // Every visible child is centered within this view.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (childIndex in 0 until childCount) {
            getChildAt(childIndex)
                ?.takeIf { it.visibility != GONE }
                ?.also { child ->
                    val childLeft = (right - left - child.measuredWidth) / 2
                    // Offsets are relative to this view, and child gravity and margins are
                    // ignored; a 360-wide view with a 320-wide child gives childLeft 20.
                    val childTop = (bottom - top - child.measuredHeight) / 2
                    child.layout(childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight)
                }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The media view is measured first because every other size below depends on its result.
        measureChild(mediaView, widthMeasureSpec, heightMeasureSpec)

        mediaView.run { (measuredWidth to measuredHeight) }
            .let { (mediaWidth, mediaHeight) ->
                val resolvingWidth = resolveSize(suggestedMinimumWidth.coerceAtLeast(mediaWidth), widthMeasureSpec)
                val resolvingHeight = resolveSize(mediaHeight, heightMeasureSpec)

                for (childIndex in 0 until additionalContainer.childCount) {
                    val child = additionalContainer.getChildAt(childIndex)
                    // AdChoices placed in the ad view corner span the whole resolved size, and the
                    // others span only the media area; both are centered, so their corners line up
                    // with the chosen area.
                    if (child is AdChoicesView) {
                        val (width, height) = if (child.isPlaceInAdViewCorner) {
                            resolvingWidth to resolvingHeight
                        } else {
                            mediaWidth to mediaHeight
                        }
                        child.adChoicesContainer.apply {
                            layoutParams = (layoutParams as LayoutParams).apply {
                                this.width = width
                                this.height = height
                                this.gravity = Gravity.CENTER
                            }
                        }
                    }
                }
                // The overlay layer gets the full resolved size of this view.
                ViewMeasureUtils.measureExactly(additionalContainer, resolvingWidth, resolvingHeight)

                backgroundContainer?.also { container ->
                    val maxWidth = container.maxWidth
                    // A maxWidth of 0 means no cap, and a cap at or above the resolved width has
                    // no effect; maxWidth 300 in a 360 view gives 300, and 400 gives 360.
                    val backgroundWidth =
                        if (maxWidth in 1 until resolvingWidth) container.maxWidth else resolvingWidth
                    ViewMeasureUtils.measureExactly(container, backgroundWidth, resolvingHeight)
                    // The badge layer matches the background width so badges line up with the
                    // background; without a background it matches the media size instead.
                    ViewMeasureUtils.measureExactly(badgeContainer, backgroundWidth, resolvingHeight)
                } ?: run {
                    ViewMeasureUtils.measureExactly(badgeContainer, mediaWidth, mediaHeight)
                }

                setMeasuredDimension(resolvingWidth, resolvingHeight)
            }
    }

    /**
     * The built-in children are re-added after clearing, with the background first so it stays the
     * lowest.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        backgroundContainer?.let { super.addView(it) }
        super.addView(mediaView)
        super.addView(badgeContainer)
        super.addView(additionalContainer)
    }

    /**
     * Only views other than the three built-in children are removed here, which lets
     * updateBackground move the background container.
     */
    override fun removeView(view: View?) {
        if (additionalContainer != view && mediaView != view && badgeContainer != view) {
            super.removeView(view)
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun updateBackground(style: StyleRecord?) {
        // With no background and a null style nothing happens; an existing background with a null
        // style gets zero margins.
        if (backgroundContainer != null || style != null) {
            backgroundLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                setMargins(
                    dpToPx(style?.leftMargin?.toFloat() ?: 0.0f),
                    dpToPx(style?.topMargin?.toFloat() ?: 0.0f),
                    dpToPx(style?.rightMargin?.toFloat() ?: 0.0f),
                    dpToPx(style?.bottomMargin?.toFloat() ?: 0.0f)
                )
            }
            // An existing background keeps its container and its maxWidth, and only its first
            // child is restyled.
            backgroundContainer?.getChildAt(0)
                ?.apply {
                    layoutParams = backgroundLayoutParams
                    if (this is BackgroundWithShadowView) {
                        applyStyle(style)
                    }
                }
                ?: run {
                    backgroundContainer = BackgroundContainer(context).apply {
                        // The dp value becomes pixels; a missing value gives 0, which onMeasure
                        // treats as no cap.
                        maxWidth = dpToPx(style?.maxWidth?.toFloat() ?: 0.0f)
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            Gravity.CENTER
                        )
                    }

                    BackgroundWithShadowView(context)
                        .apply {
                            applyStyle(style)
                            layoutParams = backgroundLayoutParams
                        }
                        .let { backgroundContainer?.addView(it, 0) }
                }

            backgroundContainer?.let { backgroundContainer ->
                removeView(backgroundContainer)
                addView(backgroundContainer, 0)
                backgroundContainer.clipChildren = false
            }
            // Clipping is turned off here, in the container and in the direct parent, so the
            // shadow drawn beyond a child's bounds stays visible.
            clipChildren = false
            parent?.takeIf { it is ViewGroup }?.let { parent ->
                (parent as ViewGroup).clipChildren = false
            }
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun setBackgroundAlpha(alpha: Float) {
        // Acts on the first child of the container, the view added by updateBackground, and does
        // nothing without a background.
        backgroundContainer?.takeIf { it.childCount > 0 }
            ?.getChildAt(0)
            ?.apply {
                this.alpha = alpha
                invalidate()
            }
    }

    // Negative margins leave the current value unchanged.
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun setBackgroundMargins(left: Int, top: Int, right: Int, bottom: Int, shadowBasis: Int?) {
        // These values are in pixels, unlike the dp values used by updateBackground; if no
        // background params exist yet, the margins are dropped.
        backgroundLayoutParams?.apply {
            if (0 <= left) {
                leftMargin = left
            }
            if (0 <= top) {
                topMargin = top
            }
            if (0 <= right) {
                rightMargin = right
            }
            if (0 <= bottom) {
                bottomMargin = bottom
            }
        }
        backgroundContainer?.children?.firstOrNull()?.apply {
            layoutParams = backgroundLayoutParams
            if (this is BackgroundWithShadowView) {
                // A null shadowBasis becomes 0.
                this.shadowBasis = shadowBasis ?: 0
            }
        }
    }

    fun setNativeSimpleAd(nativeSimpleAd: NativeSimpleAdModel) {
        val simpleApi = Preconditions.checkNotNull(nativeSimpleAd.nativeSimpleApi, "NativeSimpleApi is null.")
        simpleApi.trackedAdView.let {
            // When this view already tracks the ad, the method returns before reapplying the alt
            // text or tracking again.
            if (it == this) {
                NasLogger.info(LOG_TAG, "Same 'GfpNativeSimpleAdView' and 'NativeSimpleApi', so no need to track it back.")
                return
            }

            // Untracking the other view keeps one ad tracked by a single view at a time.
            if (it != null) {
                NasLogger.info(LOG_TAG, "There is a 'GfpNativeSimpleAdView' that was previously tracked by the given 'GfpNativeSimpleAd'.")
                it.api?.untrackView(it)
                it.api = null
            }
        }

        // The ad this view tracked before is detached first; the media content description changes
        // only when alt text is present.
        api?.untrackView(this)
        api = simpleApi
        simpleApi.mediaAltText?.let { mediaView.contentDescription = it }
        simpleApi.trackView(this)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun setBackgroundShadowRadius(shadowRadius: Float) {
        // Takes the first BackgroundWithShadowView among the container's children, whatever its
        // index.
        backgroundContainer?.children
            ?.filterIsInstance<BackgroundWithShadowView>()
            ?.firstOrNull()
            ?.let {
                it.shadowRadius = shadowRadius
            }
    }

    class BackgroundContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        /**
         * Width cap in pixels for the background, where 0 means no cap.
         */
        @IntRange(from = 0)
        internal var maxWidth: Int = 0
    }
}
