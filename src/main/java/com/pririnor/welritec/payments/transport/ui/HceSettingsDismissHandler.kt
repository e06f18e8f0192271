/*
 * Reacts to bottom-sheet dismiss events by applying the stored HCE settings state to the fragment;
 * every other event is ignored.
 */
package com.pririnor.welritec.payments.transport.ui

import com.pririnor.welritec.payments.transport.ui.support.TransportBottomSheetDismissEvent
import kotlinx.coroutines.delay

internal class HceSettingsDismissHandler(
    private val fragment: TransportMainFragment
) : suspend (TransportBottomSheetDismissEvent) -> Unit {

    override suspend fun invoke(event: TransportBottomSheetDismissEvent) {
        when (event) {
            TransportBottomSheetDismissEvent.HCE_SETTINGS_DISMISS -> {
                // 200ms 대기 후 저장된 HCE 설정 상태를 반영합니다.
                delay(200L)
                // The repository is read after the wait, not before, so the fragment gets whatever
                // it holds 200ms after dismissal.
                fragment.setHceSettingsEnabled(
                    fragment.transportMemoryRepository.hceSettingsState().enabled.value as Boolean
                )
            }
            else -> {}
        }
    }
}
