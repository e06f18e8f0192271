/*
 * Overlays video ad controls: a play/pause button that appears on playback changes or taps and
 * then hides itself, plus mute, close, time bar and call-to-action views whose presence is fixed
 * by RenderingOptions. initialize seeds button selection from the request and attaches every click
 * listener, so no button reacts before it runs. Each internalUpdate reconciles the playback button
 * with the player state, syncs the mute button, and starts the fade-out once a shown button is
 * three seconds old. Button clicks flip selection and forward ControlsEvents through
 * dispatchEvent, while the renderState field records which display phase the playback button is
 * in.
 */
package com.naver.ads.video.player

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import ads.animation.AnimationInterpolators
import ads.video.AdRenderingOptions
import ads.video.R
import ads.video.VideoAdsRequest
import ads.video.VideoProgressUpdate
import ads.vast.model.VastAd
import com.naver.ads.ui.CtaTextView
import com.naver.ads.video.VideoAdState

@SuppressLint("ViewConstructor")
internal open class ControlsView(
    context: Context,
    private val renderingOptions: RenderingOptions
) : PlayerAdViewGroup(context), View.OnClickListener {

    companion object {
        /**
         * Used as a Show timestamp to disable auto-hide: uptime minus Long.MAX_VALUE is always
         * negative, so it never reaches AUTO_HIDE_DELAY_MILLIS.
         */
        const val MAX_TIME_MILLIS = Long.MAX_VALUE
        /**
         * A Show stamped at uptime 1000 turns into FadingOut on the first internalUpdate at uptime
         * 4000 or later.
         */
        const val AUTO_HIDE_DELAY_MILLIS = 3_000L
    }

    data class RenderingOptions(
        val showPlaybackControlButton: Boolean = true,
        val showMuteControlButton: Boolean = true,
        val showCloseButton: Boolean = true,
        val showTimeBar: Boolean = true,
        val showCtaButton: Boolean = true
    )

    /**
     * Builds ControlsView instances that all share the options given here.
     */
    class Factory(private val renderingOptions: RenderingOptions = RenderingOptions()) :
        PlayerAdViewGroup.PlayerAdViewGroupFactory {
        override fun create(context: Context): PlayerAdViewGroup {
            return ControlsView(context, renderingOptions)
        }
    }

    private val playbackControlButton: ImageButton
    private val muteControlButton: ImageButton
    private val fadeOutAnimator: Animator
    /**
     * Starts Hidden to match the GONE, zero-alpha setup of the playback button in init; stays
     * Hidden for good if showPlaybackControlButton is false.
     */
    private var renderState: RenderState = RenderState.Hidden
    private val closeButton: ImageView
    private val timeBar: VideoTimeBar
    private val ctaButton: CtaTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.video_controls, this)

        playbackControlButton = findViewById(R.id.playback_control_button)
        playbackControlButton.visibility = GONE
        playbackControlButton.alpha = 0F
        muteControlButton = findViewById(R.id.mute_control_button)
        // Visibility of these four views is set once here from the options and not changed
        // anywhere else in this class.
        muteControlButton.visibility = if (renderingOptions.showMuteControlButton) VISIBLE else GONE
        closeButton = findViewById(R.id.close_button)
        closeButton.visibility = if (renderingOptions.showCloseButton) VISIBLE else GONE
        timeBar = findViewById(R.id.time_bar)
        timeBar.visibility = if (renderingOptions.showTimeBar) VISIBLE else GONE
        ctaButton = findViewById(R.id.cta_button)
        ctaButton.visibility = if (renderingOptions.showCtaButton) VISIBLE else GONE

        // The explicit 1-to-0 range makes each fade start fully opaque whatever the current alpha;
        // the end listener hides the button so it stops taking touches.
        fadeOutAnimator = ObjectAnimator.ofFloat(playbackControlButton, ALPHA, 1F, 0F).apply {
            duration = 500L
            interpolator = AnimationInterpolators.FAST_OUT_SLOW_IN
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Android also calls this after cancel(), which is why updateRenderState cancels
                // before it sets the new visibility.
                override fun onAnimationEnd(animation: Animator) {
                    playbackControlButton.visibility = GONE
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Selected means playing: a click on a selected button sends Pause, otherwise Play, and flips
     * the selection at once instead of waiting for the player's next state.
     */
    private fun onPlaybackButtonClick(button: View) {
        val wasPlayingEvent = button.isSelected
        button.isSelected = !button.isSelected
        dispatchEvent(if (wasPlayingEvent) ControlsEvent.Pause else ControlsEvent.Play)
        updatePlaybackButtonDescription()
    }

    /**
     * Selected means muted; works like the playback toggle, but internalUpdate later overwrites
     * the selection with the reported muted flag.
     */
    private fun onMuteButtonClick(button: View) {
        val wasMuted = button.isSelected
        button.isSelected = !button.isSelected
        dispatchEvent(if (wasMuted) ControlsEvent.Unmute else ControlsEvent.Mute)
        updateMuteButtonDescription()
    }

    private fun onCloseButtonClick(button: View) {
        dispatchEvent(ControlsEvent.CloseClick)
    }

    private fun onCtaButtonClick(button: View) {
        dispatchEvent(ControlsEvent.CtaClick)
    }

    private fun cancelFadeOut() {
        if (fadeOutAnimator.isStarted) {
            fadeOutAnimator.cancel()
        }
    }

    /**
     * Does nothing when the playback button is disabled, so renderState stays Hidden and the
     * auto-hide check never fires. Cancelling first matters because cancel triggers the GONE from
     * the end listener, which the branch below then overrides.
     */
    private fun updateRenderState(newRenderState: RenderState) {
        if (renderingOptions.showPlaybackControlButton) {
            cancelFadeOut()
            when (newRenderState) {
                is RenderState.Show -> {
                    playbackControlButton.visibility = VISIBLE
                    playbackControlButton.alpha = 1F
                }

                is RenderState.FadingOut -> {
                    playbackControlButton.visibility = VISIBLE
                    fadeOutAnimator.start()
                }

                is RenderState.Hidden -> {
                    playbackControlButton.visibility = GONE
                    playbackControlButton.alpha = 0F
                }
            }
            renderState = newRenderState
        }
    }

    /**
     * Describes the action a tap will perform, so a muted (selected) button is announced as
     * unmute.
     */
    private fun updateMuteButtonDescription() {
        muteControlButton.contentDescription =
            if (muteControlButton.isSelected) context.resources.getString(R.string.unmute)
            else context.resources.getString(R.string.mute)
    }

    private fun updatePlaybackButtonDescription() {
        playbackControlButton.contentDescription =
            if (playbackControlButton.isSelected) context.resources.getString(R.string.pause)
            else context.resources.getString(R.string.play)
    }

    /**
     * Render state is recomputed only when the player state differs from lastState, so repeated
     * updates in the same state keep the running timer.
     */
    override fun internalUpdate(state: VideoAdState, adProgress: VideoProgressUpdate, muted: Boolean) {
        if (lastState != state) {
            updateRenderState(
                when (state) {
                    VideoAdState.STATE_PLAYING -> {
                        playbackControlButton.isSelected = true
                        // Playing: show from now and let auto-hide run.
                        RenderState.Show(SystemClock.uptimeMillis())
                    }
                    VideoAdState.STATE_PAUSED -> {
                        playbackControlButton.isSelected = false
                        // Paused: keep the button up indefinitely through MAX_TIME_MILLIS.
                        RenderState.Show(MAX_TIME_MILLIS)
                    }
                    else -> RenderState.Hidden
                }
            )
            updatePlaybackButtonDescription()
        }
        // Synced on every update, overriding any selection left by a mute click.
        muteControlButton.isSelected = muted

        // This check runs only as often as internalUpdate is called; after the switch to FadingOut
        // it does not repeat, since renderState is no longer Show.
        val localRenderState = renderState
        if (localRenderState is RenderState.Show) {
            val lastUpdateTimeMillis = localRenderState.lastUpdateTimeMillis
            // Auto hide
            if (SystemClock.uptimeMillis() - lastUpdateTimeMillis >= AUTO_HIDE_DELAY_MILLIS) {
                updateRenderState(RenderState.FadingOut)
            }
        }
    }

    /**
     * Taps on the background bring the button back; while playing, the three-second timer restarts
     * from now, and in any other state the button stays until the state changes.
     */
    override fun onClick(view: View?) {
        // Auto hide
        val updateTimeMillis =
            if (lastState == VideoAdState.STATE_PLAYING)
                SystemClock.uptimeMillis()
            else MAX_TIME_MILLIS
        updateRenderState(RenderState.Show(updateTimeMillis))
    }

    /**
     * Never intercepts outside STATE_NONE, so touches reach the buttons; in STATE_NONE the
     * superclass decides.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (lastState == VideoAdState.STATE_NONE) {
            return super.onInterceptTouchEvent(ev)
        }
        return false
    }

    /**
     * Must run before any click works, since every listener, including the background-tap handler
     * of this view, is attached here.
     */
    override fun initialize(trackingProvider: VastAd, adsRequest: VideoAdsRequest, adsRenderingOptions: AdRenderingOptions) {
        playbackControlButton.isSelected = adsRequest.adWillAutoPlay
        playbackControlButton.setOnClickListener { onPlaybackButtonClick(it) }
        updatePlaybackButtonDescription()

        muteControlButton.isSelected = adsRequest.adWillPlayMuted
        muteControlButton.setOnClickListener { onMuteButtonClick(it) }
        updateMuteButtonDescription()

        closeButton.setOnClickListener { onCloseButtonClick(it) }

        ctaButton.setOnClickListener { onCtaButtonClick(it) }

        setOnClickListener(this)
    }
}
