package com.pririnor.payapp.common.support

/**
 * Where the load of a list stands: not started or finished ([Idle]), running for the first time
 * ([Loading]), running again over shown data ([Refreshing]) or failed ([LoadFailure], an [Error]).
 */
sealed class LoadState {
    data object Idle : LoadState()

    data object Loading : LoadState()

    data object Refreshing : LoadState()

    open class Error(val throwable: Throwable) : LoadState()

    class LoadFailure(throwable: Throwable) : Error(throwable)

    fun isLoading(): Boolean = this is Loading || this is Refreshing
}
