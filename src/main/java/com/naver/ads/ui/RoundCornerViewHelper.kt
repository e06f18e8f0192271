/*
 * Keeps a view's four corner radii and its border settings, and turns them into two paths: a clip
 * outline handed to a clip decorator and an inset stroke outline handed to a BorderDecorator. Each
 * setter stores the new value, creates or drops the decorator it affects, rebuilds both paths from
 * the view's measured size and invalidates, while onSizeChanged rebuilds the paths for the new
 * size. Drawing goes through the clip decorator when one exists and otherwise straight to the
 * host's superclass calls.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import kotlin.math.ceil

internal class RoundCornerViewHelper(
    view: View,
    private val superDrawDispatcher: RoundCornerBase.DrawListener,
    private val superDispatchDrawDispatcher: RoundCornerBase.DispatchDrawListener
) : RoundCornerBase(view), BorderCornerDecorator {

    private var clipDecorator: RoundCornerViewClipDecorator? = null
    private var borderDecorator: BorderDecorator? = null

    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var borderColor: Int = Color.TRANSPARENT
    private var borderWidth: Float = 0f

    private val clipPath = Path()
    private val borderPath = Path()

    /**
     * The border is drawn after the children so that it paints over them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        clipDecorator?.dispatchDraw(canvas)
            ?: superDispatchDrawDispatcher.dispatchDraw(canvas)

        borderDecorator?.dispatchDraw(canvas)
    }

    override fun draw(canvas: Canvas) {
        clipDecorator?.draw(canvas)
            ?: superDrawDispatcher.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updatePaths(w, h)
    }

    private val cornerRadii: List<Float>
        get() = listOf(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)

    /**
     * Returns true when a border decorator exists afterwards: a positive width updates the current
     * decorator's width and color or creates a new one, and any other width clears it.
     */
    private fun updateBorder(): Boolean {
        return if (borderWidth > 0f) {
            borderDecorator?.apply {
                setBorderWidth(borderWidth)
                setBorderColor(borderColor)
            } ?: BorderDecorator(view, borderWidth, borderColor)
        } else {
            null
        }.also {
            borderDecorator = it
        } != null
    }

    private fun updateClipDecorator(): Boolean {
        // A clip is needed when any corner is rounded or a border is set, and
        // setWillNotDraw(false) keeps the view's own draw pass from being skipped.
        val hasRoundCorner = cornerRadii.any { it > 0f } || borderWidth > 0f
        return if (!hasRoundCorner) {
            null
        } else {
            view.setWillNotDraw(false)
            clipDecorator ?: RoundCornerViewClipDecorator(view, superDrawDispatcher, superDispatchDrawDispatcher)
        }.also {
            clipDecorator = it
        } != null
    }

    private fun updatePaths(w: Int, h: Int) {
        // The clip radii are enlarged by half the border width, rounded up.
        ceil(borderWidth / 2f).let { displacement ->
            val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
            // Each corner adds an x and y radius pair in the order addRoundRect reads them
            // (top-left, top-right, bottom-right, bottom-left); e.g. radius 8 with border width 3
            // gives ceil(1.5) = 2, so 10, while a square corner stays 0.
            cornerRadii.flatMap { radius ->
                List(2) { if (radius > 0f) radius + displacement else 0f }
            }.toFloatArray().let { radii ->
                clipPath.reset()
                clipPath.addRoundRect(rect, radii, Path.Direction.CW)
            }
            clipDecorator?.setClipPath(clipPath)
        }

        (borderWidth / 2f).let { displacement ->
            val rect = RectF(displacement, displacement, w - displacement, h - displacement)
            // The border rectangle is inset by half the stroke width so the centered stroke stays
            // inside the view; e.g. width 4 on a 100x50 view gives the rect (2, 2, 98, 48), with
            // the radii used unchanged.
            cornerRadii.flatMap { radius ->
                List(2) { radius }
            }.toFloatArray().let { radii ->
                borderPath.reset()
                borderPath.addRoundRect(rect, radii, Path.Direction.CW)
            }
            borderDecorator?.setPath(borderPath)
        }
    }

    override fun setBorderColor(color: Int) {
        if (borderColor != color) {
            borderColor = color
            // A decorator that updateBorder has just created has no path yet, so the paths are
            // rebuilt whenever a border decorator exists.
            if (updateBorder()) {
                updatePaths(view.measuredWidth, view.measuredHeight)
            }
            view.invalidate()
        }
    }

    override fun setBorderWidth(width: Float) {
        if (borderWidth == width) {
            return
        }
        borderWidth = width
        // With the width at zero or below, the border decorator is dropped. The paths are rebuilt
        // either way.
        updateBorder()
        updatePaths(view.measuredWidth, view.measuredHeight)
        view.invalidate()
    }

    override fun setCornerRadius(cornerRadius: Float) {
        setCornerRadius(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    }

    override fun setCornerRadius(
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float
    ) {
        // When all four radii are unchanged, it returns early and skips the rebuild and redraw.
        if (cornerRadii == listOf(topLeft, topRight, bottomRight, bottomLeft)) {
            return
        }
        topLeftRadius = topLeft
        topRightRadius = topRight
        bottomRightRadius = bottomRight
        bottomLeftRadius = bottomLeft

        // With no rounded corner and no border the clip decorator is dropped, and the paths are
        // left as they are.
        if (updateClipDecorator()) {
            updatePaths(view.measuredWidth, view.measuredHeight)
        }
        view.invalidate()
    }
}
