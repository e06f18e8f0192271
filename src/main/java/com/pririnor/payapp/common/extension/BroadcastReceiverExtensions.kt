package com.pririnor.payapp.common.extension

import android.content.BroadcastReceiver
import android.content.Context
import coroutine.AppCoroutineScope
import dagger.hilt.EntryPoints
import app.di.factory.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.Logger

/**
 * 비동기 작업(goAsync)을 안전하게 실행하고, 작업이 완료되었을 때(또는 타임아웃이 발생했을 때)
 * 정리(finish) 작업을 수행하여 BroadcastReceiver를 비정상적으로 오래 점유하는 문제를 방지합니다.
 * @param [context] 엔트리 포인트 조회용 컨텍스트
 * @param [block] 실행 블록
 * @receiver [BroadcastReceiver]
 */
fun BroadcastReceiver.goAsyncOnMainThread(
    context: Context,
    block: suspend () -> Unit
) {
    val hiltEntryPoint = EntryPoints.get(
        context.applicationContext,
        PayAppEntryPoint::class.java
    )
    val coroutineScope: AppCoroutineScope = hiltEntryPoint.appCoroutineScope
    val dispatchers: DispatcherProvider = hiltEntryPoint.dispatcherProvider

    // Called before launching, since goAsync only works while onReceive is still running.
    val pendingResult = goAsync()
    coroutineScope.launch(context = dispatchers.mainDispatcher
    ) {
        kotlin.runCatching {
            // Caps block at 5,000 ms.
            withTimeout(timeMillis = 5_000) {
                block()
            }
        }.onFailure {
            Logger.error("Error occurred during block() execution in goAsync.")
        }
        // Runs after success, exception or the 5 s timeout, because runCatching also catches the
        // timeout; without finish the broadcast stays pending.
        pendingResult.finish()  // 작업 완료 or 실패 시
    }
}
