/*
 * Suspends while collecting the view model's config state events, passing every one to
 * AgreementDialogCollector.
 */
package com.pririnor.welritec.payments.mpm.ui

/**
 * 사용자 약관 관찰
 */
internal class AgreementDialogObserver(private val handler: MpmUiHandler) {
    suspend fun observe() {
        handler.viewModel.configStateEvents
            .collect(AgreementDialogCollector(handler))
    }
}
