/*
 * Immutable rendering options that can only be built through Builder, since the constructor is
 * private. Each setter returns the builder for chaining. build() passes the current values, so
 * setter calls made after build() do not change options already built. The defaults are: no media
 * view, custom AdChoices off, the system theme, no rich-media padding, every flag off, and default
 * video options.
 */
package com.naver.gfpsdk

import android.graphics.Rect
import com.naver.gfpsdk.internal.GfpNativeVideoOptions

/**
 * How a native ad is rendered: whether it has a media view, uses its own AdChoices view, its
 * theme, the padding around rich media, the media background and the video options.
 */
class NativeRenderOptions private constructor(
    @get:JvmName("getHasMediaView")
    val hasMediaView: Boolean,
    val isCustomAdChoicesEnabled: Boolean,
    val theme: ThemeSetting,
    val richMediaPaddingInDp: Rect?,
    val isMediaOverlayDimEnabled: Boolean,
    val isMediaBackgroundBlurEnabled: Boolean,
    val isActivateObservingOnBackground: Boolean,
    val videoOptions: GfpNativeVideoOptions,
) {
    /**
     * Gives the same value as the property, as a method call.
     */
    fun hasMediaView(): Boolean = hasMediaView

    class Builder {
        private var hasMediaView = false
        private var customAdChoicesEnabled = false
        private var theme: ThemeSetting = ResolvedTheme.SYSTEM
        /**
         * Null means no padding has been set; the setter takes only a non-null Rect, so once set
         * it cannot be cleared.
         */
        private var richMediaPaddingInDp: Rect? = null
        private var mediaOverlayDimEnabled = false
        private var mediaBackgroundBlurEnabled = false
        private var activateObservingOnBackground = false
        /**
         * Each builder creates its own default video options, so builders do not share one
         * instance.
         */
        private var videoOptions = GfpNativeVideoOptions()

        fun setHasMediaView(hasMediaView: Boolean) = apply { this.hasMediaView = hasMediaView }

        fun setCustomAdChoicesEnabled(enabled: Boolean) = apply { customAdChoicesEnabled = enabled }

        fun setTheme(theme: ThemeSetting) = apply { this.theme = theme }

        fun setRichMediaPaddingInDp(padding: Rect) = apply { richMediaPaddingInDp = padding }

        fun setMediaOverlayDimEnabled(enabled: Boolean) = apply { mediaOverlayDimEnabled = enabled }

        fun setMediaBackgroundBlurEnabled(enabled: Boolean) = apply { mediaBackgroundBlurEnabled = enabled }

        fun setActivateObservingOnBackground(activate: Boolean) = apply { activateObservingOnBackground = activate }

        fun setVideoOptions(videoOptions: GfpNativeVideoOptions) = apply { this.videoOptions = videoOptions }

        /**
         * The values are passed in constructor order, which must match the parameter list because
         * several neighbouring parameters are Booleans.
         */
        fun build() = NativeRenderOptions(
            hasMediaView, customAdChoicesEnabled, theme, richMediaPaddingInDp, mediaOverlayDimEnabled,
            mediaBackgroundBlurEnabled, activateObservingOnBackground, videoOptions,
        )
    }
}
