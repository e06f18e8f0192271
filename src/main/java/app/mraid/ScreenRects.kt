package app.mraid

import android.content.Context
import android.graphics.Rect
import app.device.DeviceUtils

internal class ScreenRects(
    context: Context,
) {
    /**
     * The application context is kept so this holder does not retain the caller's Context.
     */
    private val applicationContext = context.applicationContext
    val screenRect = Rect() // px size
    val screenRectDp = Rect() // dp size
    val defaultRect = Rect()
    val defaultRectDp = Rect()
    val currentRect = Rect()
    val currentRectDp = Rect()
    val mraidRect = Rect()
    val mraidRectDp = Rect()

    /**
     * 현재 디바이스 스크린 크기 설정 (in px & dp)
     *
     * @param newWidth 변경되는 화면 width
     * @param newHeight 변경되는 화면 height
     */
    fun setScreenSize(
        newWidth: Int,
        newHeight: Int,
    ) {
        screenRect.set(0, 0, newWidth, newHeight)
        // The dp copy is refreshed on every set, so the px and dp rects always match.
        convertToDp(screenRect, screenRectDp)
    }

    /**
     * 광고 사이즈를 설정한다. (in px & dp)
     */
    fun setMraidRect(
        x: Int,
        y: Int,
        width: Int,
        height: Int,
    ) {
        // Rect takes edges, not a size. For example, x=10, width=300 gives right=310.
        mraidRect.set(x, y, x + width, y + height)
        convertToDp(mraidRect, mraidRectDp)
    }

    /**
     * 현재 광고 View 크기 설정 (in px & dp)
     *
     * @param x x.
     * @param y y.
     * @param width width.
     * @param height height.
     */
    fun setCurrentRect(
        x: Int,
        y: Int,
        width: Int,
        height: Int,
    ) {
        // This indexed assignment calls Rect.set(x, y, x + width, y + height), the same as the
        // other setters.
        currentRect[x, y, x + width] = y + height
        convertToDp(currentRect, currentRectDp)
    }

    /**
     * 정의된 광고 크기 설정 (in px & dp)
     *
     * @param x x.
     * @param y y.
     * @param width width.
     * @param height height.
     */
    fun setDefaultRect(
        x: Int,
        y: Int,
        width: Int,
        height: Int,
    ) {
        defaultRect.set(x, y, x + width, y + height)
        convertToDp(defaultRect, defaultRectDp)
    }

    /**
     * px to dp 변환 하여 rect 좌표 설정
     *
     * @param sourceRect px 좌표
     * @param outRect dp 좌표 출력 파라미터
     */
    private fun convertToDp(
        sourceRect: Rect,
        outRect: Rect,
    ) {
        // Each edge is converted separately, so the dp rect keeps the origin as well as the size.
        val left = DeviceUtils.pxToDpInt(applicationContext, sourceRect.left.toFloat())
        val top = DeviceUtils.pxToDpInt(applicationContext, sourceRect.top.toFloat())
        val right = DeviceUtils.pxToDpInt(applicationContext, sourceRect.right.toFloat())
        val bottom = DeviceUtils.pxToDpInt(applicationContext, sourceRect.bottom.toFloat())
        outRect[left, top, right] = bottom
    }
}
