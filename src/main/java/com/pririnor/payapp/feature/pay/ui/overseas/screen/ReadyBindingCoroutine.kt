/*
 * Collects pay code UI states and hands each one to a ReadyStateCollector for the handler.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

class ReadyBindingCoroutine(private val handler: OverseasQrBarcodeUiHandler) {
    suspend fun run() {
        handler.dependencies.payCodeStateHolder.payCodeUiState.collect(ReadyStateCollector(handler))
    }
}
