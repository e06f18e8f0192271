package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.naver.ads.video.player.OutStreamVideoAdPlayback

/**
 * The media view of a native video ad: the out-stream player, sized by the video's aspect ratio,
 * and a notice counting down the seconds the video still plays by itself where auto play is
 * limited in time (off Wi-Fi).
 */
internal class OutStreamVideoView(
    context: Context,
    val useClickableControlView: Boolean = false,
) : FrameLayout(context) {

    /** Width over height of the video; 0 or less leaves the height to the parent. */
    var aspectRatio: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    val videoAdPlayback: OutStreamVideoAdPlayback = OutStreamVideoAdPlayback(context)

    private val autoPlayNotice = TextView(context).apply { visibility = View.GONE }

    init {
        addView(videoAdPlayback, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(autoPlayNotice, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    /** Shown while the video plays by itself under a time limit, with the seconds left. */
    fun setAutoPlayNotice(playbackRestrictionMillis: Int, currentPositionMillis: Long, playWhenReady: Boolean) {
        val limited = playWhenReady && playbackRestrictionMillis != Int.MAX_VALUE &&
            currentPositionMillis < playbackRestrictionMillis
        autoPlayNotice.visibility = if (limited) View.VISIBLE else View.GONE
        if (limited) {
            autoPlayNotice.text = ((playbackRestrictionMillis - currentPositionMillis + 999) / 1000).toString()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (aspectRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            val height = (width / aspectRatio).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
