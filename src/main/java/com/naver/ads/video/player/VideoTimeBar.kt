/*
 * Draws an ad's progress bar. update copies the duration and the buffered and current positions
 * from each progress update, then asks for a redraw. onDraw fills the padded area with the base
 * track, then with the buffered and played parts as fractions of the duration.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ads.video.VideoProgressUpdate
import com.naver.ads.video.VideoAdState

/**
 * The progress bar of a video ad's controls: a base track with the buffered and the played part
 * of the ad drawn over it, moved on by each progress update.
 */
class VideoTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs), AdStateUpdatable {

    /**
     * Values are in milliseconds from the last update, and all are zero until the first one, so
     * only the base track is drawn.
     */
    private var duration: Long = 0
    private var bufferedPosition: Long = 0
    private var playPosition: Long = 0

    private val basePaint = Paint().apply { color = Color.argb(0x33, 0xFF, 0xFF, 0xFF) }
    private val bufferPaint = Paint().apply { color = Color.argb(0x66, 0xFF, 0xFF, 0xFF) }
    private val playPaint = Paint().apply { color = Color.WHITE }

    override fun update(state: VideoAdState, progressUpdate: VideoProgressUpdate, muted: Boolean) {
        duration = progressUpdate.durationTimeMillis
        bufferedPosition = progressUpdate.bufferedTimeMillis
        playPosition = progressUpdate.currentTimeMillis
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        canvas.drawRect(left, top, right, bottom, basePaint)
        // A zero duration skips both parts, which also avoids dividing by zero.
        if (duration > 0) {
            val barWidth = right - left
            // Example: a 200 px track with duration 30000 and buffered 15000 gives a 100 px part.
            // coerceIn keeps a position past the duration from overrunning the track, and the
            // played part is drawn last, on top.
            canvas.drawRect(left, top, left + barWidth * (bufferedPosition.coerceIn(0, duration) / duration.toFloat()), bottom, bufferPaint)
            canvas.drawRect(left, top, left + barWidth * (playPosition.coerceIn(0, duration) / duration.toFloat()), bottom, playPaint)
        }
    }
}
