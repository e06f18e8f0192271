/*
 * Shows two help popups, each by passing a fixed title and description string resource to
 * WelriTecCommonHelpPopup.show. Each returns the resulting PopupWindowDismisser so the caller can
 * close the popup.
 */
package com.pririnor.welritec.payments.mpm.ui.tooltip

import android.view.View
import android.view.ViewGroup
import appconfig.R2
import com.pririnor.welritec.common.tooltip.WelriTecCommonHelpPopup
import com.pririnor.welritec.common.tooltip.PopupWindowDismisser
import appconfig.R

/**
 * The two functions differ only in their strings and anchor gravity: the expected-amount tooltip
 * uses BOTTOM and the right-away-pay tooltip uses TOP. In both, offsetY is passed on as yOffsetDp,
 * and onDismiss defaults to doing nothing.
 */
object MpmToolTip {

    /**
     * 예상 원화 금액 안내 툴팁
     */
    fun showExpectedKrwAmountTooltip(
        parent: ViewGroup,
        anchorView: View,
        offsetY: Int,
        onDismiss: () -> Unit = {},
    ): PopupWindowDismisser = WelriTecCommonHelpPopup.show(
        parent,
        titleMessageId = R.string.expectedKrwAmountTooltipTitle,
        descriptionMessageId = R.string.expectedKrwAmountTooltipDescription,
        tooltipAnchorView = anchorView,
        anchorViewVerticalGravity = WelriTecCommonHelpPopup.AnchorViewVerticalGravity.BOTTOM,
        yOffsetDp = offsetY,
        onDismiss = onDismiss,
    )

    /**
     * 즉시결제 안내 툴팁
     */
    fun showRightAwayPayTooltip(
        parent: ViewGroup,
        anchorView: View,
        offsetY: Int,
        onDismiss: () -> Unit = {},
    ): PopupWindowDismisser = WelriTecCommonHelpPopup.show(
        parent,
        titleMessageId = R.string.rightAwayPayTooltipTitle,
        descriptionMessageId = R.string.rightAwayPayTooltipDescription,
        tooltipAnchorView = anchorView,
        anchorViewVerticalGravity = WelriTecCommonHelpPopup.AnchorViewVerticalGravity.TOP,
        yOffsetDp = offsetY,
        onDismiss = onDismiss,
    )

}
