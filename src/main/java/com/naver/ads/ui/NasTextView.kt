/*
 * A TextView that hands measuring, drawing, size changes and all corner, border and aspect-ratio
 * settings to a NasViewDecorator. The lambdas it passes call TextView's own super methods, so the
 * decorator decides when the stock measuring and drawing run. On construction it reads the styled
 * attributes, applies them to the decorator, and then turns off font padding and fallback line
 * spacing.
 */
package com.naver.ads.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import resources.R

/**
 * Custom ads TextView class.
 */
open class NasTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr), CornerAspectDecorator {
    /**
     * Created lazily on first use, which happens in init, so the lambdas that capture super calls
     * are bound to this instance.
     */
    private val nasViewDecorator: NasViewDecorator by lazy {
        NasViewDecorator(
            this,
            RoundCornerBase.MeasureListener { widthMeasureSpec, heightMeasureSpec ->
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            },
            RoundCornerBase.DrawListener { canvas -> super.draw(canvas) },
            RoundCornerBase.DispatchDrawListener { canvas -> super.dispatchDraw(canvas) }
        )
    }

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.NasTextView)
        // FIT is used when the attribute is missing or when parse returns null for an unknown
        // value.
        val keyResizeMode = AspectRatioDecorator.ResizeMode.FIT
        val resizeModeInt = array.getInt(R.styleable.NasTextView_resizeMode, keyResizeMode.key)
        nasViewDecorator.setResizeMode(AspectRatioDecorator.ResizeMode.parse(resizeModeInt) ?: keyResizeMode)
        // The default -1 leaves aspect-ratio correction off unless the attribute is set.
        nasViewDecorator.setAspectRatio(array.getFloat(R.styleable.NasTextView_aspectRatio, -1.0f))

        val defaultCornerRadius = array.getDimension(R.styleable.NasTextView_cornerRadius, 0.0f)
        // Each corner falls back to the shared cornerRadius. For example, cornerRadius of 8 with
        // topLeftCornerRadius of 0 gives corners of 0, 8, 8 and 8 pixels.
        val topLeftCornerRadius = array.getDimension(R.styleable.NasTextView_topLeftCornerRadius, defaultCornerRadius)
        val topRightCornerRadius = array.getDimension(R.styleable.NasTextView_topRightCornerRadius, defaultCornerRadius)
        val bottomRightCornerRadius = array.getDimension(R.styleable.NasTextView_bottomRightCornerRadius, defaultCornerRadius)
        val bottomLeftCornerRadius = array.getDimension(R.styleable.NasTextView_bottomLeftCornerRadius, defaultCornerRadius)

        nasViewDecorator.setCornerRadius(
            topLeftCornerRadius,
            topRightCornerRadius,
            bottomRightCornerRadius,
            bottomLeftCornerRadius
        )
        nasViewDecorator.setBorderColor(array.getColor(R.styleable.NasTextView_borderColor, Color.TRANSPARENT))
        nasViewDecorator.setBorderWidth(array.getDimension(R.styleable.NasTextView_borderWidth, 0.0f))
        // Recycle only after the last read, since the array cannot be read once it is recycled.
        array.recycle()

        includeFontPadding = false
        setFallbackLineSpacing(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        nasViewDecorator.dispatchDraw(canvas)
    }

    /**
     * super.draw is not called here because the decorator's DrawListener calls it.
     */
    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        nasViewDecorator.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        nasViewDecorator.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // TextView handles the size change first, then the decorator sees the new size.
        super.onSizeChanged(w, h, oldw, oldh)
        nasViewDecorator.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * The setters are final so that subclasses cannot skip the decorator. The four-corner overload
     * is the only one left open.
     */
    final override fun setAspectRatio(aspectRatio: Float) {
        nasViewDecorator.setAspectRatio(aspectRatio)
    }

    final override fun setAspectRatioListener(aspectRatioListener: AspectRatioDecorator.AspectRatioListener?) {
        nasViewDecorator.setAspectRatioListener(aspectRatioListener)
    }

    final override fun setBorderColor(borderColor: Int) {
        nasViewDecorator.setBorderColor(borderColor)
    }

    final override fun setBorderWidth(borderWidth: Float) {
        nasViewDecorator.setBorderWidth(borderWidth)
    }

    final override fun setCornerRadius(cornerRadius: Float) {
        nasViewDecorator.setCornerRadius(cornerRadius)
    }

    final override fun setResizeMode(resizeMode: AspectRatioDecorator.ResizeMode) {
        nasViewDecorator.setResizeMode(resizeMode)
    }

    override fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        nasViewDecorator.setCornerRadius(topLeft, topRight, bottomRight, bottomLeft)
    }
}
