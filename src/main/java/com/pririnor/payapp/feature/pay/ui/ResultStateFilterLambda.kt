/*
 * Returns the view model's payment result states with Idle removed, by wrapping that flow in
 * FilterNotFlow each time it is invoked.
 */
package com.pririnor.payapp.feature.pay.ui

import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import kotlinx.coroutines.flow.Flow
import app.payment.overseas.PaymentUiState

class ResultStateFilterLambda(private val handler: PaymentUiHandler) {
    suspend operator fun invoke(cardList: CardListState): Flow<PaymentUiState> {
        val model = handler.viewModel
        // Filtering runs only when the returned flow is collected.
        return FilterNotFlow(model.paymentResultState)
    }
}
