/*
 * Maps a masking rectangle drawn over a view onto pixel coordinates of the camera frame shown in
 * that view. computeMaskRect chains the steps in order. The rectangle becomes fractions of the
 * parent, the frame size is rotated to display orientation, and the part of the frame visible in a
 * fill-and-crop layout is found. The fractions are placed inside that visible part, and the result
 * is padded by extraArea.
 */
package app.idcard.support

import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import android.view.View

object MaskRectCalculator {

    /**
     * 부모 뷰를 기준으로 한 마스킹 Rect를 프레임 크기 기준 Rect로 변환.
     */
    fun computeMaskRect(
        parentView: View,
        maskingRect: RectF,
        frameSize: Size,
        rotateDegrees: Int,
        extraArea: Int,
    ): Rect {
        val maskRatio = toMaskRatio(parentView, maskingRect)
        val showingVideoRect = computeVideoRect(parentView, rotateSize(frameSize, rotateDegrees))
        val maskVideoRect = toVideoRect(maskRatio, showingVideoRect)
        return expandRect(maskVideoRect, extraArea)
    }

    /** 90도/270도 회전이면 width/height 스왑 */
    fun rotateSize(size: Size, rotateDegrees: Int): Size {
        // Swaps only when the remainder is 90, as for 90 and 270; 0 and 180 keep the size.
        if (rotateDegrees % 180 == 90)
                return Size(size.height, size.width)
        return Size(size.width, size.height)
    }

    /** 화면 표시된 결과에 맞게 비디오 기준 Rect 계산 */
    fun computeVideoRect(parent: View, frameSize: Size): Rect {
        val width = parent.width
        val height = parent.height
        val screenRatio = width.toFloat() / frameSize.width
        val videoRatio = height.toFloat() / frameSize.height

        var finalWidth = frameSize.width
        var finalHeight = frameSize.height

        // The axis that needs the larger scale fills the view and the other axis is cropped. For
        // example, parent 1000x2000 with frame 1000x1000 gives screenRatio 1 and videoRatio 2, so
        // finalWidth is 500 and the result is Rect(250, 0, 750, 1000). Equal ratios keep the whole
        // frame.
        if (screenRatio > videoRatio) {
            finalHeight = (height / (screenRatio * frameSize.height) * frameSize.height).toInt()
        } else if (screenRatio < videoRatio) {
            finalWidth = (width / (videoRatio * frameSize.width) * frameSize.width).toInt()
        }

        val horizontal = (frameSize.width - finalWidth) / 2
        val vertical = (frameSize.height - finalHeight) / 2

        return Rect(
                horizontal,
                vertical,
                horizontal + finalWidth,
                vertical + finalHeight
        )
    }

    /**
     * 마스킹 Rect를 부모 뷰 기준 비율로 변환.
     */
    fun toMaskRatio(parent: View, maskingRect: RectF): RectF {
        // Subtracting parent.left and parent.top assumes maskingRect uses the same coordinate
        // space as the parent's position. For example, with parent left 0 and width 1000, mask
        // edges at 100 and 900 become 0.1 and 0.9.
        return RectF(
                (maskingRect.left - parent.left) / parent.width,
                (maskingRect.top - parent.top) / parent.height,
                (maskingRect.right - parent.left) / parent.width,
                (maskingRect.bottom - parent.top) / parent.height,
        )
    }

    /**
     * 비율을 기반으로 위치한 비디오 Rect.
     */
    fun toVideoRect(maskRatio: RectF, showingVideoRect: Rect): Rect {
        // Continuing the example, visible rect 250..750 with ratios 0.1..0.9 gives left 300 and
        // right 700. Left and top are kept at or above 0, and right and bottom are capped at the
        // visible rect's edges.
        val left = maxOf(0f, showingVideoRect.left + maskRatio.left * showingVideoRect.width()).toInt()
        val top = maxOf(0f, showingVideoRect.top + maskRatio.top * showingVideoRect.height()).toInt()
        val right = minOf(showingVideoRect.right.toFloat(), showingVideoRect.left + maskRatio.right * showingVideoRect.width()).toInt()
        val bottom = minOf(showingVideoRect.bottom.toFloat(), showingVideoRect.top + maskRatio.bottom * showingVideoRect.height()).toInt()

        return Rect(left, top, right, bottom)
    }

    /**
     * 지정된 Rect를 확장.
     */
    fun expandRect(targetRect: Rect, extra: Int): Rect {
        // Each edge moves outward by extra and is clamped only below, at 0. There is no upper
        // limit from the frame size here.
        return Rect(
                maxOf(0, targetRect.left - extra),
                maxOf(0, targetRect.top - extra),
                maxOf(0, targetRect.right + extra),
                maxOf(0, targetRect.bottom + extra)
        )
    }
}
