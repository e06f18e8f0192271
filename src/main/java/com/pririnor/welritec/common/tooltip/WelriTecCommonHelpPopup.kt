package com.pririnor.welritec.common.tooltip

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * The help bubble of the payments screens: an optional title and a description, shown above or
 * below the view they explain and closed by a tap on it or anywhere outside.
 */
object WelriTecCommonHelpPopup {

    /** Whether the bubble sits below (BOTTOM) or above (TOP) its anchor. */
    enum class AnchorViewVerticalGravity { TOP, BOTTOM }

    /** Whether the bubble lines up with the anchor's start or end edge. */
    enum class AnchorViewHorizontalGravity { START, END }

    /**
     * Shows [description] next to [view]; [leftOffset] and [topOffset] are pixels away from the
     * anchor's edges.
     */
    fun show(
        contentRootView: View,
        description: CharSequence,
        view: View,
        anchorViewVerticalGravity: AnchorViewVerticalGravity,
        anchorViewHorizontalGravity: AnchorViewHorizontalGravity = AnchorViewHorizontalGravity.START,
        leftOffset: Int = 0,
        topOffset: Int = 0,
        onDismiss: () -> Unit = {},
    ): PopupWindowDismisser = showPopup(
        contentRootView, null, description, view,
        anchorViewVerticalGravity, anchorViewHorizontalGravity, leftOffset, topOffset, onDismiss
    )

    /**
     * Shows a titled help text for [tooltipAnchorView], [yOffsetDp] dp away from it.
     */
    fun show(
        parent: ViewGroup,
        @StringRes titleMessageId: Int,
        @StringRes descriptionMessageId: Int,
        tooltipAnchorView: View,
        anchorViewVerticalGravity: AnchorViewVerticalGravity,
        yOffsetDp: Int = 0,
        onDismiss: () -> Unit = {},
    ): PopupWindowDismisser {
        val density = parent.resources.displayMetrics.density
        return showPopup(
            parent,
            parent.context.getString(titleMessageId),
            parent.context.getString(descriptionMessageId),
            tooltipAnchorView,
            anchorViewVerticalGravity,
            AnchorViewHorizontalGravity.START,
            0,
            (yOffsetDp * density).toInt(),
            onDismiss
        )
    }

    private fun showPopup(
        root: View,
        title: CharSequence?,
        description: CharSequence,
        anchor: View,
        verticalGravity: AnchorViewVerticalGravity,
        horizontalGravity: AnchorViewHorizontalGravity,
        xOffset: Int,
        yOffset: Int,
        onDismiss: () -> Unit,
    ): PopupWindowDismisser {
        val context = root.context
        val density = context.resources.displayMetrics.density
        val padding = (12 * density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                cornerRadius = 8 * density
                setColor(Color.parseColor("#E6222222"))
            }
            if (title != null) {
                addView(TextView(context).apply {
                    text = title
                    setTextColor(Color.WHITE)
                    setTypeface(typeface, Typeface.BOLD)
                })
            }
            addView(TextView(context).apply {
                text = description
                setTextColor(Color.WHITE)
            })
        }
        // The bubble is never wider than the screen part it is shown over.
        val maxWidth = (if (root.width > 0) root.width else context.resources.displayMetrics.widthPixels) - 2 * padding
        content.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popup = PopupWindow(content, content.measuredWidth, content.measuredHeight, false).apply {
            isOutsideTouchable = true
            setOnDismissListener { onDismiss() }
        }
        content.setOnClickListener { popup.dismiss() }

        val location = IntArray(2).also { anchor.getLocationOnScreen(it) }
        val x = when (horizontalGravity) {
            AnchorViewHorizontalGravity.START -> location[0] + xOffset
            AnchorViewHorizontalGravity.END -> location[0] + anchor.width - content.measuredWidth - xOffset
        }
        val y = when (verticalGravity) {
            AnchorViewVerticalGravity.BOTTOM -> location[1] + anchor.height + yOffset
            AnchorViewVerticalGravity.TOP -> location[1] - content.measuredHeight - yOffset
        }
        popup.showAtLocation(root, Gravity.NO_GRAVITY, x, y)
        return PopupWindowDismisser(popup)
    }
}
