package com.pririnor.welritec.recognize.creditcard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The scan screen's overlay: dims the camera preview around a card-shaped frame, laid flat or
 * upright, and marks the frame while a card is being recognized. The frame is given in this view's
 * coordinates.
 */
class CreditCardScanLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var vertical = false
    private var recognizing = false
    private var frameRectChangeListener: ((RectF) -> Unit)? = null

    val cardFrameRect = RectF()

    private val dimPaint = Paint().apply { color = Color.parseColor("#99000000") }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    init {
        setWillNotDraw(false)
    }

    fun setCardFrameRectChangeListener(listener: (RectF) -> Unit) {
        frameRectChangeListener = listener
    }

    fun isVertical(): Boolean = vertical

    fun toggleOrientation() {
        vertical = !vertical
        updateFrame()
    }

    fun setRecognizing(recognizing: Boolean) {
        this.recognizing = recognizing
        invalidate()
    }

    /** True while the frame still shows a recognition from an earlier scan. */
    fun needsReset(): Boolean = recognizing

    fun reset() {
        setRecognizing(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateFrame()
    }

    private fun updateFrame() {
        if (width == 0 || height == 0) return
        val margin = 24 * resources.displayMetrics.density
        // A card is 85.6 x 54 mm; laid flat it spans the width, upright it keeps the same shape.
        val frameWidth: Float
        val frameHeight: Float
        if (vertical) {
            frameHeight = minOf(height * 0.7f, (width - 2 * margin) * CARD_RATIO)
            frameWidth = frameHeight / CARD_RATIO
        } else {
            frameWidth = width - 2 * margin
            frameHeight = frameWidth / CARD_RATIO
        }
        val left = (width - frameWidth) / 2
        val top = (height - frameHeight) / 2
        cardFrameRect.set(left, top, left + frameWidth, top + frameHeight)
        frameRectChangeListener?.invoke(RectF(cardFrameRect))
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val outside = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(cardFrameRect, Path.Direction.CW)
        }
        canvas.drawPath(outside, dimPaint)
        framePaint.color = if (recognizing) Color.GREEN else Color.WHITE
        canvas.drawRect(cardFrameRect, framePaint)
        super.dispatchDraw(canvas)
    }

    private companion object {
        const val CARD_RATIO = 1.5858f
    }
}
