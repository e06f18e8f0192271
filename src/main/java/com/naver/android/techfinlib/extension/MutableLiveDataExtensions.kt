/*
 * Sets a MutableLiveData value synchronously and returns the same instance for chaining.
 */
package com.naver.android.techfinlib.extension

import androidx.lifecycle.MutableLiveData

internal fun <T> MutableLiveData<T>.assignValue(value: T): MutableLiveData<T> {
    setValue(value)
    return this
}
