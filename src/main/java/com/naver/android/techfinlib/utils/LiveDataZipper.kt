/*
 * Combines three LiveData sources of the same type into one MediatorLiveData that recomputes
 * zipFunc whenever any source emits. zip creates three per-call holders for the latest values and
 * registers one source observer for each. Each observer runs a handler that stores the new value
 * in its own holder and then calls computeZip, which reads all three holders.
 */
package com.naver.android.techfinlib.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

object LiveDataZipper {

    internal fun <T, U> onFirstChanged(
        lastValue1: Ref.ObjectRef<T>,
        thisApply: MediatorLiveData<U>,
        zipFunc: (T, T, T) -> U,
        lastValue2: Ref.ObjectRef<T>,
        lastValue3: Ref.ObjectRef<T>,
        it: T,
    ) {
        lastValue1.element = it
        computeZip(thisApply, zipFunc, lastValue1, lastValue2, lastValue3)
    }

    private fun <T, U> onSecondChanged(
        lastValue2: Ref.ObjectRef<T>,
        thisApply: MediatorLiveData<U>,
        zipFunc: (T, T, T) -> U,
        lastValue1: Ref.ObjectRef<T>,
        lastValue3: Ref.ObjectRef<T>,
        it: T,
    ) {
        lastValue2.element = it
        computeZip(thisApply, zipFunc, lastValue1, lastValue2, lastValue3)
    }

    private fun <T, U> onThirdChanged(
        lastValue3: Ref.ObjectRef<T>,
        thisApply: MediatorLiveData<U>,
        zipFunc: (T, T, T) -> U,
        lastValue1: Ref.ObjectRef<T>,
        lastValue2: Ref.ObjectRef<T>,
        it: T,
    ) {
        lastValue3.element = it
        computeZip(thisApply, zipFunc, lastValue1, lastValue2, lastValue3)
    }

    private fun <U, T> computeZip(
        thisApply: MediatorLiveData<U>,
        zipFunc: (T, T, T) -> U,
        lastValue1: Ref.ObjectRef<T>,
        lastValue2: Ref.ObjectRef<T>,
        lastValue3: Ref.ObjectRef<T>,
    ) {
        // A holder whose source has not emitted yet still holds null, and the unchecked cast lets
        // that null reach zipFunc, so zipFunc receives null for those sources until they emit.
        thisApply.value = zipFunc.invoke(lastValue1.element as T, lastValue2.element as T, lastValue3.element as T)
    }

    /**
     * 세 LiveData 중 하나가 바뀔 때마다 각자의 마지막 값으로 zipFunc 를 다시 계산한다.
     */
    fun <T, U> zip(
        liveData1: LiveData<T>,
        liveData2: LiveData<T>,
        liveData3: LiveData<T>,
        zipFunc: (T, T, T) -> U
    ): LiveData<U> =
        MediatorLiveData<U>().apply {
            // These holders are captured by the observers below, so each zip call keeps its own
            // latest values, separate from other calls.
            val lastValue1: Ref.ObjectRef<T> = Ref.ObjectRef()
            val lastValue2: Ref.ObjectRef<T> = Ref.ObjectRef()
            val lastValue3: Ref.ObjectRef<T> = Ref.ObjectRef()
            // MediatorLiveData observes its sources only while it has active observers of its own,
            // so values emitted while it is inactive are not stored in the holders.
            addSource(liveData1) { onFirstChanged(lastValue1, this, zipFunc, lastValue2, lastValue3, it) }
            addSource(liveData2) { onSecondChanged(lastValue2, this, zipFunc, lastValue1, lastValue3, it) }
            addSource(liveData3) { onThirdChanged(lastValue3, this, zipFunc, lastValue1, lastValue2, it) }
        }
}
