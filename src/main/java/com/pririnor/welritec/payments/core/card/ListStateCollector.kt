package com.pririnor.welritec.payments.core.card

import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.payments.core.card.state.WelriTecCardListAsyncState
import kotlinx.coroutines.flow.FlowCollector
import com.pririnor.payapp.R

/**
 * Follows the saving of a new card order: the sheet shows the loading animation and can't be
 * dismissed while it is processing. When saving failed the member is told, and the list is
 * reloaded so the rows show the order the server kept.
 */
internal class ListStateCollector(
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
                cardManagementViewModel.resetListState()
                WelriTecAlertDialog(requireContext()).setMessage(R.string.common_error_message)
                    .setPositiveButton(R.string.confirm).show()
                cardManagementViewModel.updateCardList()
            }
        }
    }
}
