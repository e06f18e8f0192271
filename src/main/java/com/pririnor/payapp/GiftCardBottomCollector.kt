package com.pririnor.payapp

import kotlinx.coroutines.flow.FlowCollector

/**
 * 기프트카드 이벤트를 수신하면 WalletFragment 하단 알림 UI를 노출한다.
 */
internal class GiftCardBottomCollector<T : WalletEvent>(
    private val fragment: WalletFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Events other than GiftCardNotice are dropped; only notices show the bottom UI.
        val event = value as? GiftCardNotice ?: return
        fragment.showGiftCardBottomNotification(duration = 450L, event = event)
    }
}
