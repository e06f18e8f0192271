/*
 * Renders each TransportUiState into the transport card: title and subtitle, HCE-dependent
 * visibility, click listeners and dimming. When HCE is not Enabled, the settings button loses its
 * listener, the default view gets a toast listener, and the HCE settings bottom sheet is shown
 * unless one already exists. Each emission also hides the progress indicator.
 */
package com.pririnor.welritec.payments.transport.ui

import android.view.View
import com.pririnor.welritec.common.toast.ToastClickListener
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportHceSettingsBottomSheetFragment
import kotlinx.coroutines.flow.FlowCollector
import uistate.HceState
import uistate.TransportUiState

internal class HceStateCollector<T>(
    private val fragment: TransportMainFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val transportUiState = value as TransportUiState
        val binding = fragment.binding!!
        val cardView = binding.transportCardView

        cardView.titleView.text = transportUiState.title
        cardView.subtitleView.text = transportUiState.subtitle

        // Any HceState other than Enabled counts as disabled here.
        val isHceEnabled = transportUiState.hceState is HceState.Enabled
        cardView.setHceDefaultView.visibility = if (isHceEnabled) View.GONE else View.VISIBLE
        cardView.hceEnabledView.isEnabled = isHceEnabled

        if (!isHceEnabled) {
            cardView.setHceDefaultView.setOnClickListener(ToastClickListener(fragment, 2))
            cardView.settingsButton.setOnClickListener(null)
            cardView.hceEnabledView.isEnabled = false
        } else {
            cardView.settingsButton.setOnClickListener(com.google.android.material.datepicker.q_2(fragment, 28))
            cardView.hceEnabledView.isEnabled = true
        }

        // HCE 비활성 상태에서는 카드 요소를 흐리게 표시합니다.
        val alpha = if (isHceEnabled) 1f else 0.3f
        cardView.cardLabel.alpha = alpha
        cardView.cardIcon.alpha = alpha
        cardView.titleView.alpha = alpha
        cardView.settingsButton.alpha = alpha
        cardView.subtitleView.alpha = alpha

        cardView.cardContainer.setOnClickListener(com.naver.ads.video.player.e_2(14, fragment, transportUiState))
        fragment.showProgress(false)

        if (!isHceEnabled) {
            val fragmentManager = fragment.childFragmentManager
            val tag = "TransportHceSettingsBottomSheetFragment"
            // The tag lookup stops repeated disabled emissions from adding a second sheet while
            // one is still attached.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                TransportHceSettingsBottomSheetFragment().show(fragmentManager, tag)
            }
        }
    }
}
