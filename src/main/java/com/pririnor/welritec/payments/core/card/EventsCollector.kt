package com.pririnor.welritec.payments.core.card

import androidx.core.view.isVisible
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import event.PayLibCardEvent
import kotlinx.coroutines.flow.FlowCollector
import welritec.payments.model.WelriTecSubscriptionCheckResult
import com.pririnor.payapp.R

/**
 * Shows the outcome of a card deletion. Deleting the last card plays the success animation during
 * the notice and then hides the sheet; a card still bound to active subscriptions lists those
 * services, and any other failure shows an error alert. Each handled event is reset, so the same
 * outcome can be shown again.
 */
internal class EventsCollector(
    private val fragment: WelriTecCardManagementFragment,
) : FlowCollector<PayLibCardEvent> {
    override suspend fun emit(value: PayLibCardEvent) {
        // The initial and reset values carry no outcome; the other collectors own the loading
        // animation meanwhile.
        if (value == PayLibCardEvent.Reset) return
        with(fragment) {
            loadingAnimationView.setVisibleAndPlay(value == PayLibCardEvent.Processing)
            dismissable = value != PayLibCardEvent.Processing
            isCancelable = dismissable
            when (value) {
                PayLibCardEvent.Reset, PayLibCardEvent.Processing -> Unit
                PayLibCardEvent.LastCardNotice -> {
                    binding.successAnimation.isVisible = true
                    binding.successAnimation.playAnimation()
                }
                is PayLibCardEvent.Deleted -> {
                    binding.successAnimation.isVisible = false
                    cardManagementViewModel.resetEvent()
                    if (value.isLastCard) {
                        collapseBottomSheet()
                    }
                }
                is PayLibCardEvent.Failed -> {
                    cardManagementViewModel.resetEvent()
                    when (val result = value.result) {
                        is WelriTecSubscriptionCheckResult.ActiveSubscriptionExists ->
                            WelriTecCardLinkedServicesAlertDialog(requireContext(), inAppBrowserProxy)
                                .setCardLinkedServicesList(result.activeSubscriptions)
                                .setPositiveButton()
                                .show()
                        WelriTecSubscriptionCheckResult.CannotCheckSubscriptions,
                        WelriTecSubscriptionCheckResult.ApiFailure ->
                            WelriTecAlertDialog(requireContext()).setMessage(R.string.common_error_message)
                                .setPositiveButton(R.string.confirm).show()
                    }
                }
            }
        }
    }
}
