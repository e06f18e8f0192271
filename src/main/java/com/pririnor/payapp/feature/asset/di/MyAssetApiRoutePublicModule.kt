/*
 * Builds the routing spec registered under the path "myAsset", grouping four kinds of endpoint,
 * each keyed by name with a label and a flag, and each listing one URL per phase. The two web-page
 * kinds pass false as the third argument, while the two API gateway kinds pass true.
 */
package com.pririnor.payapp.feature.asset.di

import com.pririnor.payapp.core.apiroute.ApiPhase
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase

object MyAssetApiRoutePublicModule {

    fun provideMyAssetApiRoutingSpec(): ApiRoutingSpec = apiRoutingSpec(path = "myAsset") {
        kind(
            "base",
            "페이 홈 URL",
            false,
        ) {
            phase(ApiPhase.ALPHA) { url("https://new-alpha-m.pay.fintech.example/") }
            phase(ApiPhase.BETA) { url("https://new-beta-m.pay.fintech.example/") }
            phase(ApiPhase.REAL) { url("https://new-m.pay.fintech.example/") }
        }

        kind(
            "home",
            "내 자산 홈 URL",
            false,
        ) {
            // Dev servers dev1 through dev5
            for (i in 1 until 6) {
                // These phases are named by plain strings rather than ApiPhase values, and only
                // the "home" kind declares them.
                val devServerName = "dev$i"
                phase(devServerName) { url("https://new-$devServerName-m.pay.fintech.example/mydata/home/") }
            }
            phase(ApiPhase.ALPHA) { url("https://new-alpha-m.pay.fintech.example/mydata/home/") }
            phase(ApiPhase.BETA) { url("https://new-beta-m.pay.fintech.example/mydata/home/") }
            phase(ApiPhase.REAL) { url("https://new-m.pay.fintech.example/mydata/home/") }
        }

        kind(
            "assetApiGw",
            "통합조회 API Gateway",
            true,
        ) {
            phase(ApiPhase.ALPHA) { url("https://dev.apis.fintech.example/") }
            // BETA and REAL point at the same host, so only ALPHA resolves to a separate gateway.
            phase(ApiPhase.BETA) { url("https://apis.fintech.example/") }
            phase(ApiPhase.REAL) { url("https://apis.fintech.example/") }
        }

        kind(
            "creditApiGw",
            "신용조회 API Gateway",
            true,
        ) {
            phase(ApiPhase.ALPHA) { url("https://app-gateway-test.pay.fintech.example/") }
            // As with the other gateway, BETA and REAL share one URL here.
            phase(ApiPhase.BETA) { url("https://app-gateway.pay.fintech.example/") }
            phase(ApiPhase.REAL) { url("https://app-gateway.pay.fintech.example/") }
        }
    }
}
