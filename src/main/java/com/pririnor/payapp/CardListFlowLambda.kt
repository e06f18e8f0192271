/*
 * A suspending function that, given a visibility flag, recolors the background to match whether
 * the mini view is expanded or collapsed. It then returns the repository's card state flow with
 * Init and Updating states filtered out.
 */
package com.pririnor.payapp

import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import kotlinx.coroutines.flow.Flow

internal class CardListFlowLambda(
    private val fragment: PaymentFragment
) : suspend (Boolean) -> Flow<CardListState> {
    override suspend fun invoke(visible: Boolean): Flow<CardListState> {
        val applier = fragment.getDynamicThemeApplier()
        if (fragment.binding.miniView.isExpanded()) {
            applier.setBackgroundColor(R.color.miniViewExpanded, false)
        } else {
            applier.setBackgroundColor(R.color.miniViewCollapsed, true)
        }
        // The branches above only set the color on the applier, so this call must follow them to
        // push the result to the window and view.
        applier.apply(fragment, fragment.requireActivity().window, fragment.requireView())
        return CardListFilterFlow(fragment.paymentInMemoryRepository.cardStateFlow)
    }
}
