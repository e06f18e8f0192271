package com.pririnor.payapp.feature.pay.ui.overseas.screen

import androidx.camera.core.z_2
import androidx.core.content.edit
import kotlinx.coroutines.delay

/**
 * selbeLorReadyBinding must be set before the delay ends, or the !! throws. The flag is written
 * only when the popup was shown.
 */
internal suspend fun showNPayPointTooltip(handler: OverseasQrBarcodeUiHandler) {
    delay(350)
    if (handler.isTooltipShowable()) {
        val popup = z_2.F(
            handler.binding.root,
            handler.selbeLorReadyBinding!!.toolTipAnchor
        )

        handler.tooltips.add(popup)

        handler.preferenceRepository
            .dataSource
            .getSharedPreferences()
            .edit {
                putBoolean("key_npay_tooltip_showing", false)
            }
    }
}
