package com.pririnor.payapp.feature.pay.ui.support

/**
 * Outcome of [FdsUnlocker.unlock]. For [UnlockFailed], [code] is the
 * `DidFinishAuthResult` code of the failure.
 */
sealed class UnlockResult {
    object Unlocked : UnlockResult()
    /**
     * The code comes from FdsUnlocker's mapping, so any failure it does not map arrives as the
     * UNKNOWN code.
     */
    data class UnlockFailed(val code: String) : UnlockResult()
}
