package com.pririnor.payapp.core.auth

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 로그아웃 이전에 실행할 콜백을 등록하기 위한 Utils.
 */
@Singleton
class LogoutMonitor @Inject constructor() {

    /**
     * Keyed by tag, so re-registering a tag replaces its action. mutableMapOf keeps insertion
     * order.
     */
    private val actions: MutableMap<String, suspend () -> Unit> = mutableMapOf()

    /**
     * 등록된 사전 작업들을 등록 순서대로 실행합니다.
     */
    suspend fun invokeBeforeLogout() {
        // Runs actions one after another. A throwing action stops the rest.
        actions.forEach {
            it.value.invoke()
        }
    }

    /**
     * 로그아웃 이전에 처리하고자 하는 작업을 등록할 수 있습니다.
     *
     * invokeBeforeLogout가 호출되었을 때만 실행됩니다.
     *
     * @param tag 사전 작업을 등록하고자 하는 상위 객체들의 이름이 순서대로 표기된 특정 qualifier
     * ex) "AAA::BBB.CCC"
     *
     * @param action 로그아웃 이전에 수행하고자 하는 작업을 정의합니다.
     */
    fun registerBeforeLogout(tag: String, action: suspend () -> Unit) {
        actions[tag] = action
    }
}
