/*
 * Shows a text tooltip in a non-focusable popup window placed relative to views on screen. The
 * tooltip view is measured once, so the popup can be sized from it and positioned from one view's
 * screen X and another view's screen Y. Once the popup is shown, the view's play gets a callback
 * that dismisses the popup. A first touch down or outside touch instead fades the view out and
 * then dismisses it; either way, the popup's dismiss listener runs onDismiss.
 */
package com.pririnor.welritec.common.tooltip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.core.graphics.component1
import androidx.core.graphics.component2

internal object WelriTecCommonToolTip {

    /**
     * Returns the popup's top-left point. X is baseXView's screen left and Y is baseYView's screen
     * top; each is optionally shifted so the tooltip's right or bottom edge lines up with that
     * view's edge, then offset by relativeX and relativeY. Example: a base view at x=100 that is
     * 200 wide, an 80-wide tooltip, right alignment and relativeX 10 give 100 + 120 + 10 = 230.
     */
    private fun calculatePosition(
        baseXView: View,
        baseYView: View,
        toolTipView: View,
        relativeX: Int,
        relativeY: Int,
        isRightAligned: Boolean,
        isBottomAligned: Boolean
    ): Point {
        val relatedXPosition: Int
        val relatedYPosition: Int
        // When both bases are the same view, one screen lookup serves both axes.
        if (baseXView == baseYView) {
            IntArray(2).also { baseXView.getLocationOnScreen(it) }.let {
                relatedXPosition = it[0]
                relatedYPosition = it[1]
            }
        } else {
            // X comes from baseXView, Y from baseYView
            val baseXArray = IntArray(2).also { baseXView.getLocationOnScreen(it) }
            val baseYArray = IntArray(2).also { baseYView.getLocationOnScreen(it) }
            relatedXPosition = baseXArray[0]
            relatedYPosition = baseYArray[1]
        }

        val rightGravity = if (isRightAligned) baseXView.width - toolTipView.measuredWidth else 0
        val bottomGravity = if (isBottomAligned) baseYView.height - toolTipView.measuredHeight else 0

        val resultX = relatedXPosition + rightGravity + relativeX
        val resultY = relatedYPosition + bottomGravity + relativeY

        return Point(resultX, resultY)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createPopupWindow(
        context: Context,
        text: CharSequence,
        arrowBias: Float,
        onCreatePopupWindow: (PopupWindow, WelriTecToolTipView) -> Unit,
        onDismiss: () -> Unit
    ): PopupWindow {
        val toolTipView = createToolTipView(context, text, arrowBias)

        // The popup is sized from the measurement taken in createToolTipView, so that measure call
        // must happen before this.
        val popupWindow = PopupWindow(
            toolTipView,
            toolTipView.measuredWidth,
            toolTipView.measuredHeight,
        )

        with(popupWindow) {
            isFocusable = false
            // Because the popup is outside-touchable but not focusable, touches outside it arrive
            // at the interceptor below as ACTION_OUTSIDE, while the window underneath keeps focus.
            isOutsideTouchable = true
            // In showToolTipRelatively, this callback positions and shows the popup, so it is
            // already on screen when the listener and interceptor below are attached.
            onCreatePopupWindow(this, toolTipView)
            setOnDismissListener {
                onDismiss()
            }
            // The first touch down or outside touch fades the tooltip out and dismisses it
            setTouchInterceptor { _, event ->
                val action = event.action
                if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_OUTSIDE) && !toolTipView.isAnimating) {
                    // Clearing the interceptor means this fade-and-dismiss path starts at most
                    // once.
                    setTouchInterceptor(null)
                    isOutsideTouchable = false
                    toolTipView.fadeOut(true) {
                        popupWindow.dismiss()
                    }
                }

                // Returning true consumes every touch, including those ignored while the view is
                // animating.
                true
            }
        }

        with(toolTipView) {
            play {
                popupWindow.dismiss()
            }
        }

        return popupWindow
    }

    private fun createToolTipView(
        context: Context,
        text: CharSequence,
        tailBias: Float
    ): WelriTecToolTipView {
        return WelriTecToolTipView(context).apply {
            setArrowBias(tailBias)
            setText(text)
            // A spec value of 0 is UNSPECIFIED mode, so the view takes its natural size for the
            // popup dimensions and position math.
            measure(0, 0)
        }
    }

    fun showToolTipRelatively(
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
    ): Dismissable {
        return PopupWindowDismisser(
            createPopupWindow(
                context,
                text,
                arrowBias,
                onCreatePopupWindow = { popupWindow, toolTipView ->
                    val (x, y) = calculatePosition(
                        baseXView,
                        baseYView,
                        toolTipView,
                        relativeX,
                        relativeY,
                        isRightAligned,
                        isBottomAligned
                    )
                    popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y)
                },
                onDismiss = onDismiss
            )
        )
    }

}
