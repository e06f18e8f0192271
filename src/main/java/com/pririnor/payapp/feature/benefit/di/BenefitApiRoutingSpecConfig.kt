/*
 * Registers two API kinds, "home" and "new_home", on a routing spec passed in by the caller. Each
 * kind gets one URL per numbered dev server plus one URL for each of the ALPHA, BETA and REAL
 * phases. The two kinds share the same host pattern and differ only in URL path.
 */
package com.pririnor.payapp.feature.benefit.di

import com.pririnor.payapp.core.apiroute.ApiPhase
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiKind
import com.pririnor.payapp.core.apiroute.apiPhase
import com.pririnor.payapp.core.apiroute.apiServer

/**
 * Because the object is itself an (ApiRoutingSpec) -> Unit, it can be passed directly wherever
 * such a configuring function is accepted.
 */
internal object BenefitApiRoutingSpecConfig : (ApiRoutingSpec) -> Unit {
    override fun invoke(apiRoutingSpec: ApiRoutingSpec) {
        apiRoutingSpec.apiKind("home", description = "혜택 홈 URL", false) {
            // The range 1..5 gives exactly five dev servers; for example, i = 3 names the server
            // "dev3" and gives the host new-dev3-m.app.example.
            for (i in 1..5) {
                val devServerName = "dev$i"
                apiServer(server = devServerName) {
                    url("https://new-$devServerName-m.app.example/historybenefit/eventbenefit/")
                }
            }
            // The alpha and beta hosts carry the phase name in the host, while the REAL phase uses
            // the bare host.
            apiPhase(phase = ApiPhase.ALPHA) {
                url("https://new-alpha-m.app.example/historybenefit/eventbenefit/")
            }
            apiPhase(phase = ApiPhase.BETA) {
                url("https://new-beta-m.app.example/historybenefit/eventbenefit/")
            }
            apiPhase(phase = ApiPhase.REAL) {
                url("https://new-m.app.example/historybenefit/eventbenefit/")
            }
        }

        // Same host layout as "home" with a different path, so a host change must be made in both
        // blocks.
        apiRoutingSpec.apiKind("new_home", description = "혜택 New홈 URL", false) {
            for (i in 1..5) {
                val devServerName = "dev$i"
                apiServer(server = devServerName) {
                    url("https://new-$devServerName-m.app.example/paypet/main/easy/")
                }
            }
            apiPhase(phase = ApiPhase.ALPHA) {
                url("https://new-alpha-m.app.example/paypet/main/easy/")
            }
            apiPhase(phase = ApiPhase.BETA) {
                url("https://new-beta-m.app.example/paypet/main/easy/")
            }
            apiPhase(phase = ApiPhase.REAL) {
                url("https://new-m.app.example/paypet/main/easy/")
            }
        }
    }
}
