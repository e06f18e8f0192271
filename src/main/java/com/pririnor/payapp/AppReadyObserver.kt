package com.pririnor.payapp

/**
 * 앱 준비 상태를 감지하여 배너 표시/숨김을 제어한다.
 * 배너 표시는 Resume 상태에서만 수행한다.
 */
internal suspend fun WalletFragment.observeAppReadyState() {
    // Suspends while the flow emits; each value reaches AppReadyCollector.
    appUiReadyProvider.isAppReady.flow.collect(
        collector = AppReadyCollector(this)
    )
}
