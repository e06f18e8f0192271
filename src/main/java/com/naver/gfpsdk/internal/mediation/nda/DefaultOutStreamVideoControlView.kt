/*
 * The default control view supplies the fade-out animator the base class uses to hide the playback
 * button and re-shows that button when the view is tapped. A tap while playing stamps Show with
 * the current uptime, so the base's three-second check fades it again. Any other state before the
 * end uses Long.MAX_VALUE, so the button stays. Once the ad has ended, taps change nothing and the
 * base's Hide state stands. The Factory is the only way to construct it.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.annotation.LayoutRes
import ads.animation.AnimationInterpolators as Interpolators
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.player.PlayerAdViewGroup
import com.naver.gfpsdk.mediation.nda.R

@SuppressLint("ViewConstructor")
class DefaultOutStreamVideoControlView private constructor(
    context: Context, @LayoutRes layoutResId: Int
) : BaseOutStreamVideoControlView(context, layoutResId) {

    class Factory : PlayerAdViewGroup.PlayerAdViewGroupFactory {
        @LayoutRes
        private val layoutResId = R.layout.gfp__ad__out_stream_video_control_view

        override fun create(context: Context): PlayerAdViewGroup {
            return DefaultOutStreamVideoControlView(context, layoutResId)
        }
    }

    init {
        // This runs after the base init, so playbackButton is already inflated. The animator fades
        // alpha from 1 to 0 over 500 ms.
        playbackControlAnimator = ObjectAnimator.ofFloat(playbackButton, View.ALPHA, 1F, 0F).apply {
            duration = 500

            interpolator = Interpolators.FADE_OUT
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Because cancel also reaches onAnimationEnd, this runs on cancellation too.
                    // The base setter therefore cancels before it sets visibility.
                    playbackButton.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
    }

    override fun onClick(v: View?) {
        if (lastState != VideoAdState.STATE_ENDED) {
            playbackButtonVisibleState = PlaybackButtonVisibleState.Show(
                if (lastState == VideoAdState.STATE_PLAYING) {
                    SystemClock.uptimeMillis()
                } else {
                    Long.MAX_VALUE
                }
            )
        }
    }

}
