/*
 * Builds the right-away payment notice as a container tooltip, with one substring of the notice
 * text coloured from a colour resource. It returns the Dismissible from PayToolTip so the caller
 * can close the tooltip later.
 */
package com.pririnor.payapp.feature.pay.ui.util

import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.pririnor.payapp.feature.pay.ui.R
import app.tooltip.Dismissible
import app.tooltip.PayToolTip
import app.util.DensityUtil
import app.util.SpannableUtil

object RightAwayNoticeViewFactory {

    /**
     * The anchor view also supplies the Context used for the strings, the colour and the dp
     * conversion, so it must already be attached to a Context.
     */
    public fun createNoticeView(
        container: ViewGroup,
        view: View
    ): Dismissible {
        // run only scopes the local values; its result is the last expression, the tooltip handle.
        return run {
            val context = view.context
            val tooltipText = SpannableUtil.applySpan(
                context.getString(R.string.pay_right_away_notice),
                context.getString(R.string.pay_right_away_notice_highlight),
                ForegroundColorSpan(
                    context.getColor(
                        R.color.pay_right_away_notice_highlight
                    )
                ), 1, true
            )
            // The anchor view gives both coordinates. The vertical offset is 54dp converted to
            // pixels for the device density.
            PayToolTip.showContainerTooltip(
                context,
                tooltipText,
                0.25625f,
                container,
                view,
                0,
                baseYView = view,
                relativeY = DensityUtil.dpToPx(context, 54f)
            )
        }
    }
}
