package ads.video

import app.device.ClickThroughHandler
import app.device.DefaultClickHandler
import com.naver.ads.video.player.CompanionAdViewGroup
import com.naver.ads.video.player.ControlsView
import com.naver.ads.video.player.PlayerAdViewGroup
import com.naver.ads.video.VideoAdMimeType

/**
 * How a video ad is rendered: the view used for the player overlay, which
 * controls are shown, how clicks are handled and how long the media may take to load.
 */
class AdRenderingOptions private constructor(
    private val playerAdViewFactory: PlayerAdViewGroup.PlayerAdViewGroupFactory?,
    private val companionAdViewFactory: CompanionAdViewGroup.CompanionAdViewGroupFactory?,
    private val clickThroughHandler: ClickThroughHandler?,
    private val mediaLoadTimeout: Long,
    val showTimeBar: Boolean,
    val showPlaybackControlButton: Boolean,
    val showMuteControlButton: Boolean,
    val showCtaButton: Boolean,
    val showCloseButton: Boolean,
    private val playNextAdOnComplete: Boolean,
    val endCardEnabled: Boolean,
) : OptimizationOptions {
    /** No bitrate limit and every supported type, as the parser's default pre-optimization. */
    override val maxBitrate: Int = -1
    override val mimeTypes: List<VideoAdMimeType> = AdRenderingOptions.DEFAULT_MEDIA_TYPES

    /** The options a [Builder] gives unchanged. */
    constructor() : this(null, null, null, DEFAULT_MEDIA_LOAD_TIMEOUT, true, true, true, true, false, true, false)

    /** Without a factory of its own, the ad's UI is the SDK's controls view. */
    fun getPlayerAdViewFactory(): PlayerAdViewGroup.PlayerAdViewGroupFactory =
        playerAdViewFactory ?: ControlsView.Factory()

    fun getCompanionAdViewFactory(): CompanionAdViewGroup.CompanionAdViewGroupFactory? = companionAdViewFactory

    /** Without a handler of its own, click-throughs open the default way. */
    fun getClickThroughHandler(): ClickThroughHandler = clickThroughHandler ?: DefaultClickHandler()

    fun getMediaLoadTimeout(): Long = mediaLoadTimeout

    fun isPlayNextAdOnComplete(): Boolean = playNextAdOnComplete

    class Builder {
        private var playerAdViewFactory: PlayerAdViewGroup.PlayerAdViewGroupFactory? = null
        private var companionAdViewFactory: CompanionAdViewGroup.CompanionAdViewGroupFactory? = null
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

        fun companionAdViewGroupFactory(factory: CompanionAdViewGroup.CompanionAdViewGroupFactory?) =
            apply { companionAdViewFactory = factory }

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
            playerAdViewFactory, companionAdViewFactory, clickThroughHandler, mediaLoadTimeout, showTimeBar,
            showPlaybackControlButton, showMuteControlButton, showCtaButton, showCloseButton, playNextAdOnComplete,
            endCardEnabled,
        )
    }

    companion object {
        const val DEFAULT_MEDIA_LOAD_TIMEOUT = 8000L

        /** The media types the video player plays. */
        @JvmField
        val DEFAULT_MEDIA_TYPES: List<VideoAdMimeType> = VideoAdMimeType.values().toList()
    }
}
