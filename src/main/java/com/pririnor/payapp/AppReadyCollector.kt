package com.pririnor.payapp

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

/**
 * appReady 상태 변화 수집기. 배너 표시는 Resume 상태에서만 수행한다.
 */
internal class AppReadyCollector<T : Boolean>(
    private val fragment: WalletFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val bannerClient = fragment.bannerClient
        // appReady is stored before the resume check, so a skipped show still leaves the latest
        // value on the client.
        bannerClient.appReady = value

        // 배너 표시는 Resume 상태에서만 수행하고, 숨김은 항상 수행한다
        if (value && !bannerClient.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }

        if (value) bannerClient.show() else bannerClient.hide()
    }
}
