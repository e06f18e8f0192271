/*
 * Fetches the WebView capture-blocking URL data from the repository, running the call on the
 * injected IO dispatcher so any coroutine context may call it; the Unit parameter carries no
 * input.
 */
package com.pririnor.payapp.feature.webview.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.webview.domain.entity.CaptureBlockingUrlData
import com.pririnor.payapp.feature.webview.domain.repository.WebViewRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * WebView 캡쳐 제한 URL 조회 UseCase
 */
class GetCaptureBlockingUrlUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val repository: WebViewRepository
) : SuspendExecutor<Unit, CaptureBlockingUrlData> {

    override suspend fun execute(param: Unit): CaptureBlockingUrlData {
        // withContext suspends until the repository returns, then resumes in the caller's context
        // and rethrows any exception it raised.
        return withContext(dispatcherProvider.ioDispatcher) {
            repository.getCaptureBlockingUrl()
        }
    }
}
