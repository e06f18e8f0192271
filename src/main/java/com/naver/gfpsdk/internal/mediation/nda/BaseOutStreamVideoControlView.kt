/*
 * Drives the on-screen controls of an out-stream video ad by inflating a layout, turning button
 * taps into player control events and reflecting player updates back onto the buttons. The player
 * group calls internalUpdate repeatedly. Only a change against lastState resets the rewind button
 * and the playback button state. Every call refreshes the mute selection and position text and
 * runs the auto-hide check. The playbackButtonVisibleState setter is the single place that applies
 * visibility, alpha and the fade animator. Subclasses supply that animator and the whole-view
 * click behaviour, and initialize installs the button listeners.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.animation.Animator
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.player.ControlsEvent
import com.naver.ads.video.player.PlayerAdViewGroup
import com.naver.ads.video.player.VideoTimeBar
import com.naver.gfpsdk.mediation.nda.R
import ads.vast.model.VastAd
import ads.video.AdDurations
import ads.video.AdRenderingOptions as VideoAdsRenderingOptions
import ads.video.VideoAdsRequest
import ads.video.VideoProgressUpdate

abstract class BaseOutStreamVideoControlView(
    context: Context,
    @LayoutRes private val layoutResId: Int
) : PlayerAdViewGroup(context), View.OnClickListener {

    companion object {
        /**
         * How long a Show state stamped during playback survives before updatePlaybackButtonState
         * switches it to the fading state.
         */
        private const val KEEP_PLAYBACK_BUTTON_VISIBLE_TIME_MILLIS: Long = 3000
    }

    lateinit var playbackButton: ImageButton
        private set
    lateinit var rewindButton: ImageView
        private set
    lateinit var muteButton: ImageButton
        private set
    lateinit var timeBar: VideoTimeBar
        private set
    lateinit var progressText: TextView
        private set

    /**
     * Assigning this applies the state to the button at once, so callers change visibility only
     * through it.
     */
    var playbackButtonVisibleState: PlaybackButtonVisibleState =
        PlaybackButtonVisibleState.Hide
        set(value) {
            // Cancelling comes first because Animator.cancel also fires onAnimationEnd, which in
            // the default subclass sets the button GONE; doing it after the visibility change
            // would hide a button that was just shown.
            cancelPlaybackControlAnimator()
            when (value) {
                is PlaybackButtonVisibleState.Show -> {
                    playbackButton.visibility = View.VISIBLE
                    playbackButton.alpha = 1F
                }
                is PlaybackButtonVisibleState.HideWithAnimation -> {
                    playbackButton.visibility = View.VISIBLE
                    // With no animator the button stays visible at its current alpha, since
                    // nothing else hides it in this state.
                    playbackControlAnimator?.start()
                }
                is PlaybackButtonVisibleState.Hide -> {
                    playbackButton.visibility = View.GONE
                    playbackButton.alpha = 0F
                }
            }
            field = value
        }
    /**
     * Null here, and while it is null updatePlaybackButtonState never fades the button out.
     */
    var playbackControlAnimator: Animator? = null

    init {
        // Inflating in init sets the lateinit views before any subclass init block or the state
        // setter can touch them.
        inflateLayout()
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(layoutResId, this)
        playbackButton = findViewById(R.id.playback_control_button)
        rewindButton = findViewById(R.id.rewind_button)
        muteButton = findViewById(R.id.mute_control_button)
        timeBar = findViewById(R.id.time_bar)
        progressText = findViewById(R.id.position)
    }

    /**
     * Example: Show(1000) checked at uptime 4000 gives 4000 - 1000 = 3000, which is at least 3000,
     * so the state becomes HideWithAnimation. Show(Long.MAX_VALUE) from a pause gives a negative
     * difference and never hides.
     */
    private fun updatePlaybackButtonState() {
        playbackControlAnimator?.let {
            if (playbackButtonVisibleState is PlaybackButtonVisibleState.Show) {
                val lastUpdateTime =
                    (playbackButtonVisibleState as PlaybackButtonVisibleState.Show).lastUpdateTimeMillis
                if (SystemClock.uptimeMillis() - lastUpdateTime >= KEEP_PLAYBACK_BUTTON_VISIBLE_TIME_MILLIS) {
                    playbackButtonVisibleState = PlaybackButtonVisibleState.HideWithAnimation
                }
            }
        }

    }

    fun cancelPlaybackControlAnimator() {
        playbackControlAnimator?.let {
            if (it.isStarted) {
                it.cancel()
            }
        }
    }

    override fun internalUpdate(
        state: VideoAdState, adProgress: VideoProgressUpdate, muted: Boolean
    ) {
        // Only transitions reset the button; restamping Show on every playing update would keep
        // the timer from ever reaching three seconds.
        if (lastState != state) {
            if (state == VideoAdState.STATE_ENDED) {
                rewindButton.visibility = View.VISIBLE
                cancelPlaybackControlAnimator()
                playbackButtonVisibleState = PlaybackButtonVisibleState.Hide
            } else {
                rewindButton.visibility = View.GONE
                playbackButtonVisibleState = when (state) {
                    VideoAdState.STATE_PLAYING -> {
                        // Selected means playing, which both the click toggle in initialize and
                        // the content description rely on.
                        playbackButton.isSelected = true
                        PlaybackButtonVisibleState.Show(SystemClock.uptimeMillis())
                    }
                    VideoAdState.STATE_PAUSED -> {
                        playbackButton.isSelected = false
                        PlaybackButtonVisibleState.Show(Long.MAX_VALUE)
                    }
                    else -> PlaybackButtonVisibleState.Hide
                }
            }
            updatePlaybackControlButtonContentDescription()
        }

        muteButton.isSelected = muted
        updateMuteControlButtonContentDescription()

        // Each colon in the formatted position is replaced with the private-use code point U+EE01
        // before display.
        progressText.text = AdDurations.formatDuration(adProgress.currentTimeMillis).replace(":", "\uee01")
        // Running this on every update makes the three-second check tick at the player's
        // progress-update rate.
        updatePlaybackButtonState()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Once the ad has any state other than STATE_NONE, touches are never intercepted here and
        // reach the child buttons. Before that, the parent class decides.
        return if (lastState != VideoAdState.STATE_NONE) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Reads isSelected, so it must run after the selection changes, as every caller here does.
     */
    fun updateMuteControlButtonContentDescription() {
        muteButton.contentDescription = context.resources.getString(
            if (muteButton.isSelected) {
                R.string.gfp__ad__muted_description
            } else {
                R.string.gfp__ad__unmuted_description
            }
        )
    }

    fun updatePlaybackControlButtonContentDescription() {
        playbackButton.contentDescription = context.resources.getString(
            if (playbackButton.isSelected) {
                R.string.gfp__ad__playing_description
            } else {
                R.string.gfp__ad__paused_description
            }
        )
    }

    override fun initialize(
        trackingProvider: VastAd, adsRequest: VideoAdsRequest, adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        // The request's autoplay flag sets the initial play selection and its muted flag the
        // initial mute selection.
        val (autoPlay, mute) = adsRequest.adWillAutoPlay to adsRequest.adWillPlayMuted
        playbackButton.isSelected = autoPlay
        playbackButton.setOnClickListener {
            // The previous selection decides the event: a button that was selected (playing) sends
            // Pause, otherwise Play.
            val selected = it.isSelected

            it.isSelected = it.isSelected.not()
            dispatchEvent(
                if (selected) {
                    ControlsEvent.Pause
                } else {
                    ControlsEvent.Play
                }
            )
            updatePlaybackControlButtonContentDescription()
        }
        updatePlaybackControlButtonContentDescription()

        // The rewind button is shown only in STATE_ENDED and asks the player to resume.
        rewindButton.setOnClickListener {
            dispatchEvent(ControlsEvent.Resume)
        }

        muteButton.isSelected = mute
        muteButton.setOnClickListener {
            // Selected means muted, so a tap on a muted button sends Unmute and an unmuted one
            // sends Mute.
            val selected = it.isSelected

            it.isSelected = it.isSelected.not()
            dispatchEvent(
                if (selected) {
                    ControlsEvent.Unmute
                } else {
                    ControlsEvent.Mute
                }
            )
            updateMuteControlButtonContentDescription()
        }
        updateMuteControlButtonContentDescription()

        // Taps on the view outside the buttons go to the subclass's onClick.
        setOnClickListener(this)
    }

    /**
     * Show carries the uptime from which the three-second timer counts, and Long.MAX_VALUE means
     * it stays until the state changes.
     */
    sealed interface PlaybackButtonVisibleState {

        object Hide : PlaybackButtonVisibleState

        object HideWithAnimation : PlaybackButtonVisibleState

        data class Show(val lastUpdateTimeMillis: Long) : PlaybackButtonVisibleState

    }

}
