/*
 * Text view for call-to-action labels that puts an image span over the first image placeholder in
 * its text and, unless turned off in XML, draws a translucent dark background. The init block
 * reads the image resource, size and margin and then sets initialized. setText checks that flag,
 * so text assigned during construction is shown raw at first. It is then applied again through a
 * posted Runnable once the fields exist.
 */
package com.naver.ads.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.PaintDrawable
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView
import cta.R
import app.device.DeviceUtils.dpToPxFloat
import java.util.regex.Pattern

/**
 * CTA 텍스트 전용 뷰입니다.
 *
 * 문자열에 포함된 `%%GT_IMG%%` 플레이스홀더를 감지하면
 * 해당 위치에 이미지 스팬을 적용합니다.
 *
 * 이미지 크기와 여백은 XML 속성을 통해 설정할 수 있습니다.
 *
 * @see MarginImageSpan
 */
open class CtaTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : NasTextView(context, attrs, defStyleAttrs) {

    companion object {
        const val BACKGROUND_COLOR = "#66000000"

        const val DEFAULT_RADIUS_DP = 0f

        /**
         * 기본 이미지 여백 (dp).
         */
        const val DEFAULT_MARGIN_DP = 4f

        /**
         * Matches the literal token with its percent signs escaped; only its first occurrence is
         * used.
         */
        private val IMAGE_PLACEHOLDER_PATTERN = Pattern.compile("\\%\\%GT_IMG\\%\\%")
    }

    private val showBackground: Boolean
    private val imageResId: Int
    private val imageWidth: Float
    private val imageMargin: Float

    private var initialized = false

    private var pendingTextUpdate: Runnable? = null

    init {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.CtaTextView
        )
        showBackground = a.getBoolean(R.styleable.CtaTextView_showBackground, true)
        imageResId = a.getResourceId(R.styleable.CtaTextView_image, R.drawable.cta_default_image)
        // One dimension serves as both the width and the height of the image bounds.
        imageWidth =
            a.getDimension(R.styleable.CtaTextView_imageWidth, dpToPxFloat(context, DEFAULT_RADIUS_DP))
        imageMargin =
            a.getDimension(R.styleable.CtaTextView_imageMargin, dpToPxFloat(context, DEFAULT_MARGIN_DP))
        a.recycle()
        applyBackground(showBackground)
        // Zero minimums let the view shrink to its content.
        minWidth = 0
        minHeight = 0
        initialized = true
    }

    private fun applyBackground(showBackground: Boolean) {
        this.background = if (showBackground) PaintDrawable(Color.parseColor(BACKGROUND_COLOR)) else null
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // 생성자 실행 중 호출되면 초기화 이후 다시 적용합니다.
        if (!initialized) {
            super.setText(text, type)
            // The posted retry applies only if the text is still the same, so a change made before
            // it runs is not overwritten.
            pendingTextUpdate = Runnable { if (this.text.toString() == (text ?: "").toString()) setText(text, type) }
            post(pendingTextUpdate)
            return
        }

        // A call made after construction cancels any retry still queued from the constructor.
        removeCallbacks(pendingTextUpdate)
        pendingTextUpdate = null

        @Suppress("NAME_SHADOWING")
        val text = if (text == null) {
            null
        } else {
            val m = IMAGE_PLACEHOLDER_PATTERN.matcher(text)
            // Only the first match gets a span; text with no placeholder passes through unchanged.
            if (m.find()) {
                val g = m.group()
                SpannableString(text).apply {
                    setSpan(
                        MarginImageSpan(
                            context, imageResId, Rect(0, 0, imageWidth.toInt(), imageWidth.toInt()), imageMargin, imageMargin
                        ), m.start(), m.start() + g.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else text
        }

        super.setText(text, type)
    }
}
