/*
 * Suspends collecting appDeleteFlow until it ends or is cancelled, handing each value to a
 * ScanResultCollector.
 */
package com.pririnor.payapp.thirdparty.mss.antivirus.ui

class ScanResultBinding(private val model: MaliciousAppViewModel) {
    suspend fun run() {
        model.antivirusChecker.appDeleteFlow.collect(ScanResultCollector(model))
    }
}
