package video

import app.device.ClickThroughHandler
import com.naver.ads.video.player.PlayerAdViewGroup

/**
 * How a video ad is rendered: the view used for the player overlay, which
 * controls are shown, how clicks are handled and how long the media may take to load.
 */
class AdRenderingOptions private constructor(
    val playerAdViewFactory: PlayerAdViewGroup.PlayerAdViewGroupFactory?,
    val clickThroughHandler: ClickThroughHandler?,
    val mediaLoadTimeout: Long,
    val showTimeBar: Boolean,
    val showPlaybackControlButton: Boolean,
    val showMuteControlButton: Boolean,
    val showCtaButton: Boolean,
    val showCloseButton: Boolean,
    val isPlayNextAdOnComplete: Boolean,
    val endCardEnabled: Boolean,
) {
    class Builder {
        private var playerAdViewFactory: PlayerAdViewGroup.PlayerAdViewGroupFactory? = null
        private var clickThroughHandler: ClickThroughHandler? = null
        private var mediaLoadTimeout: Long = DEFAULT_MEDIA_LOAD_TIMEOUT
        private var showTimeBar = true
        private var showPlaybackControlButton = true
        private var showMuteControlButton = true
        private var showCtaButton = true
        private var showCloseButton = false
        private var playNextAdOnComplete = true
        private var endCardEnabled = false

        fun videoAdViewGroupFactory(factory: PlayerAdViewGroup.PlayerAdViewGroupFactory?) = apply { playerAdViewFactory = factory }

        fun clickThroughHandler(handler: ClickThroughHandler?) = apply { clickThroughHandler = handler }

        /**
         * A non-positive timeout keeps the default.
         */
        fun loadTimeout(timeoutMillis: Long) = apply { if (timeoutMillis > 0) mediaLoadTimeout = timeoutMillis }

        fun showTimeBar(show: Boolean) = apply { showTimeBar = show }

        fun showPlaybackControlButton(show: Boolean) = apply { showPlaybackControlButton = show }

        fun showMuteControlButton(show: Boolean) = apply { showMuteControlButton = show }

        fun showCtaButton(show: Boolean) = apply { showCtaButton = show }

        fun showCloseButton(show: Boolean) = apply { showCloseButton = show }

        fun playNextAdOnComplete(play: Boolean) = apply { playNextAdOnComplete = play }

        fun endCardEnabled(enabled: Boolean) = apply { endCardEnabled = enabled }

        fun build() = AdRenderingOptions(
            playerAdViewFactory, clickThroughHandler, mediaLoadTimeout, showTimeBar,
            showPlaybackControlButton, showMuteControlButton, showCtaButton, showCloseButton, playNextAdOnComplete,
            endCardEnabled,
        )
    }

    companion object {
        const val DEFAULT_MEDIA_LOAD_TIMEOUT = 8000L
    }
}
