/*
 * Builds the routing spec named "jalsano", which declares two kinds whose base URLs are picked per
 * ApiPhase. The first kind also has versionedUrl entries that tie a phase name and an app version
 * range to a templated URL.
 */
package com.pririnor.payapp.feature.jalsano.core.di

import com.pririnor.payapp.core.apiroute.ApiPhase
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase
import com.pririnor.payapp.core.apiroute.versionedUrl

object JalsaNoApiRouteSpecModule {

    fun provideJalsaNoApiRoutingSpec(): ApiRoutingSpec = apiRoutingSpec("jalsano") {

        // KIND: jalsano (phase별 URL)
        kind("jalsano", "페이회원 API(네이티브)", false) {
            phase(ApiPhase.ALPHA) { url("https://alpha-front-api.service.example/payapp-api/v1/") }

            // {phase} 자리는 라우팅 단계에서 치환됨
            versionedUrl(
                phase = "dev",
                appVersion = 2..5,
                url = "https://{phase}-front-api.service.example/payapp-api/v1/",
            )

            phase(ApiPhase.PUBLIC_ALPHA) { url("https://test-front-api.service.example/payapp-api/v1/") }

            phase(ApiPhase.BETA) { url("https://beta-front-api.service.example/payapp-api/v1/") }

            // Uses the same template for "beta", but only for app versions 2 and 3.
            versionedUrl(
                phase = "beta",
                appVersion = 2..3,
                url = "https://{phase}-front-api.service.example/payapp-api/v1/",
            )

            phase(ApiPhase.REAL) { url("https://front-api.service.example/payapp-api/v1/") }
        }

        // KIND: pay-static-page-url (phase별 URL)
        kind("pay-static-page-url", "네이티브 인증 static 페이지 URL", false) {
            phase(ApiPhase.ALPHA) { url("https://new-alpha-m.service.example/") }

            phase(ApiPhase.PUBLIC_ALPHA) { url("https://new-test-m.service.example/") }

            phase(ApiPhase.BETA) { url("https://new-beta-m.service.example/") }

            phase(ApiPhase.REAL) { url("https://new-m.service.example/") }
        }
    }
}
