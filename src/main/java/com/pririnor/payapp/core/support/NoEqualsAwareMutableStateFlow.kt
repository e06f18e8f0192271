package com.pririnor.payapp.core.support

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * [MutableStateFlow]는 새 값이 이전 값과 [Object.equals]로 같으면 값을 갱신하지 않는다.
 * 그러나 서로 다른 값이 [Object.equals]가 true가 될 수 있다.
 * 이런 경우 서로 다른 값이 주어져도 [MutableStateFlow]는 값을 전달하지 않기 때문에 대기하던 구독자가 영원히 대기하게 될 수 있다.
 *
 * 이런 경우를 해결하기 위해 값마다 시퀀스를 붙여 [MutableStateFlow]에 항상 값이 갱신되도록
 * [NoEqualsAwareMutableStateFlow]를 구현한다.
 */
class NoEqualsAwareMutableStateFlow<T>(value: T) : MutableStateFlow<T> {

    /**
     * VersionedValue does not override equals, so each new wrapper is unequal to the previous one
     * and every write reaches collectors.
     */
    private val stateFlow = MutableStateFlow(VersionedValue(sequence = 0, originalValue = value))

    override var value: T
        get() = stateFlow.value.originalValue
        set(value) {
            // Example: sequence 3 holding x becomes sequence 4 holding x, which is delivered even
            // though the raw values are equal.
            stateFlow.value = VersionedValue(sequence = stateFlow.value.sequence + 1, originalValue = value)
        }

    /**
     * Unwraps the replayed value so callers never see VersionedValue.
     */
    override val replayCache: List<T> get() = stateFlow.replayCache.map { it.originalValue }

    override fun compareAndSet(expect: T, update: T): Boolean {
        val current = stateFlow.value
        if (current.originalValue != expect) return false
        return stateFlow.compareAndSet(expect = current, update = VersionedValue(sequence = current.sequence + 1, originalValue = update))
    }

    /**
     * Collectors receive only the original value; the sequence stays internal.
     */
    override suspend fun collect(collector: FlowCollector<T>) = stateFlow.collect(Collector(collector))

    override val subscriptionCount: StateFlow<Int> get() = stateFlow.subscriptionCount

    @ExperimentalCoroutinesApi
    override fun resetReplayCache() = stateFlow.resetReplayCache()

    /**
     * Wraps like the value setter, so emitting an equal value still notifies collectors.
     */
    override suspend fun emit(value: T) = stateFlow.emit(VersionedValue(sequence = stateFlow.value.sequence + 1, originalValue = value))

    override fun tryEmit(value: T): Boolean = stateFlow.tryEmit(VersionedValue(sequence = stateFlow.value.sequence + 1, originalValue = value))

    /** [VersionedValue]에서 원래 값만 꺼내어 [FlowCollector]에 전달한다. */
    private class Collector<T>(val collector: FlowCollector<T>) : FlowCollector<VersionedValue<T>> {

        override suspend fun emit(value: VersionedValue<T>) = collector.emit(value.originalValue)
    }
}
