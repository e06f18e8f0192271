package com.pririnor.payapp.feature.pay.ui.npay.screen

import androidx.camera.core.z_2
import androidx.core.content.edit
import kotlinx.coroutines.delay

/**
 * 350ms 후 포인트 툴팁을 보여줄 수 있으면 툴팁을 출력하고,
 * 툴팁 출력 여부 값을 false로 저장.
 */
internal suspend fun showNPayPointTooltip(handler: NPayQrUiHandler) {
    // The 350 ms wait comes before eligibility is checked.
    delay(350)

    handler.viewModel.apply {
        // Nothing is shown while no means of payment is loaded.
        meansOfPayment.value?.let { means ->
            if (handler.canShowPointTooltip(means)) {
                handler.tooltips.add(z_2.F(handler.host.tooltipContainer, handler.binding.toolTipAnchor))
                // commit = false saves the flag asynchronously.
                handler.host.preferenceStore.getPreferences().edit(commit = false) {
                    putBoolean("key_npay_tooltip_showing", false)
                }
            }
        }
    }
}
