/*
 * Forwards each emitted string, in emission order, to the title view held by the handler's
 * binding.
 */
package com.pririnor.payapp.feature.pay.ui

import kotlinx.coroutines.flow.FlowCollector

class TitleCollector(
    private val handler: PaymentUiHandler
) : FlowCollector<String> {
    override suspend fun emit(value: String) = showTitle(value)

    private suspend fun showTitle(title: String) {
        handler.binding.titleView.updateTitle(title)
    }
}
