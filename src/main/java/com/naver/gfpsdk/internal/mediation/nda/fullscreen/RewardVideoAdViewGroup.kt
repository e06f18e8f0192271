/*
 * Builds the control overlay for a full-screen reward video: a mute toggle, a close/skip button
 * with a countdown, a time bar, a call-to-action button, a privacy icon and a dimming layer.
 * initialize must run first. It wires the click handlers, reads the reward and close options from
 * the request extras, and sets the starting countdown from the VAST linear duration. After that,
 * internalUpdate passes playback progress to the mute and close buttons and starts a single
 * fade-out of the controls near the end. Close and skip clicks either show a prevent-leave dialog,
 * dispatch CloseClick, or, when a companion ad is ready, fade the controls out and then dispatch
 * Replay.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import androidx.annotation.VisibleForTesting
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import app.device.ClickThroughHandler
import app.device.DeviceUtils
import app.device.ViewMeasureUtils
import com.naver.ads.NasLogger
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.player.ControlsEvent
import com.naver.ads.video.player.PlayerAdViewGroup
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.mediation.nda.R
import ads.video.AdRenderingOptions
import video.AdSystem
import ads.video.VideoAdsRequest
import ads.video.VideoProgressUpdate
import ads.vast.model.LinearCreative
import ads.vast.model.VastAd
import kotlin.math.ceil

internal class RewardVideoAdViewGroup(context: Context) : PlayerAdViewGroup(context) {

    /**
     * Lets the player create this overlay through the PlayerAdViewGroupFactory interface without
     * referring to the concrete class.
     */
    class Factory : PlayerAdViewGroup.PlayerAdViewGroupFactory {
        override fun create(context: Context): PlayerAdViewGroup {
            return RewardVideoAdViewGroup(context)
        }
    }

    private val muteControlButton: ImageButton
    private val closeButton: RewardVideoCloseButton
    private val timeBar: RewardVideoTimeBar
    private val ctaButton: FrameLayout
    @VisibleForTesting
    internal val adChoice: GfpAdChoicesView

    private val dimmedLayer: ImageView

    private val easeInInterpolator = AccelerateInterpolator(1.3f)
    @VisibleForTesting
    internal var disappearAnimator: AnimatorSet? = null
    private val disappearAnimationDuration = 500L

    @VisibleForTesting
    internal var hasCompanionAd = false
    /**
     * Width the CTA button is forced to in onMeasure. This applies only when the display is at
     * least ctaSmallestScreenWidth wide.
     */
    private val ctaMaxWidth =
        context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_cta_button_max_width)
    private val ctaSmallestScreenWidth =
        context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_cta_button_smallest_screen_width)

    @VisibleForTesting
    internal var rewardGrantTime: Long = 0
    @VisibleForTesting
    internal var showCloseButton = true
    @VisibleForTesting
    internal var preventLeaveDialog: PreventLeaveDialog? = null

    init {
        // Attaches the overlay layout to this group. The findViewById lookups below depend on it.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__reward_video_overlay, this)

        muteControlButton = findViewById(R.id.gfp__ad__reward_video_mute_control_button)
        closeButton = findViewById(R.id.gfp__ad__reward_video_close_button)
        timeBar = findViewById(R.id.gfp__ad__reward_video_time_bar)
        ctaButton = findViewById(R.id.gfp__ad__reward_video_cta_button)
        adChoice = findViewById(R.id.gfp__ad__reward_video_privacy_icon)
        dimmedLayer = findViewById(R.id.gfp__ad__reward_video_dimmed_layer)

        // Makes the overlay itself focusable, so it can receive the combined description set in
        // onInitializeAccessibilityNodeInfo.
        isFocusable = true
    }

    override fun initialize(
        trackingProvider: VastAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: AdRenderingOptions
    ) {
        // Selected means muted, so the starting state follows the request's muted flag.
        muteControlButton.isSelected = adsRequest.adWillPlayMuted
        muteControlButton.setOnClickListener {
            // isSelected marks the muted state. It is read before the toggle, so a muted button
            // dispatches Unmute and an unmuted one dispatches Mute.
            val muted = it.isSelected
            it.isSelected = !it.isSelected
            dispatchEvent(if (muted) ControlsEvent.Unmute else ControlsEvent.Mute)
            updateMuteControlButtonContentDescription()
        }
        // Sets the description once here so it matches the starting state before any click.
        updateMuteControlButtonContentDescription()

        hasCompanionAd = hasCompanionAd(trackingProvider)

        // With a prevent-leave dialog, the click only shows the dialog, and the dialog's positive
        // button dispatches CloseClick later.
        closeButton.setCloseClickListener {
            preventLeaveDialog?.show() ?: run { dispatchEvent(ControlsEvent.CloseClick) }
        }
        // With a ready companion, the skip click fades the controls and dispatches Replay only
        // when the fade ends; otherwise it closes.
        closeButton.setSkipClickListener {
            preventLeaveDialog?.show() ?: run {
                if (isCompanionAdReady()) {
                    runDisappearComponentsAnimation(ControlsEvent.Replay)
                } else {
                    dispatchEvent(ControlsEvent.CloseClick)
                }
            }
        }
        ctaButton.setOnClickListener {
            dispatchEvent(ControlsEvent.CtaClick)
        }

        // When extra is null, the defaults apply: no reward point, the close button shown, and no
        // prevent-leave.
        rewardGrantTime = adsRequest.extra?.getLong("reward_grant") ?: 0
        showCloseButton = adsRequest.extra?.getBoolean("show_close_button") ?: true
        val preventLeave = adsRequest.extra?.getBoolean("prevent_leave") ?: false

        // The countdown runs to the reward grant time if it falls within the video, else to the video's end.
        val videoDuration = getContentDurationFromVast(trackingProvider)
        // Example: grant 15500 and duration 30000 give 15500, so the countdown starts at
        // ceil(15.5) = 16. A grant of 0 or 40000 gives 30000, so 30. A null duration makes the
        // range empty, so 0.
        val initialCloseButtonTime = if (rewardGrantTime in 1 until (videoDuration ?: 0)) {
            rewardGrantTime
        } else {
            videoDuration ?: 0
        }
        closeButton.showCloseButtonOnInitialize(
            showCloseButton,
            ceil(initialCloseButtonTime / 1000.0).toLong()
        )

        // Unlike the countdown, the time bar gets the grant point even when it lies past the
        // video's duration.
        if (rewardGrantTime > 0) {
            timeBar.setRewardGrant(rewardGrantTime)
        }

        // requireNotNull throws IllegalArgumentException when the rendering options give no
        // click-through handler, which aborts initialize at this point.
        initAdChoice(
            trackingProvider.adChoiceUrl,
            requireNotNull(adsRenderingOptions.getClickThroughHandler())
        )

        if (preventLeave) {
            // The dialog needs the activity held by FullScreenAd. Without one, only a log line is
            // written and close clicks dispatch directly.
            FullScreenAd.activityRef?.get()?.let {
                preventLeaveDialog = PreventLeaveDialog(it).apply {
                    setPositiveButtonClickListener {
                        dismiss()
                        dispatchEvent(ControlsEvent.CloseClick)
                    }
                }
            } ?: NasLogger.info(
                "RewardVideoAdViewGroup",
                "Could not create dialog due to empty activity"
            )
        }

    }

    /**
     * Returns the duration of the first linear creative, or null when there is none.
     */
    private fun getContentDurationFromVast(resolvedAd: VastAd): Long? {
        return resolvedAd.creatives.filterIsInstance<LinearCreative>()
            .map { creative -> creative.duration }
            .firstOrNull()
    }

    @VisibleForTesting
    internal fun hasCompanionAd(resolvedAd: VastAd): Boolean {
        return resolvedAd.creatives.filterIsInstance<ResolvedCompanion>().isNotEmpty()
    }

    override fun internalUpdate(
        state: VideoAdState,
        adProgress: VideoProgressUpdate,
        muted: Boolean
    ) {
        // Progress is ignored until the player reports a positive duration.
        if (adProgress.durationTimeMillis > 0) {
            muteControlButton.isSelected = muted
            updateMuteControlButtonContentDescription()
            closeButton.updateCloseButtonWithVideoProgress(
                adProgress.currentTimeMillis,
                adProgress.durationTimeMillis,
                rewardGrantTime,
                isCompanionAdReady()
            )
            // Example: with duration 30000, the fade starts once currentTime reaches 29500.
            // Because the fade lasts 500, the controls are gone as the video ends.
            if (disappearAnimator == null && adProgress.currentTimeMillis + disappearAnimationDuration >= adProgress.durationTimeMillis) {
                runDisappearComponentsAnimation()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        NasLogger.debug("View", "onConfigurationChanged $newConfig")
        // The margins are re-read from resources so the new configuration's dimensions apply. If
        // any cast to MarginLayoutParams fails, the margins set before the failure remain and
        // requestLayout is skipped.
        runCatching {
            (ctaButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_cta_button_left_margin),
                    topMargin, rightMargin, bottomMargin
                )
            }
            (muteControlButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_button_common_horizontal_margin),
                    topMargin, rightMargin, bottomMargin
                )
            }
            (closeButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(
                    leftMargin, topMargin,
                    context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_button_common_horizontal_margin),
                    bottomMargin
                )
            }
        }.onSuccess {
            requestLayout()
        }
    }

    /**
     * Keeps the spoken label in step with isSelected. It is called after every change to that
     * state.
     */
    private fun updateMuteControlButtonContentDescription() {
        muteControlButton.contentDescription =
            if (muteControlButton.isSelected) {
                context.resources.getString(AdSystem.StringRes.mutedDescription)
            } else {
                context.resources.getString(AdSystem.StringRes.unmutedDescription)
            }
    }

    /**
     * Announces the reward ad description followed by the close button's current text.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        if (info == null) {
            return
        }
        val rewardAdDescription =
            resources.getString(R.string.gfp__ad__reward_video_reward_ad_desc)
        info.contentDescription = "$rewardAdDescription ${closeButton.getCloseButtonText()}"
    }

    @VisibleForTesting
    internal fun runDisappearComponentsAnimation(eventToDispatch: ControlsEvent? = null) {
        // Only a running fade is skipped. A finished one can run again, for example when skip is
        // pressed after the progress-driven fade.
        if (disappearAnimator?.isStarted == true) {
            return
        }

        val animatorList = mutableListOf<Animator>()

        // Fades the controls from 1 to 0 over disappearAnimationDuration. The CTA fades only with
        // a ready companion, and the close button never fades.
        ValueAnimator.ofFloat(1F, 0F).apply {
            addUpdateListener {
                val alpha = animatedValue as Float
                muteControlButton.alpha = alpha
                timeBar.alpha = alpha
                if (isCompanionAdReady()) {
                    ctaButton.alpha = alpha
                }
                adChoice.alpha = alpha
            }
            duration = disappearAnimationDuration
            interpolator = easeInInterpolator
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

                // The event is dispatched after the fade, followed by hiding the controls. Close
                // and CTA are hidden only with a ready companion, so without one they stay usable
                // over the dim layer. Clearing the dialog makes later close clicks dispatch
                // CloseClick directly.
                override fun onAnimationEnd(animation: Animator) {
                    eventToDispatch?.let {
                        dispatchEvent(it)
                    }

                    muteControlButton.visibility = View.GONE
                    timeBar.visibility = View.GONE
                    adChoice.visibility = View.GONE
                    if (isCompanionAdReady()) {
                        closeButton.visibility = View.GONE
                        ctaButton.visibility = View.GONE
                    }
                    preventLeaveDialog = null
                }
            })
        }.run { animatorList.add(this) }

        // Without a ready companion, the dim layer rises to half opacity over 300 ms, and the end
        // listener pins it at 0.5.
        if (!isCompanionAdReady()) {
            ValueAnimator.ofFloat(0F, 1F).apply {
                addUpdateListener {
                    val alpha = animatedValue as Float
                    dimmedLayer.alpha = alpha / 2
                }
                duration = 300
                interpolator = easeInInterpolator
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        dimmedLayer.alpha = 0.5f
                    }
                })
            }.run { animatorList.add(this) }
        }

        // Both animators run together. disappearAnimator is stored before start so the checks in
        // internalUpdate and here can see it.
        AnimatorSet().apply {
            playTogether(animatorList)
            disappearAnimator = this
            start()
        }
    }

    @VisibleForTesting
    internal fun isCompanionAdReady(): Boolean {
        // Evaluated on each call, so a companion load failure flagged later changes both the skip
        // and fade-out behaviour.
        return hasCompanionAd && !FullScreenAd.isCompanionAdLoadFailed.get()
    }

    @VisibleForTesting
    internal fun initAdChoice(privacyUrl: String?, clickHandler: ClickThroughHandler) {
        // A null or blank URL hides the icon, and then no click listener is set.
        if (privacyUrl.isNullOrBlank()) {
            adChoice.visibility = View.GONE
        } else {
            adChoice.setOnClickListener { clickHandler.handleClickThroughs(context, privacyUrl) }
            adChoice.visibility = View.VISIBLE
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Once playback has a state, touches go to the child views.
        if (lastState != VideoAdState.STATE_NONE) {
            return false
        }
        // Before any playback state exists, the default interception applies.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Re-measures the CTA at exactly ctaMaxWidth, keeping its measured height. If the display
        // width is unknown or below ctaSmallestScreenWidth, the measure from super stands.
        DeviceUtils.getDisplayWidthPx(context)?.toInt()?.let { displayWidth ->
            if (displayWidth >= ctaSmallestScreenWidth) {
                ViewMeasureUtils.measureExactly(
                    ctaButton, ctaMaxWidth, ctaButton.measuredHeight
                )
            }
        }
    }

}
