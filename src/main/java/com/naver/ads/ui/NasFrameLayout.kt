/*
 * Frame layout that hands measuring, drawing and size changes to a NasViewDecorator. The decorator
 * gets the superclass measure, draw and dispatchDraw as lambdas, so it can wrap the default
 * behaviour. The init block reads resize mode, aspect ratio, per-corner radii, border colour and
 * border width from XML. It passes them through the same setters a caller would use, and each
 * setter only forwards to the decorator. The decorator is created lazily, at the latest by the
 * first setter call in init.
 */
package com.naver.ads.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import com.naver.ads.ui.AspectRatioDecorator.ResizeMode
import nasview.R

open class NasFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DecoratedView {

    // 데코레이터가 기본 측정 및 그리기 동작을 호출할 수 있도록 상위 구현을 넘깁니다.
    private val nasViewDecorator by lazy {
        NasViewDecorator(
            this,
            { widthMeasureSpec, heightMeasureSpec -> super.onMeasure(widthMeasureSpec, heightMeasureSpec) },
            { canvas -> super.draw(canvas) },
            { canvas -> super.dispatchDraw(canvas) }
        )
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NasFrameLayout)
        // An absent attribute yields FIT's key, so FIT is the default mode.
        val resizeModeType = typedArray.getInt(
            R.styleable.NasFrameLayout_resizeMode, ResizeMode.FIT.key
        )

        // A key that no mode matches, such as 9, also falls back to FIT.
        setResizeMode(ResizeMode.parse(resizeModeType) ?: ResizeMode.FIT)
        // -1 is passed through when no ratio is given in XML.
        setAspectRatio(
            typedArray.getFloat(
                R.styleable.NasFrameLayout_aspectRatio, -1f
            )
        )

        // The shared radius is only the fallback, and a corner attribute set in XML overrides it:
        // a radius of 8dp with top-left 0 gives one square corner.
        val cornerRadiusDefault =
            typedArray.getDimension(R.styleable.NasFrameLayout_cornerRadius, 0f)
        setCornerRadius(
            typedArray.getDimension(
                R.styleable.NasFrameLayout_cornerRadiusTopLeft, cornerRadiusDefault
            ),
            typedArray.getDimension(
                R.styleable.NasFrameLayout_cornerRadiusTopRight, cornerRadiusDefault
            ),
            typedArray.getDimension(
                R.styleable.NasFrameLayout_cornerRadiusBottomRight, cornerRadiusDefault
            ),
            typedArray.getDimension(
                R.styleable.NasFrameLayout_cornerRadiusBottomLeft, cornerRadiusDefault
            )
        )

        setBorderColor(
            typedArray.getColor(
                R.styleable.NasFrameLayout_borderColor, 0
            )
        )

        setBorderWidth(
            typedArray.getDimension(
                R.styleable.NasFrameLayout_borderWidth, 0f
            )
        )

        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

    /**
     * super.draw is not called here; the decorator reaches it through the lambda passed at
     * construction.
     */
    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        nasViewDecorator.draw(canvas)
    }

    override fun dispatchDraw(canvas: Canvas) {
        nasViewDecorator.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The superclass runs first, so the view's new size is in place before the decorator is
        // told.
        super.onSizeChanged(w, h, oldw, oldh)
        nasViewDecorator.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        nasViewDecorator.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    final override fun setCornerRadius(cornerRadius: Float) {
        nasViewDecorator.setCornerRadius(cornerRadius)
    }

    override fun setCornerRadius(
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
    ) {
        nasViewDecorator.setCornerRadius(topLeft, topRight, bottomRight, bottomLeft)
    }

    final override fun setBorderWidth(borderWidth: Float) {
        nasViewDecorator.setBorderWidth(borderWidth)
    }

    final override fun setBorderColor(borderColor: Int) {
        nasViewDecorator.setBorderColor(borderColor)
    }

    final override fun setAspectRatio(aspectRatio: Float) {
        nasViewDecorator.setAspectRatio(aspectRatio)
    }

    final override fun setAspectRatioListener(aspectRatioListener: AspectRatioDecorator.AspectRatioListener?) {
        nasViewDecorator.setAspectRatioListener(aspectRatioListener)
    }

    final override fun setResizeMode(resizeMode: ResizeMode) {
        nasViewDecorator.setResizeMode(resizeMode)
    }
}
