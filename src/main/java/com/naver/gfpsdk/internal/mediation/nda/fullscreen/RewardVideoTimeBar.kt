/*
 * Draws the rewarded video's progress. update copies the duration and position from each progress
 * update and setRewardGrant sets the mark's time; both invalidate, so onDraw repaints the bar
 * inside the padding.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ads.video.VideoProgressUpdate
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.player.AdStateUpdatable

/**
 * The rewarded video's progress bar: the played part over a base track, with a mark where the
 * reward is granted.
 */
internal class RewardVideoTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), AdStateUpdatable {

    private var duration: Long = 0
    private var playPosition: Long = 0
    private var rewardGrantPosition: Long = 0

    /**
     * White at alpha 0x33, about 20%, for a faint track.
     */
    private val basePaint = Paint().apply { color = Color.argb(0x33, 0xFF, 0xFF, 0xFF) }
    private val playPaint = Paint().apply { color = Color.WHITE }
    private val rewardPaint = Paint().apply { color = Color.YELLOW }

    fun setRewardGrant(position: Long) {
        rewardGrantPosition = position
        invalidate()
    }

    override fun update(state: VideoAdState, progressUpdate: VideoProgressUpdate, muted: Boolean) {
        duration = progressUpdate.durationTimeMillis
        playPosition = progressUpdate.currentTimeMillis
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        canvas.drawRect(left, top, right, bottom, basePaint)
        // With no duration yet only the track is drawn, which also avoids a division by zero.
        if (duration > 0) {
            val barWidth = right - left
            // The position is clamped to [0, duration]; e.g. 15000 of 30000 on a 300 px bar fills
            // 150 px.
            canvas.drawRect(left, top, left + barWidth * (playPosition.coerceIn(0, duration) / duration.toFloat()), bottom, playPaint)
            // A mark at 0, or at or past the end, is not drawn; e.g. 10000 of 30000 on 300 px puts
            // a 2 px mark at left + 100.
            if (rewardGrantPosition in 1 until duration) {
                val x = left + barWidth * (rewardGrantPosition / duration.toFloat())
                canvas.drawRect(x - 1, top, x + 1, bottom, rewardPaint)
            }
        }
    }
}
