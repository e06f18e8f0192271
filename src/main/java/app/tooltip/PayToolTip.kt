package app.tooltip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.graphics.component1
import androidx.core.graphics.component2
import logging.Logger
import app.util.DensityUtil

object PayToolTip {

    /**
     * container 위에 PayPopupContainerView를 추가하고, 그 안의 계산된 위치에 툴팁을 띄웁니다.
     *
     * @param context   사용 Context
     * @param text      표시할 텍스트
     * @param arrowBias 툴팁 화살표의 bias
     * @param container PayPopupContainerView를 추가할 ViewGroup
     * @param baseXView x 좌표의 기준이 되는 View
     * @param relativeX baseXView 기준 x 오프셋
     * @param isRightAligned true이면 툴팁 오른쪽 끝을 baseXView 오른쪽 끝에 맞춤
     * @param baseYView y 좌표의 기준이 되는 View
     * @param relativeY baseYView 기준 y 오프셋
     * @param isBottomAligned true이면 툴팁 아래쪽 끝을 baseYView 아래쪽 끝에 맞춤
     * @param onDismiss 툴팁이 닫힐 때 호출
     */

    fun showContainerTooltip(
        context: Context,
        text: CharSequence,
        arrowBias: Float,
        container: ViewGroup,
        baseXView: View,
        relativeX: Int,
        isRightAligned: Boolean = false,
        baseYView: View,
        relativeY: Int,
        isBottomAligned: Boolean = false,
        onDismiss: () -> Unit = {}
    ) : Dismissible {

        // The tooltip is measured on creation, so computeAnchorPoint can use its measured size
        // before it is attached.
        val tooltipView = createToolTipView(context, text, arrowBias)

        val containerView = PayPopupContainerView(context)

        // 측정된 ToolTipView 크기를 사용해 원하는 화면 위치 계산

        val (x, y) = computeAnchorPoint(baseXView, baseYView, tooltipView, relativeX, relativeY, isRightAligned, isBottomAligned)

        // ContainerView의 (0, 0) 위치에 있는 툴팁을 실제 보여야 하는 (x, y)로 옮기기 위해 translationX, translationY를 활용

        // container의 화면상 y 위치만큼 translationY를 보정

        val parentViewLocation = intArrayOf(0, 0)
        // The anchor point is in screen coordinates, but translation is relative to containerView,
        // which fills container. For example, anchor y 500 with container top at 80 gives
        // translationY 420. Only y is adjusted.
        container.getLocationOnScreen(parentViewLocation)
        val actionBarHeight = parentViewLocation[1]

        val offsetX = x
        val offsetY = y - actionBarHeight

        tooltipView.translationX = offsetX.toFloat()
        tooltipView.translationY = offsetY.toFloat()

        val toolTipLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.NO_GRAVITY
        }

        // With NO_GRAVITY the tooltip sits at the containerView origin, so translation alone sets
        // its position.
        containerView.addView(tooltipView, toolTipLayoutParams)

        Logger.instance.log("[tooltipView]: (${tooltipView.translationX}, ${tooltipView.translationY})")

        // MATCH_PARENT makes the overlay cover the whole container, so a tap anywhere reaches its
        // click listener.
        container.addView(containerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // 애니메이션이 끝나거나, 사용자가 터치한 경우 닫도록 click 이벤트를 전달

        containerView.onDismiss = onDismiss

        // Taps during the 200 ms fade-in or the 300 ms fade-out are ignored. During the 3 s hold
        // the animator is not running, so a tap closes the tooltip at once. Clearing the listener
        // stops a second tap from starting another fade-out.
        containerView.setOnClickListener {
            if (!tooltipView.isAnimating()) {
                containerView.setOnClickListener(null)
                // fadeOut cancels the pending delayed fade-out, so only this callback removes the
                // view.
                tooltipView.fadeOut(true) {
                    containerView.removeFromParent()
                }
            }
        }

        // Dismisses automatically after the fade-in, the 3 s hold and the fade-out.
        tooltipView.fadeIn {
            containerView.removeFromParent()
        }

        return ContainerViewHandle(containerView)
    }

    /**
    [PopupWindow 버전] 지정 좌표에 툴팁을 띄웁니다.

    @param context   화면 컨텍스트
    @param text      표시할 텍스트
    @param parent    PopupWindow를 띄울 기준 View
    @param arrowBias 툴팁 화살표의 bias
    @param x 툴팁 좌상단 x 절대 좌표
    @param y 툴팁 좌상단 y 절대 좌표
     */

    fun showPopupTooltip(
        context: Context,
        text: CharSequence,
        parent: View,
        arrowBias: Float,
        x: Int,
        y: Int,
        onDismiss: () -> Unit = {}
    ) : Dismissible {

        // The popup is shown from inside createPopupWindow, before its dismiss and touch listeners
        // are set.
        val popupWindow = createPopupWindow(context, text, arrowBias, { window, _ ->
            showPopupAtLocation(parent, x, y, window)
        }, onDismiss)

        return PopupWindowHandle(popupWindow)
    }


    /**

    [PopupWindow 버전] baseXView, baseYView를 기준으로 계산한 위치에 툴팁을 띄웁니다.

    @param context   사용 Context
    @param text      표시할 텍스트(CharSequence)
    @param parent    PopupWindow를 띄울 기준 View
    @param arrowBias 툴팁 화살표의 bias
    @param baseXView x 좌표의 기준이 되는 View
    @param relativeX baseXView 기준 x 오프셋
    @param isRightAligned true이면 툴팁 오른쪽 끝을 baseXView 오른쪽 끝에 맞춤
    @param baseYView y 좌표의 기준이 되는 View
    @param relativeY baseYView 기준 y 오프셋
    @param isBottomAligned true이면 툴팁 아래쪽 끝을 baseYView 아래쪽 끝에 맞춤

     */

    fun showAnchoredTooltip(
        context: Context,
        text: CharSequence,
        parent: View,
        arrowBias: Float,
        baseXView: View,
        relativeX: Int,
        isRightAligned: Boolean = false,
        baseYView: View,
        relativeY: Int,
        isBottomAligned: Boolean = false,
        onDismiss: () -> Unit = {}
    ) : Dismissible {

        val popupWindow = createPopupWindow(context, text, arrowBias, { window, tooltipView ->
            showPopupAtAnchor(baseXView, baseYView, relativeX, relativeY, isRightAligned, isBottomAligned, parent, window, tooltipView)
        }, onDismiss)

        return PopupWindowHandle(popupWindow)
    }

    private fun showPopupAtAnchor(
        xView: View,
        yView: View,
        anchorX: Int,
        anchorY: Int,
        xRight: Boolean,
        yBottom: Boolean,
        parentView: View,
        window: PopupWindow,
        tooltipView: ToolTipView
    ) {
        val targetOffset = computeAnchorPoint(xView, yView, tooltipView, anchorX, anchorY, xRight, yBottom)

        showPopupAtLocation(parentView, targetOffset.x, targetOffset.y, window)
    }

    /**
     * x comes from xView's screen left and y from yView's screen top. Unaligned example: left 40
     * and relativeX 8 give 48. Right-aligned example: left 40, width 200, tooltip 150 and
     * relativeX 0 give 90.
     */
    private fun computeAnchorPoint(
        xView: View,
        yView: View,
        tooltipView: View,
        anchorX: Int,
        anchorY: Int,
        xRight: Boolean,
        yBottom: Boolean
    ): Point {
        // When both anchors are the same view, one location lookup is enough.
        val (anchorLeft, anchorTop) = if (xView == yView) {

            intArrayOf(0, 0).apply {
                xView.getLocationOnScreen(this)
            }.let { location ->

                location[0] to location[1]
            }
        } else {

            val xOffset: Int = IntArray(2).let { location ->
                xView.getLocationOnScreen(location)
                location[0]
            }

            val yOffset: Int = IntArray(2).let { location ->
                yView.getLocationOnScreen(location)
                location[1]
            }

            xOffset to yOffset
        }

        val x = anchorLeft + if (xRight) {
            xView.width - tooltipView.measuredWidth
        } else {
            0
        } + anchorX

        val y = anchorTop + if (yBottom) {
            yView.height - tooltipView.measuredHeight
        } else {
            0
        } + anchorY

        return Point(x, y)
    }

    /**
     * The touch interceptor consumes events without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun createPopupWindow(
        context: Context,
        text: CharSequence,
        arrowBias: Float,
        onCreatePopupWindow: (PopupWindow, ToolTipView) -> Unit,
        onDismiss: () -> Unit
    ): PopupWindow {
        val tooltipView = createToolTipView(context, text, arrowBias)

        Logger.instance.log("dp: ${DensityUtil.pxToDp(context, tooltipView.measuredWidth)}")

        // The window is sized to the premeasured tooltip, not to wrap content.
        val popupWindow = PopupWindow(
            tooltipView, tooltipView.measuredWidth, tooltipView.measuredHeight
        ).apply {
            // The popup never takes focus. Outside touches are delivered to the interceptor as
            // ACTION_OUTSIDE.
            isFocusable = false
            isOutsideTouchable = true
        }

        onCreatePopupWindow(popupWindow, tooltipView)

        // Runs on every dismissal, including the automatic one and one made through the returned
        // handle.
        popupWindow.setOnDismissListener { onDismiss() }

        // Consumes every touch. A tap inside or outside starts an immediate fade-out unless an
        // animation is running. The interceptor is then cleared so later touches cannot restart
        // it.
        popupWindow.setTouchInterceptor { _, event ->

            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_OUTSIDE) {

                if (!tooltipView.isAnimating()) {

                    popupWindow.setTouchInterceptor(null)
                    popupWindow.isOutsideTouchable = false

                    tooltipView.fadeOut(true) {
                        popupWindow.dismiss()
                    }
                }
            }
            true
        }

        // Auto-dismisses after the fade-in, the 3 s hold and the fade-out.
        tooltipView.fadeIn {
            popupWindow.dismiss()
        }

        return popupWindow
    }

    private fun showPopupAtLocation(
        parentView: View,
        absoluteX: Int,
        absoluteY: Int,
        window: PopupWindow
    ) {
        // PopupWindow를 화면의 (absoluteX, absoluteY) 위치에 띄우기
        window.showAtLocation(parentView, Gravity.NO_GRAVITY, absoluteX, absoluteY)
    }

    /**
     * Measuring with UNSPECIFIED specs gives the tooltip its natural size for the text before it
     * has a parent.
     */
    private fun createToolTipView(
        context: Context,
        text: CharSequence,
        tailBias: Float
    ) : ToolTipView {
        return ToolTipView(context).apply {
            setArrowBias(tailBias)
            setText(text)
            measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }
    }
}
