/*
 * Sends click-log events in the background, launching each request on the app-wide coroutine scope
 * and logging any failure.
 */
package com.pririnor.welritec.core.analytics.dradarel

import app.scope.AppCoroutineScope
import app.tracking.clicklog.ClickLogApi
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

@Singleton
class DradaRelEventSender @Inject constructor(
    private val appScope: AppCoroutineScope,
    private val dradaRelRepository: ClickLogApi
) {
    /**
     * Returns the launched Job at once, and no result or error reaches the caller.
     */
    fun send(
        referer: String,
        service: String,
        action: String,
        page: String,
        area: String?,
        code: String?
    ): Job = appScope.launch {
        // DradaRel 전송 실패는 로그만 남기고 별도 에러처리는 수행하지 않음
        try {
            // action is passed after code, unlike in send's parameter list, and the last argument
            // is always null.
            dradaRelRepository.request(referer, service, page, area, code, action, null)
        } catch (throwable: Throwable) {
            Logger.error("Failed to send pay trace: $throwable")
        }
    }
}
