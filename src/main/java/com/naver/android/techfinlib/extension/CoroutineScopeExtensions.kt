/*
 * Coroutine scope helpers: one runs a block only while the scope is active, the other brackets a
 * suspend block with progress flags.
 */
package com.naver.android.techfinlib.extension

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// 활성화 상태일 때만 block을 실행함
internal fun CoroutineScope.runIfActive(block: (CoroutineScope) -> Unit) {
    if (isActive) block(this)
}

internal suspend fun CoroutineScope.inProgress(progressPublisher: MutableLiveData<Boolean>, block: suspend CoroutineScope.() -> Unit) {
    try {
        progressPublisher.value = true
        block()
    } finally {
        // Runs in finally, so the flag returns to false even when block throws or is cancelled;
        // setValue needs the main thread.
        progressPublisher.value = false
    }
}
