/*
 * Runs a ScrollToTopFlowCollector on each pay code UI state emission, suspending while collecting.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

internal suspend fun collectScrollToTop(handler: NPayCardListUiHandler) =
    handler.paymentInMemoryRepository.payCodeUiStateFlow.collect(
        ScrollToTopFlowCollector(handler)
    )
