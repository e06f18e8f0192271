/*
 * Image view with the same decorator wiring as NasFrameLayout, but internal to its module and
 * reading NasImageView attributes. Measuring, drawing and size changes go to a lazily created
 * NasViewDecorator. The decorator holds the ImageView superclass methods as lambdas, so it can
 * call the default image measuring and drawing where it needs them. Every configuration setter
 * forwards to the decorator, and all but the four-corner setCornerRadius are final.
 */
package com.naver.ads.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView
import com.naver.ads.ui.AspectRatioDecorator.ResizeMode
import nasview.R

internal open class NasImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), DecoratedView {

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
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NasImageView)
        val resizeModeType = typedArray.getInt(
            R.styleable.NasImageView_resizeMode, ResizeMode.FIT.key
        )

        // Resize mode is set before the aspect ratio; an unknown or missing key becomes FIT.
        setResizeMode(ResizeMode.parse(resizeModeType) ?: ResizeMode.FIT)
        setAspectRatio(
            typedArray.getFloat(
                R.styleable.NasImageView_aspectRatio, -1f
            )
        )

        // Used as the default for each corner read below, so an all-corners value of 0 leaves only
        // explicitly set corners rounded.
        val cornerRadiusDefault =
            typedArray.getDimension(R.styleable.NasImageView_cornerRadius, 0f)
        setCornerRadius(
            typedArray.getDimension(
                R.styleable.NasImageView_cornerRadiusTopLeft, cornerRadiusDefault
            ),
            typedArray.getDimension(
                R.styleable.NasImageView_cornerRadiusTopRight, cornerRadiusDefault
            ),
            typedArray.getDimension(
                R.styleable.NasImageView_cornerRadiusBottomRight, cornerRadiusDefault
            ),
            typedArray.getDimension(
                R.styleable.NasImageView_cornerRadiusBottomLeft, cornerRadiusDefault
            )
        )

        // Colour and width both default to 0 when absent.
        setBorderColor(
            typedArray.getColor(
                R.styleable.NasImageView_borderColor, 0
            )
        )

        setBorderWidth(
            typedArray.getDimension(
                R.styleable.NasImageView_borderWidth, 0f
            )
        )

        typedArray.recycle()
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        // Replaces the default draw entirely; the superclass draw runs only if the decorator calls
        // its lambda.
        nasViewDecorator.draw(canvas)
    }

    override fun dispatchDraw(canvas: Canvas) {
        nasViewDecorator.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        nasViewDecorator.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measurement is left wholly to the decorator, which must record a measured size, as
        // onMeasure requires, directly or through the superclass lambda.
        nasViewDecorator.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    final override fun setCornerRadius(cornerRadius: Float) {
        nasViewDecorator.setCornerRadius(cornerRadius)
    }

    /**
     * Not final, unlike the single-radius setter, so subclasses may override it; init calls it, so
     * an override runs during construction.
     */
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

    final override fun setResizeMode(resizeMode: ResizeMode) {
        nasViewDecorator.setResizeMode(resizeMode)
    }

    final override fun setAspectRatioListener(aspectRatioListener: AspectRatioDecorator.AspectRatioListener?) {
        nasViewDecorator.setAspectRatioListener(aspectRatioListener)
    }
}
