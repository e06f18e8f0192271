/*
 * Indeterminate ProgressBar that draws three square dots pulsing in and out, left to right. Three
 * infinitely repeating ValueAnimators write per-dot scales into the shared scales array and post
 * invalidations. LoadingDrawable reads that array when it draws. onMeasure picks the view size and
 * then resizes the drawable's dots to fit. Animation starts on the first layout after creation or
 * after stopAnimators, and stops when the view is detached.
 */
package com.naver.android.techfinlib.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import kotlin.math.min

class NaverSqureLoadingProgress : ProgressBar {
    private val dotSizeDp = 5f
    private val spacingRatio = 0.5f
    private val color = -0xff38c4
    private val duration = 870L
    private val dotCount = 3
    /**
     * Per-dot scale factors, written by the animators and read by LoadingDrawable.draw.
     */
    private val scales = floatArrayOf(0f, 0f, 0f)
    /**
     * Guards onLayout so that repeated layouts don't start a second set of animators;
     * stopAnimators clears it.
     */
    private var animating = false
    private var drawable: LoadingDrawable? = null
    private val animators = ArrayList<ValueAnimator>()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun updateScale(
        i: Int,
        animation: ValueAnimator,
    ) {
        scales[i] = animation.animatedValue as Float
        postInvalidate()
    }

    fun startAnimators() {
        // Staggered start offsets in ms, so the dots rise one after another.
        val startDelay: IntArray = intArrayOf(56, 160, 250)
        for (i in 0..<dotCount) {
            // Six keyframes split 870 ms into five linear 174 ms segments. Each cycle the dot
            // grows 0→1 in 174 ms, holds at full size for 348 ms, shrinks in 174 ms, then stays
            // hidden for 174 ms.
            val animator = ValueAnimator.ofFloat(0f, 1f, 1f, 1f, 0f, 0f)
            val interpolator = LinearInterpolator()
            animator.interpolator = interpolator
            animator.duration = duration
            animator.repeatCount = ValueAnimator.INFINITE
            animator.startDelay = startDelay[i].toLong()
            animator.addUpdateListener { updateScale(i, it) }
            animator.start()
            animators.add(animator)
        }
    }

    /**
     * Cancels and forgets every animator and clears animating, so the next onLayout starts a fresh
     * set.
     */
    fun stopAnimators() {
        for (animator in animators) {
            animator.cancel()
        }
        animators.clear()
        animating = false
    }

    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }

    fun init(
        context: Context,
        attrs: AttributeSet?,
    ) {
        val dotSize = dpToPx(dotSizeDp)
        drawable = LoadingDrawable(dotSize, color)
        setBackgroundColor(Color.TRANSPARENT)
        // This drawable replaces the default spinner and is drawn as the indeterminate progress.
        setIndeterminateDrawable(drawable)
        setIndeterminate(true)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)
        if (!animating) {
            animating = true
            startAnimators()
        }
    }

    override fun onDetachedFromWindow() {
        stopAnimators()
        super.onDetachedFromWindow()
    }

    /**
     * Example: with dotSize 10 px the gap is 5 and totalSize is 3·10 + 2·5 = 40. AT_MOST specs of
     * 100×100 give 40×10, then fitToBounds(40, 10) keeps dotSize at 10.
     */
    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int
        val height: Int
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // drawable is set in init from every constructor, so it is non-null here.
        val size: Int = drawable!!.totalSize
        val dotSize = drawable!!.dotSize
        when (widthMode) {
            MeasureSpec.UNSPECIFIED -> width = size
            MeasureSpec.AT_MOST -> width = min(size, widthSize)
            MeasureSpec.EXACTLY -> width = widthSize
            else -> width = size
        }
        when (heightMode) {
            MeasureSpec.UNSPECIFIED ->  height = dotSize
            MeasureSpec.AT_MOST -> height = min(dotSize, heightSize)
            MeasureSpec.EXACTLY -> height = heightSize
            else -> height = dotSize
        }
        // Must run before drawing; it can change dotSize, and with it gap and totalSize, for the
        // new bounds.
        drawable!!.fitToBounds(width, height)
        setMeasuredDimension(width, height)
    }

    fun setProgressColor(color: Int) {
        drawable!!.setColor(color)
    }

    /**
     * Inner class so it can read the outer dotCount, spacingRatio and scales.
     */
    inner class LoadingDrawable(pointSize: Int, progressColor: Int) : Drawable() {
        private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        var dotSize: Int = 0
            set(value) {
                field = value
                gap = (value * spacingRatio).toInt()
            }
        private var gap: Int = 0

        init {
            dotSize = pointSize
            paint.setColor(progressColor)
            paint.style = Paint.Style.FILL
        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)
        }

        fun setColor(color: Int) {
            paint.setColor(color)
        }

        /**
         * Width of the dot row: dotCount dots plus dotCount−1 gaps.
         */
        val totalSize: Int
            get() = (dotSize * dotCount) + (gap * (dotCount - 1))

        override fun draw(canvas: Canvas) {
            // Centers the dot row horizontally and one dot's height vertically within the canvas.
            val startX = ((canvas.width - totalSize) / 2).toFloat()
            val centerY = ((canvas.height - dotSize) / 2).toFloat()
            for (i in 0..<dotCount) {
                canvas.save()
                canvas.translate(startX + (dotSize * i) + ((gap * i).toFloat()), centerY)
                canvas.scale(scales[i], scales[i])
                // offset the rect so the dot scales around its center
                val halfSize = (dotSize / 2).toFloat()
                // After scaling by s, the rect spans s·offset to s·(offset+dotSize), so this
                // offset centers it on the unscaled dot. Example: dotSize 10, s 0.5 gives offset
                // (5−2.5)/0.5 = 5, and the scaled rect covers 2.5..7.5, centered at 5.
                val offset = (halfSize - scales[i] * halfSize) / scales[i]
                canvas.drawRect(
                    offset,
                    offset,
                    dotSize + offset,
                    dotSize + offset,
                    paint,
                )
                canvas.restore()
            }
        }

        override fun setAlpha(alpha: Int) {
            paint.setAlpha(alpha)
        }

        override fun setColorFilter(cf: ColorFilter?) {
            paint.setColorFilter(cf)
        }

        /**
         * The row's width-to-height ratio is 3 + 0.5·2 = 4 dot sizes. A box wider than that ratio
         * is limited by height (dotSize = height); otherwise dotSize = width/4. Example: 100×10
         * gives 10, and 20×10 gives 5.
         */
        fun fitToBounds(
            width: Int,
            height: Int,
        ) {
            val baseSizeSpacing = dotCount + spacingRatio * (dotCount - 1)
            if (baseSizeSpacing < width.toFloat() / height) {
                dotSize = height
            } else {
                dotSize = (width.toFloat() / baseSizeSpacing).toInt()
            }
        }
    }
}
