package com.pririnor.payapp.common.support

import kotlinx.coroutines.flow.MutableStateFlow

/** Publishes [value] as the state flow's current value. */
fun <T> MutableStateFlow<T>.assign(value: T) {
    this.value = value
}
