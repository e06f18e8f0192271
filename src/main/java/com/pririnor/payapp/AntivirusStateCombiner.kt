/*
 * Bundles the ready flag, auth state and scan result into one Triple, in the order
 * AntivirusStateCollector destructures, with no filtering.
 */
package com.pririnor.payapp

import auth.session2.AuthState
import com.pririnor.payapp.thirdparty.mss.antivirus.ScanResult

internal class AntivirusStateCombiner : suspend (Boolean, AuthState, ScanResult) -> Triple<Boolean, AuthState, ScanResult> {
    override suspend fun invoke(
        readyState: Boolean,
        authState: AuthState,
        antivirusState: ScanResult
    ): Triple<Boolean, AuthState, ScanResult> {
        return Triple(readyState, authState, antivirusState)
    }
}
