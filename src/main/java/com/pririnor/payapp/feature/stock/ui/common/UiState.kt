package com.pririnor.payapp.feature.stock.ui.common

/**
 * A stock screen's request state: loading (shown with the loading view when forced; a reload
 * keeps the content), the loaded data, or the failure.
 */
sealed class UiState<out T> {
    data class Loading(
        val isForceLoading: Boolean,
        val isReload: Boolean = false,
    ) : UiState<Nothing>()

    data class Success<out T>(val data: T) : UiState<T>()

    data class Error(val throwable: Throwable) : UiState<Nothing>()
}
