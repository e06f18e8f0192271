/*
 * Publishes an index that grows by one every two seconds, but only while its StateFlow has
 * collectors. A coroutine watches the subscription count: a count above zero starts a single
 * ticking job, zero cancels it, and the index keeps its value between runs.
 */
package com.pririnor.payapp.common.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 구독자가 있는 동안 2초마다 인덱스를 증가시켜 점진적인 연출을 동기화
 */
class ContentChangeWithIndexSynchronizer(coroutineScope: CoroutineScope){
    private val mutableIndex = MutableStateFlow(0)
    val index: StateFlow<Int> = mutableIndex.asStateFlow()
    private var activationJob: Job? = null

    init {
        // 구독자 수에 따라 인덱스 갱신을 시작하거나 중단
        coroutineScope.launch {
            // The ticking job is launched in this collector's coroutine, so it runs as its child
            // and ends when the given scope is cancelled.
            mutableIndex.subscriptionCount.collect(IndexCollector(this))
        }
    }

    private fun activate(scope: CoroutineScope) {
        // Stops a second loop from starting when the count rises, say from 1 to 2, while a job
        // already runs.
        if (activationJob != null) return
        activationJob = scope.launch {
            if (isActive.not()) return@launch
            delay(2000)
            while (isActive){
                // 최대값에 도달하면 0으로 되돌림
                mutableIndex.value = if (mutableIndex.value == Int.MAX_VALUE) {
                    0
                }else{
                    mutableIndex.value + 1
                }
                if (isActive.not()) return@launch
                delay(2000)
            }
        }
    }

    private fun cancelActivation() {
        activationJob?.cancel()
        activationJob = null
    }


    private inner class IndexCollector(private val scope: CoroutineScope) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            if (value > 0) {
                activate(scope)
            } else {
                cancelActivation()
            }
        }
    }

}
