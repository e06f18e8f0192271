package com.pririnor.payapp

/**
 * Wallet 영역의 알림(배지/쿠폰 등)을 감지해 탭 UI/동작을 갱신한다.
 */
internal suspend fun WalletFragment.observeTabNotification() {
    // Each emitted list is processed in full, one notification at a time.
    featureNotificationCenter.notifications.flow.collect(
        collector = TabNotificationCollector(this)
    )
}
