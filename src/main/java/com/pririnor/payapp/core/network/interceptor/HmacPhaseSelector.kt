package com.pririnor.payapp.core.network.interceptor

/**
 * Tells the HMAC interceptor which gateway phase the app signs for.
 */
interface HmacPhaseSelector {
    val phase: HMACPhase
}
