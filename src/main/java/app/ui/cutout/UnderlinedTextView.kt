/*
 * A text view that draws a full-width horizontal line a fixed gap below each row's baseline. At
 * construction the bottom padding grows by that gap so the last underline has room. Row positions
 * come from cached font metrics and lineSpacingExtra, not from the text Layout. Underlines are
 * drawn for every row that fits in the view's height, whether or not text occupies it.
 */
package app.ui.cutout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util.DensityUtil
import kotlin.jvm.JvmOverloads

class UnderlinedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        const val STROKE_WIDTH_DP = 1f
        const val UNDERLINE_SPACING_DP = 8f // 텍스트 기준선과 밑줄 사이의 간격
        const val LINE_COLOR = "#efeff0"
    }

    /**
     * DensityUtil.dpToPx returns an integer, so the 1dp stroke is rounded to whole pixels before
     * use.
     */
    private val linePaint: Paint by lazy {
        Paint().apply {
            strokeWidth = DensityUtil.dpToPx(context, STROKE_WIDTH_DP).toFloat()
            color = Color.parseColor(LINE_COLOR)
            isAntiAlias = true
        }
    }

    private val underlineSpacingExtra: Int by lazy {
        DensityUtil.dpToPx(context, UNDERLINE_SPACING_DP)
    }

    /**
     * Read once on first use; a text size or typeface set later does not change the computed row
     * positions.
     */
    private val fontMetrics: Paint.FontMetricsInt by lazy {
        paint.fontMetricsInt
    }

    /**
     * Accessing underlineSpacingExtra here triggers its lazy computation, so the extra padding is
     * applied only once, at construction.
     */
    init {
        // 밑줄 간격만큼 하단 padding 추가
        setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom + underlineSpacingExtra
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas) // 텍스트 먼저 렌더링

        // A result of -1 means that not even the first underline fits, so nothing is drawn.
        val lastVisibleLine = findLastVisibleLine()
        if (lastVisibleLine >= 0) {
            // 가시 영역의 각 라인에 밑줄 그리기
            for (lineIndex in 0..lastVisibleLine) {
                val underlineY = getUnderlineY(lineIndex)
                canvas.drawLine(0f, underlineY, width.toFloat(), underlineY, linePaint)
            }
        }
    }

    /**
     * 밑줄이 표시되는 마지막 가시 라인 인덱스 계산
     */
    private fun findLastVisibleLine(): Int {
        var lineIndex = 0
        while (true) {
            // Example: paddingTop 0, metrics top -20, gap 8, row step 25, height 60 gives
            // underlines at 28, 53 and 78; 78 exceeds 60, so the result is 1 and two lines are
            // drawn.
            val underlineY = getLineBaseY(lineIndex) + underlineSpacingExtra
            if (underlineY > height) return lineIndex - 1
            if (lineIndex == Int.MAX_VALUE) return -1 // 오버플로우 방지
            lineIndex++
        }
    }

    /**
     * 밑줄 그릴 Y 위치 계산
     */
    private fun getUnderlineY(lineIndex: Int): Float = getLineBaseY(lineIndex) + underlineSpacingExtra

    /**
     * 각 라인의 기준 Y 위치 계산
     */
    private fun getLineBaseY(lineIndex: Int): Float {
        // first line baseline
        val baseY = paddingTop + (-fontMetrics.top).toFloat()

        // 첫 라인은 바로 반환
        if (lineIndex == 0) return baseY

        // 다중 라인 간격 계산
        var additionalSpacing = 0f
        repeat(lineIndex) {
            // Each step adds descent minus ascent plus lineSpacingExtra, and lineSpacingMultiplier
            // is not applied.
            val lineSpace = fontMetrics.descent - fontMetrics.ascent + lineSpacingExtra
            additionalSpacing += lineSpace
        }

        return baseY + additionalSpacing
    }
}
