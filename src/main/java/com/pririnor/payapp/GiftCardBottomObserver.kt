package com.pririnor.payapp

/**
 * 기프트카드 관련 이벤트를 수집해 하단 알림 노출을 트리거한다.
 */
internal suspend fun WalletFragment.observeGiftCardBottom() {
    val viewModel = getWalletViewModel()
    // Each gift card event goes to GiftCardBottomCollector for filtering.
    viewModel.giftCardEvents.flow.collect(
        collector = GiftCardBottomCollector(this)
    )
}
