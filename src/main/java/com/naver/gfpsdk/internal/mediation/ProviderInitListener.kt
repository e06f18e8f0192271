package com.naver.gfpsdk.internal.mediation

/**
 * Told once how a provider's initialization ended; onResult gets null on success.
 */
interface ProviderInitListener {
    fun onSuccess()

    fun onError(error: Throwable)

    fun onResult(error: Throwable?) {
        if (error == null) onSuccess() else onError(error)
    }
}
