/*
 * Draws a thin progress bar for a reward video: a base track, a buffered segment, a played segment
 * and a dot at the reward-grant point. The player pushes state through update, which copies
 * duration and positions (zeroing them for ProgressUpdate.EMPTY) and recomputes the pixel
 * rectangles. onLayout sets the bar bounds and recomputes them as well. Both paths end in
 * invalidate, so onDraw paints from the cached rectangles.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import progress.ProgressUpdate

import com.naver.ads.video.VideoAdState
import com.naver.ads.video.player.UiElementUpdatable
import com.pririnor.payapp.R

import mathutil.MathUtils

import viewutil.ViewUtils

internal class RewardVideoTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0), UiElementUpdatable {

    private var duration: Long = 0
    private var bufferedPosition: Long = 0
    private var playPosition: Long = 0
    /**
     * Same units as duration; setRewardGrant does not invalidate, so a new value shows only on the
     * next redraw.
     */
    private var rewardGrantPostion: Long = 0

    private val bounds = RectF()
    private val bufferRect = RectF()
    private val playRect = RectF()

    /**
     * Used both as the height of the drawn bounds and as the preferred measured height.
     */
    val barHeight: Int = ViewUtils.dpToPixels(context, 5f)

    private val playPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.gfp__ad__reward_video_time_bar_playing)
    }
    private val bufferPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.gfp__ad__reward_video_time_bar_buff)
    }
    private val basePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.gfp__ad__reward_video_time_bar_def)
    }

    init {
        // onDraw subtracts this padding from the 5 dp bounds, so while a duration is known the
        // segments are 5 − 2 − 2 = 1 dp tall, vertically centered, while the no-duration track
        // fills the full 5 dp.
        setPadding(0, ViewUtils.dpToPixels(context, 2f), 0, ViewUtils.dpToPixels(context, 2f))
    }

    /**
     * reward point
     */
    fun setRewardGrant(postition: Long) {
        rewardGrantPostion = postition
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()

        val playedBarHeight = bounds.height() - paddingTop - paddingBottom
        val barTop = bounds.centerY() - (playedBarHeight / 2)
        val barBottom = barTop + playedBarHeight

        // Without a known duration there is no progress to show, so the whole bounds get the base
        // color.
        if (duration <= 0) {
            canvas.drawRect(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom,
                basePaint
            )
        } else {
            // The base track runs from whichever is further right, the play end or the buffer end,
            // to the right edge.
            val endGapX = MathUtils.max(bounds.left, playRect.right)
            val endRightX = MathUtils.max(endGapX, bufferRect.right)
            val endLeftX = bounds.right
            if (endRightX < endLeftX) {
                canvas.drawRect(
                    endRightX,
                    barTop,
                    endLeftX,
                    barBottom,
                    basePaint
                )
            }
            // The buffered segment starts at the play end, so only buffered content ahead of
            // playback is shown.
            val bufferRightX = MathUtils.max(playRect.left, playRect.right)
            val bufferLeftX = bufferRect.right
            if (bufferLeftX > bufferRightX) {
                canvas.drawRect(
                    bufferRightX,
                    barTop,
                    bufferLeftX,
                    barBottom,
                    bufferPaint
                )
            }
            val playRightX = playRect.left
            val playLeftX = playRect.right
            if (playRect.width() > 0) {
                canvas.drawRect(
                    playRightX,
                    barTop,
                    playLeftX,
                    barBottom,
                    playPaint
                )
            }
        }

        // The dot appears only with a known duration and a grant point that is positive and not
        // the very end. e.g. width 300 px, duration 30000, grant 15000 gives x = 150. Its radius
        // is half the bar height, so it spans the full 5 dp.
        if (duration > 0 && !rewardGrantPostion.let { it <= 0 || duration == rewardGrantPostion }) {
            val x = bounds.width() * (rewardGrantPostion / duration.toFloat())
            val y = bounds.centerY()
            val width = (bounds.bottom - bounds.centerY()).toFloat()
            canvas.drawCircle(x, y, width, playPaint)
        }

        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centers a barHeight band vertically; e.g. a 20 px tall view with a 10 px bar gives
        // bounds from 5 to 15.
        val barTop = (bottom - top - barHeight) / 2.0f
        bounds.set(
            paddingLeft.toFloat(),
            barTop,
            (right - left - paddingRight).toFloat(),
            barHeight + barTop
        )
        updateProgressRects()
    }

    /**
     * UNSPECIFIED gives barHeight, EXACTLY takes the given size, and AT_MOST takes the smaller of
     * barHeight and the limit; the width always takes the spec size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightmode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val viewHeight: Int
        viewHeight = if (heightmode == MeasureSpec.UNSPECIFIED) {
            barHeight
        } else {
            when (heightmode) {
                MeasureSpec.EXACTLY -> heightSize
                else -> if (barHeight > heightSize) heightSize else barHeight
            }
        }
        val viewWidth = MeasureSpec.getSize(widthMeasureSpec)

        setMeasuredDimension(viewWidth, viewHeight)
    }

    private fun updateProgressRects() {
        playRect.set(bounds)
        bufferRect.set(bounds)
        if (duration > 0) {
            // e.g. width 300 px, duration 60000, play 15000 gives 75 px. The play width is
            // truncated to whole pixels while the buffer width is not, and both are clamped to the
            // right edge.
            val playWidth = (bounds.width() * playPosition / duration).toInt()
            playRect.right = MathUtils.min(bounds.left + playWidth, bounds.right)
            val bufferWidth = (bounds.width() * bufferedPosition / duration)
            bufferRect.right = MathUtils.min(bounds.left + bufferWidth, bounds.right)
        } else {
            bufferRect.right = bounds.left
            playRect.right = bounds.left
        }

        invalidate()
    }

    override fun update(videoAdState: VideoAdState, progressUpdate: ProgressUpdate, isPlaying: Boolean) {
        // EMPTY resets the bar to its no-duration look.
        if (progressUpdate == ProgressUpdate.EMPTY) {
            duration = 0
            bufferedPosition = 0
            playPosition = 0
        } else {
            duration = progressUpdate.duration
            bufferedPosition = progressUpdate.bufferedPosition
            playPosition = progressUpdate.playPosition
        }
        updateProgressRects()
    }
}
