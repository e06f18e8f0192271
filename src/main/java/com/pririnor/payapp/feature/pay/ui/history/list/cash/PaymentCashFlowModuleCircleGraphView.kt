/*
 * initGraph, and setPercentage which calls it, store the value colour and a clamped percentage,
 * then invalidate the view. onDraw rebuilds the ring's geometry on every pass from the smaller
 * padded side, so the graph follows any size change. The stroke width and bounds are recomputed
 * there, not stored.
 */
package com.pririnor.payapp.feature.pay.ui.history.list.cash

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/**
 * The cash-flow module's ring graph: a grey ring with the category's share (0 to 100 percent)
 * drawn over it in the category's colour, clockwise from the top.
 */
class PaymentCashFlowModuleCircleGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#1A000000")
    }

    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val bounds = RectF()

    private var percentage = 0f

    /**
     * A null value draws an empty ring.
     */
    fun initGraph(@ColorInt colorCode: Int, value: Float?) {
        valuePaint.color = colorCode
        // Null becomes 0, and the value is clamped to the 0–100 range: 130 draws as 100 and -5 as
        // 0.
        percentage = (value ?: 0f).coerceIn(0f, 100f)
        invalidate()
    }

    fun setPercentage(@ColorInt color: Int, percentage: Float?) = initGraph(color, percentage)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, with a width of 100, a height of 80 and no padding, size is 80, the stroke
        // is 12, and the bounds are (16, 6, 84, 74). The square is centred, then inset by half the
        // stroke so the whole stroke stays inside it.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        // Zero or negative space after padding draws nothing.
        if (size <= 0f) return
        val strokeWidth = size * STROKE_RATIO
        trackPaint.strokeWidth = strokeWidth
        valuePaint.strokeWidth = strokeWidth
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f + strokeWidth / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f + strokeWidth / 2f
        bounds.set(left, top, left + size - strokeWidth, top + size - strokeWidth)
        canvas.drawOval(bounds, trackPaint)
        // The sweep is 360 × percentage / 100, starting at -90° (the top). For example, 25 sweeps
        // 90° clockwise to the right-hand side. At 0 only the grey track is drawn.
        if (percentage > 0f) {
            canvas.drawArc(bounds, START_ANGLE, FULL_SWEEP * percentage / 100f, false, valuePaint)
        }
    }

    private companion object {
        const val STROKE_RATIO = 0.15f
        const val START_ANGLE = -90f
        const val FULL_SWEEP = 360f
    }
}
