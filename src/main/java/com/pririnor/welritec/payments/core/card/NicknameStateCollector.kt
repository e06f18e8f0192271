package com.pririnor.welritec.payments.core.card

import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.payments.core.card.state.WelriTecCardListAsyncState
import kotlinx.coroutines.flow.FlowCollector
import com.pririnor.payapp.R

/**
 * Follows a nickname change sent from [WelriTecEditCardNicknameBottomSheetFragment]: the loading
 * animation while it is processing, an alert when it failed. The refreshed list after a success
 * reaches the rows through [CardListCollector].
 */
internal class NicknameStateCollector(
    private val fragment: WelriTecCardManagementFragment,
) : FlowCollector<WelriTecCardListAsyncState> {
    override suspend fun emit(value: WelriTecCardListAsyncState) {
        // The initial and reset values carry no outcome; the other collectors own the loading
        // animation meanwhile.
        if (value == WelriTecCardListAsyncState.INIT) return
        with(fragment) {
            val processing = value == WelriTecCardListAsyncState.PROCESSING
            loadingAnimationView.setVisibleAndPlay(processing)
            dismissable = !processing
            isCancelable = dismissable
            if (value == WelriTecCardListAsyncState.FAILURE) {
                cardManagementViewModel.resetNicknameState()
                WelriTecAlertDialog(requireContext()).setMessage(R.string.common_error_message)
                    .setPositiveButton(R.string.confirm).show()
            }
        }
    }
}
