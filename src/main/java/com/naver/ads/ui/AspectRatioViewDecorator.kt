/*
 * Enforces a target width-to-height ratio on a view while it is measured. The view is measured
 * normally first; if the measured ratio is more than 1% off the target, the resize mode picks a
 * corrected width or height and the view is measured again with those exact sizes. Each measure
 * pass that has a ratio set posts a notification to the listener. The setters request a new
 * layout, so a changed ratio or mode takes effect on the next measure.
 */
package com.naver.ads.ui

import android.view.View
import android.view.View.MeasureSpec
import com.naver.ads.ui.AspectRatioDecorator.AspectRatioListener
import com.naver.ads.ui.AspectRatioDecorator.ResizeMode
import kotlin.math.abs

/**
 * Decorator responsible for updating the aspect ratio.
 */
internal class AspectRatioViewDecorator(view: View,
    private val superOnMeasureDispatcher: MeasureListener
) : RoundCornerBase(view), AspectRatioDecorator {
    /**
     * One shared updater, so repeated measure passes reuse a single posted runnable instead of
     * posting one per pass.
     */
    private val updater = AspectRatioUpdater()

    private var aspectRatio = -1f
    private var aspectRatioListener: AspectRatioListener? = null
    private var resizeMode: ResizeMode = ResizeMode.FIT

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        superOnMeasureDispatcher.measure(widthMeasureSpec, heightMeasureSpec)
        // A ratio of zero or less, including the default -1, turns the feature off: the first
        // measurement stands and the listener is not notified.
        if (aspectRatio <= 0) {
            return
        }

        var w = view.measuredWidth
        var h = view.measuredHeight
        val viewWidth = w.toFloat()
        val viewHeight = h.toFloat()
        val actualViewAspect = viewWidth / viewHeight

        // Positive means the view is narrower than the target. For example, a target of 2.0 on a
        // 300x200 view gives 2.0 / 1.5 - 1 = 0.333.
        val actualAspectRatioRatio = (aspectRatio / actualViewAspect) - 1

        // size is close to aspect ratio
        if (abs(actualAspectRatioRatio) <= ASPECT_TOLERANCE) {
            updater.schedule(aspectRatio, actualViewAspect, false)
            return
        }

        when (resizeMode) {
            // FILL keeps the measured size but still re-measures with exact specs and reports a
            // mismatch.
            ResizeMode.FILL -> Unit
            ResizeMode.FIXED_WIDTH -> h = (viewWidth / aspectRatio).toInt()
            ResizeMode.FIXED_HEIGHT -> w = (viewHeight * aspectRatio).toInt()
            ResizeMode.FIT -> {
                // FIT shrinks to fit inside the measured box: in the 300x200 example with target
                // 2.0 the height becomes 300 / 2 = 150.
                if (actualAspectRatioRatio > 0) {
                    h = (viewWidth / aspectRatio).toInt()
                } else {
                    w = (viewHeight * aspectRatio).toInt()
                }
            }
            ResizeMode.ZOOM -> {
                // ZOOM grows to cover the measured box: in the same example the width becomes 200
                // * 2 = 400.
                if (actualAspectRatioRatio > 0) {
                    w = (viewHeight * aspectRatio).toInt()
                } else {
                    h = (viewWidth / aspectRatio).toInt()

                }
            }
        }
        updater.schedule(aspectRatio, actualViewAspect, true)
        // The second measure must use EXACTLY specs so the corrected width and height are taken as
        // they are.
        superOnMeasureDispatcher.measure(
            MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        )
    }

    override fun setAspectRatio(aspectRatio: Float) {
        if (this.aspectRatio == aspectRatio) {
            return
        }
        this.aspectRatio = aspectRatio
        view.requestLayout()
    }

    override fun setAspectRatioListener(aspectRatioListener: AspectRatioListener?) {
        this.aspectRatioListener = aspectRatioListener
    }

    override fun setResizeMode(resizeMode: ResizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode
            view.requestLayout()
        }
    }

    /**
     * Executable to notify the result of the aspect ratio update.
     */
    private inner class AspectRatioUpdater : Runnable {
        /**
         * These values are overwritten on every schedule call, so only the values from the latest
         * measure before the post runs are delivered.
         */
        var targetAspectRatio: Float = 0f
        var naturalAspectRatio: Float = 0f
        var aspectRatioMismatch: Boolean = false
        var scheduled: Boolean = false

        fun schedule(targetAspectRatio: Float, naturalAspectRatio: Float, aspectRatioMismatch: Boolean) {
            this.targetAspectRatio = targetAspectRatio
            this.naturalAspectRatio = naturalAspectRatio
            this.aspectRatioMismatch = aspectRatioMismatch
            // Several measure passes before the runnable runs lead to a single post.
            if (!scheduled) {
                scheduled = true
                view.post(this)
            }
        }

        override fun run() {
            // The flag is cleared before the callback, so a layout started by the listener can
            // schedule a new notification.
            scheduled = false
            // The listener is read when the runnable runs, so a listener set after measuring still
            // gets the result, and nothing happens if it is null.
            aspectRatioListener?.onAspectRatioChanged(targetAspectRatio, naturalAspectRatio, aspectRatioMismatch)
        }
    }

    internal companion object {
        /**
         * Epsilon value used for floating-point precision in aspect ratio comparison.
         */
        const val ASPECT_TOLERANCE = 0.01f
    }
}
