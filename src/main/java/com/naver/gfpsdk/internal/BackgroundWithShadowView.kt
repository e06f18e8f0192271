/*
 * Draws a colored rounded rectangle with an optional blurred, offset shadow behind it, both
 * configured from a StyleRecord. applyStyle must run first: it parses the colors, converts shadow
 * offsets, blur and corner radius with dpToPixelsFloor, and turns alpha fractions into 0–255
 * values that draw then reads. Both passes in draw use one shared Paint, the shadow first and the
 * background on top, so each pass resets the paint properties the other changed. setAlpha rescales
 * both passes' alpha, and shadowBlur limits the blur by the view's margins.
 */
package com.naver.gfpsdk.internal

import androidx.annotation.VisibleForTesting
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.naver.gfpsdk.internal.services.adcall.StyleRecord
import kotlin.math.roundToInt
import shadow.ViewExt

/**
 * Style>Shadow 속성이 적용될 수 있도록 구현한 클래스. [android.graphics.drawable.Drawable] 클래스를 사용하지 않고 코드상으로 그렸습니다.
 */
internal class BackgroundWithShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewExt {
    /**
     * Bit flags naming the sides whose margin limits the shadow blur; combine them with or into
     * shadowBasis, and BASIS_NONE adds no margin.
     */
    companion object {
        const val BASIS_NONE = 0

        const val BASIS_LEFT = 0b00001
        const val BASIS_RIGHT = 0b00010
        const val BASIS_TOP = 0b00100
        const val BASIS_BOTTOM = 0b01000
    }

    @VisibleForTesting
    internal val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    @VisibleForTesting
    internal var mainColor: Int? = null
    @VisibleForTesting
    internal var shadowColor: Int? = null

    private var offsetX: Float = 0f
    private var offsetY: Float = 0f
    private var blurRadius: Float = 0f
    internal var shadowRadius: Float = 0f
    private var alphaScale: Float = 0f

    @VisibleForTesting
    internal var inputAlpha: Int = 0
    private var shadowAlpha: Int = 0
    internal var shadowBasis: Int = BASIS_NONE

    // blurRadius 와 shadowBasis 방향의 margin 값들로 blur 크기를 정합니다.
    internal val shadowBlur: Float
        @VisibleForTesting
        get() {
            // blurRadius is always added, so the result is the smallest of it and the margins of
            // the flagged sides; for example blurRadius 12 with TOP or LEFT, topMargin 8 and
            // leftMargin 20 gives 8, and without MarginLayoutParams a flagged side counts as 0.
            val sources = mutableListOf<Float>()
            sources.add(this.blurRadius)
            if (this.shadowBasis and BASIS_TOP == BASIS_TOP) {
                val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
                sources.add((layoutParams?.topMargin ?: 0).toFloat())
            }
            if (this.shadowBasis and BASIS_BOTTOM == BASIS_BOTTOM) {
                val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
                sources.add((layoutParams?.bottomMargin ?: 0).toFloat())
            }
            if (this.shadowBasis and BASIS_LEFT == BASIS_LEFT) {
                val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
                sources.add((layoutParams?.leftMargin ?: 0).toFloat())
            }
            if (this.shadowBasis and BASIS_RIGHT == BASIS_RIGHT) {
                val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
                sources.add((layoutParams?.rightMargin ?: 0).toFloat())
            }
            // Falls back to blurRadius when minOrNull yields null.
            return sources.minOrNull() ?: blurRadius
        }

    @VisibleForTesting
    fun floatOrDefault(inputValue: Number?, defValue: Float = 0f): Float {
        return inputValue?.toFloat() ?: defValue
    }

    internal fun applyStyle(styleRecord: StyleRecord?) {
        // Colors are cleared first so that a style without them, or a null record, turns off the
        // matching draw pass.
        this.mainColor = null
        this.shadowColor = null
        // Both parses share one try, so an invalid bgColor also skips shadowColor and leaves it
        // null.
        try {
            if (!styleRecord?.bgColor.isNullOrBlank())
                this.mainColor = Color.parseColor(styleRecord?.bgColor)
            if (!styleRecord?.shadowColor.isNullOrBlank())
                this.shadowColor = Color.parseColor(styleRecord?.shadowColor)
        } catch (ignore: Throwable) {
            // 잘못된 색상 값은 무시합니다.
        }

        // A null record or missing value becomes 0 through floatOrDefault.
        this.offsetX = dpToPixelsFloor(floatOrDefault(styleRecord?.shadowX))
        this.offsetY = dpToPixelsFloor(floatOrDefault(styleRecord?.shadowY))
        this.blurRadius = dpToPixelsFloor(floatOrDefault(styleRecord?.shadowBlur))
        this.shadowRadius = dpToPixelsFloor(floatOrDefault(styleRecord?.radius))
        // This uses the same base as inputAlpha but is not rounded, so draw can measure later
        // setAlpha changes against it. For example, alpha 0.5 gives 127.5 here and 128 below, and
        // a missing value gives 0.
        this.alphaScale = 255f * floatOrDefault(styleRecord?.alpha)

        this.inputAlpha = (255f * floatOrDefault(styleRecord?.alpha)).roundToInt()
        this.shadowAlpha = (255f * floatOrDefault(styleRecord?.shadowAlpha)).roundToInt()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val shadowColor = this.shadowColor
        // The current inputAlpha divided by the value set in applyStyle scales shadowAlpha, capped
        // at 1: with alphaScale 127.5 and shadowAlpha 200, setAlpha(0.25) gives inputAlpha 64, a
        // ratio of about 0.502 and alpha 100. Both zero gives NaN, so the view's own alpha is used
        // instead, while a positive inputAlpha over a zero alphaScale gives infinity, capped to 1.
        if (shadowColor != null) {
            // 1:1 의 alpha 값이면 shadowAlpha 그대로. 아니면 그 비율대로 적용
            val alpha = ((inputAlpha / alphaScale).coerceAtMost(1f) * shadowAlpha)
                .let { if (it.isNaN()) this.alpha * shadowAlpha else it }
                .roundToInt()

            // Same size as the view, shifted by the offsets.
            val rectShadow = RectF(offsetX, offsetY, this.width.toFloat() + offsetX, this.height.toFloat() + offsetY)

            paint.color = shadowColor

            // BlurMaskFilter rejects a radius of zero or less, which shadowBlur returns when a
            // flagged side has no margin, hence the lower bound; OUTER draws only the blur outside
            // the shape.
            paint.maskFilter = BlurMaskFilter(this.shadowBlur.coerceAtLeast(0.01f), BlurMaskFilter.Blur.OUTER)
            // Set after the color because setting the color also sets alpha from the color's own
            // alpha channel.
            paint.alpha = alpha
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(rectShadow, shadowRadius, shadowRadius, paint)
        }

        val mainColor = this.mainColor
        if (mainColor != null) {
            val rectBackground = RectF(0f, 0f, width.toFloat(), height.toFloat())

            paint.color = mainColor
            // The paint is shared with the shadow pass, so its blur must be removed or the
            // background would be blurred too.
            paint.maskFilter = null
            paint.alpha = inputAlpha
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(rectBackground, shadowRadius, shadowRadius, paint)
        }
    }

    override fun setAlpha(alpha: Float) {
        // Only records the value for draw and does not call super, so the View's own alpha stays
        // as it was.
        this.inputAlpha = (255 * alpha).roundToInt()
    }
}
