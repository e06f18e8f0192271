package com.pririnor.payapp.feature.noti

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Loading state of the notification pages: the paging source sets it, the list screen shows it. */
class NotiLoadingIndicator {
    private val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()

    fun showLoading() {
        loadingState.value = true
    }

    fun hideLoading() {
        loadingState.value = false
    }

    /** Called when a page load ends, whatever its outcome. */
    fun finishLoading() {
        loadingState.value = false
    }
}
