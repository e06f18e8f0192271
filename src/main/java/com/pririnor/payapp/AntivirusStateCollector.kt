/*
 * Turns a triple of ready flag, auth state and scan result into a vaccine status on the activity
 * and, for unsafe results, opens the vaccine screen. Each emission is logged first. Nothing else
 * happens until the ready flag is true and the user is Authenticated.
 */
package com.pririnor.payapp

import auth.session2.AuthState
import com.pririnor.payapp.common.vaccineinfo.VaccineStatus
import com.pririnor.payapp.thirdparty.mss.antivirus.ScanResult
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class AntivirusStateCollector(
    private val activity: MainActivity
) : FlowCollector<Triple<Boolean, AuthState, ScanResult>> {

    override suspend fun emit(value: Triple<Boolean, AuthState, ScanResult>) {
        val (readyState, authState, antivirusState) = value
        Logger.d(
            "Vaccine: MainActivity - readyState($readyState)" +
                    ", authState($authState)" +
                    ", antivirusState($antivirusState)"
        )
        // Emissions that are not ready or not Authenticated leave the status at its previous value
        // rather than resetting it.
        if (readyState && authState is AuthState.Authenticated) {
            when (antivirusState) {
                is ScanResult.NotSecure -> {
                    activity.vaccineInfoProvider.updateStatus(VaccineStatus.WARNING)
                    // NotSecure opens the vaccine screen in its danger state, without a new check.
                    activity.vaccineLauncher.show(
                        activity.supportFragmentManager, isDangerStateInit = true, isSkipChecking = true
                    )
                }

                is ScanResult.Warning -> {
                    activity.vaccineInfoProvider.updateStatus(VaccineStatus.WARNING)
                    // The status is already WARNING at this point, whatever happens next; the
                    // screen opens only when handleMaliciousApps returns true for the detected
                    // apps.
                    if (activity.antivirusChecker.handleMaliciousApps(antivirusState.detectedApps)) {
                        activity.vaccineLauncher.show(
                            activity.supportFragmentManager, isSkipChecking = true
                        )
                    }
                }

                is ScanResult.Secure -> {
                    activity.vaccineInfoProvider.updateStatus(VaccineStatus.SAFETY)
                }

                else -> {
                    // Any scan result other than NotSecure, Warning or Secure resets the status to
                    // NONE.
                    activity.vaccineInfoProvider.updateStatus(VaccineStatus.NONE)
                }
            }
        }
    }
}
