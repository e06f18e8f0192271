/*
 * Drives a layout of three parts: the count text, the skip label and the close icon.
 * showCloseButtonOnInitialize sets the first state, then updateCloseButtonWithVideoProgress is
 * called with playback progress and switches from the countdown to the skip label and icon once
 * the target time is reached. getCloseButtonText gives whichever of the two texts is showing.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.naver.gfpsdk.mediation.nda.R
import java.text.MessageFormat
import kotlin.math.ceil

/**
 * The rewarded video's close control: a countdown to the reward (or the video's end), then the
 * skip label and the close icon.
 */
internal class RewardVideoCloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val countTextView: TextView
    private val rewardTextView: TextView
    private val closeIconView: ImageView

    private var skipClickListener: View.OnClickListener? = null

    init {
        View.inflate(context, R.layout.gfp__ad__reward_video_close_button, this)
        countTextView = findViewById(R.id.gfp__ad__reward_video_close_count_text_button)
        rewardTextView = findViewById(R.id.gfp__ad__reward_video_close_reward_text_button)
        closeIconView = findViewById(R.id.gfp__ad__reward_video_close_icon)
        // The skip label starts hidden; only reaching the target time shows it.
        rewardTextView.visibility = View.GONE
    }

    fun setCloseClickListener(clickListener: View.OnClickListener) {
        closeIconView.setOnClickListener(clickListener)
    }

    fun setSkipClickListener(clickListener: View.OnClickListener) {
        skipClickListener = clickListener
        rewardTextView.setOnClickListener(clickListener)
    }

    fun showCloseButtonOnInitialize(showCloseButton: Boolean, countSeconds: Long) {
        // The count shows whatever the flag, so the icon can sit beside the countdown.
        closeIconView.visibility = if (showCloseButton) View.VISIBLE else View.GONE
        updateCount(countSeconds)
    }

    /**
     * Counts down to the reward grant time when it falls within the video, else to its end; once
     * reached, the skip label and the close icon show.
     */
    fun updateCloseButtonWithVideoProgress(
        currentTimeMillis: Long,
        durationTimeMillis: Long,
        rewardGrantTime: Long,
        isCompanionAdReady: Boolean
    ) {
        // Example: duration 30000 and grant 15000 give target 15000; a grant of 0 or at least
        // 30000 gives 30000.
        val targetTime = if (rewardGrantTime in 1 until durationTimeMillis) rewardGrantTime else durationTimeMillis
        // Rounding up keeps a partial second: 1800 ms left shows 2, 999 ms shows 1, and only 0 or
        // less reaches the else branch.
        val remaining = ceil((targetTime - currentTimeMillis) / 1000.0).toLong()
        if (remaining > 0) {
            updateCount(remaining)
        } else {
            countTextView.visibility = View.GONE
            // Past the target the skip label shows while the video still plays or a companion is
            // ready; at the end with no companion only the close icon remains.
            rewardTextView.visibility = if (currentTimeMillis < durationTimeMillis || isCompanionAdReady) View.VISIBLE else View.GONE
            closeIconView.visibility = View.VISIBLE
        }
    }

    fun getCloseButtonText(): String =
        (if (rewardTextView.visibility == View.VISIBLE) rewardTextView else countTextView).text.toString()

    private fun updateCount(seconds: Long) {
        countTextView.visibility = View.VISIBLE
        // MessageFormat puts the seconds into the string resource's placeholder.
        countTextView.text = MessageFormat.format(resources.getString(R.string.gfp__ad__reward_video_count_text), seconds.toString())
    }
}
