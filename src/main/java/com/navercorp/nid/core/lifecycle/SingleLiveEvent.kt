package com.navercorp.nid.core.lifecycle

import a0.k0_2

import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

@Keep
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @k0_2
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    @k0_2
    fun call() {
        // Emits null so observers fire without a payload.
        setValue(null)
    }

    @k0_2
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> { t: T ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }
}
