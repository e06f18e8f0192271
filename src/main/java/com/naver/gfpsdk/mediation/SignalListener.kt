package com.naver.gfpsdk.mediation

/**
 * Receives the bidding signals a provider collected for an ad call, or why it could not.
 */
interface SignalListener {
    fun onSuccess(signals: String)

    fun onFailure(error: String)
}
