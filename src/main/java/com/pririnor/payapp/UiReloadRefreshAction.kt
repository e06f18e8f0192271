package com.pririnor.payapp

import logging.Logger

/**
 * UI 리로드 이벤트를 받으면 알림 ViewModel을 새로 고친다.
 */
internal class UiReloadRefreshAction(
    private val fragment: WalletFragment,
) : () -> Unit {
    override fun invoke() {
        Logger.log("WalletFragment: uiReloadEventBus.onRefresh()")
        // Reads value on every invocation instead of holding a view model.
        fragment.notificationViewModel.value.refresh()
    }
}
