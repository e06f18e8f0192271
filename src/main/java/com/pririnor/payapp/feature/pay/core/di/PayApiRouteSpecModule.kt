/*
 * Builds the "pay" feature's routing table once, as an app-wide singleton, and hands it to Hilt as
 * ApiRoutingSpec. The table is a set of kinds, each with an id string, a display label, a false
 * flag and base URLs per phase. A fixed phase entry maps one ApiPhase to one literal URL. A
 * versionPhase entry pairs a phase name with an integer version range and a URL template that
 * holds a "{phase}" placeholder. The whole table comes from the single apiRoutingSpec builder
 * block.
 */
package com.pririnor.payapp.feature.pay.core.di

import com.pririnor.payapp.core.apiroute.ApiPhase
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase
import com.pririnor.payapp.core.apiroute.versionPhase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt installs this module in SingletonComponent, so the provided spec lives as long as the
 * application graph.
 */
@Module
@InstallIn(SingletonComponent::class)
object PayApiRouteSpecModule {

    @Provides
    @Singleton
    fun providePayApiRoutingSpec(): ApiRoutingSpec = apiRoutingSpec("pay") {
        // 결제 FE API
        kind(
            "pay-fe-api",
            "결제 FE API",
            false
        ) {
            phase(ApiPhase.ALPHA) { url("https://alpha-front-api.pay.example/payapp-api/") }
            // The range 2..3 is inclusive and covers versions 2 and 3. The template keeps
            // "{phase}" in the host name, unlike the literal phase URLs around it.
            versionPhase(
                phase = "dev",
                version = 2..3,
                url = "https://{phase}-front-api.pay.example/payapp-api/"
            )
            phase(ApiPhase.PUBLIC_ALPHA) { url("https://test-front-api.pay.example/payapp-api/") }
            phase(ApiPhase.BETA) { url("https://beta-front-api.pay.example/payapp-api/") }
            // This is a second versioned entry in the same kind, for the phase name "beta". It
            // sits alongside the fixed BETA URL above.
            versionPhase(
                phase = "beta",
                version = 2..3,
                url = "https://{phase}-front-api.pay.example/payapp-api/"
            )
            phase(ApiPhase.REAL) { url("https://front-api.pay.example/payapp-api/") }
        }

        // 결제 App API
        kind(
            "pay-app-api",
            "결제 App API",
            false
        ) {
            phase(ApiPhase.ALPHA) { url("https://alpha-app-api.pay.example/payapp/v2/") }
            phase(ApiPhase.PUBLIC_ALPHA) { url("https://alpha-external-app-api.pay.example/payapp/v2/") }
            // Unlike the other versioned entries, this range is 1..3, which covers three versions.
            // Here "{phase}" sits in the path after a fixed dev host, not in the host name.
            versionPhase(
                phase = "dev",
                version = 1..3,
                url = "https://dev-app-api.pay.example/{phase}/payapp/v2/"
            )
            phase(ApiPhase.BETA) { url("https://beta-app-api.pay.example/payapp/v2/") }
            phase(ApiPhase.PUBLIC_BETA) { url("https://beta-external-app-api.pay.example/payapp/v2/") }
            phase(ApiPhase.REAL) { url("https://app-api.pay.example/payapp/v2/") }
        }

        // 결제 static 페이지 URL
        kind(
            "pay-static-page-url",
            "결제 static 페이지 URL",
            false
        ) {
            phase(ApiPhase.ALPHA) { url("https://new-alpha-m.pay.example/") }
            // This entry uses the same 2..3 range as the FE API, with "{phase}" placed between
            // "new-" and "-m" in the host.
            versionPhase(
                phase = "dev",
                version = 2..3,
                url = "https://new-{phase}-m.pay.example/"
            )
            phase(ApiPhase.PUBLIC_ALPHA) { url("https://new-test-m.pay.example/") }
            phase(ApiPhase.BETA) { url("https://new-beta-m.pay.example/") }
            phase(ApiPhase.REAL) { url("https://new-m.pay.example/") }
        }

        // 오픈뱅킹 약관 페이지 URL
        kind(
            "pay-open-banking-agreement-page-url",
            "오픈뱅킹 약관 페이지 URL",
            false
        ) {
            phase(ApiPhase.ALPHA) { url("https://alpha-pay.example/send/m/openbank/") }
            phase(ApiPhase.BETA) { url("https://beta-pay.example/send/m/openbank/") }
            phase(ApiPhase.REAL) { url("https://pay.example/send/m/openbank/") }
        }

        // 챗봇 URL
        kind(
            "pay-chat-bot",
            "챗봇 URL",
            false
        ) {
            // Only REAL is declared, so this kind has no URL for any other phase in this spec.
            phase(ApiPhase.REAL) { url("https://talk.example/") }
        }

        // 캠페인 URL
        kind(
            "pay-campaign",
            "캠페인 URL",
            false
        ) {
            phase(ApiPhase.ALPHA) { url("https://alpha-m-campaign.example/") }
            phase(ApiPhase.REAL) { url("https://m-campaign.example/") }
        }

        // 신용 카드 약관 URL
        kind(
            "pay-card-agreement",
            "카드결제 약관 URL",
            false
        ) {
            // This kind and pay-add-card below declare identical hosts for ALPHA, BETA and REAL.
            // Changing one does not change the other.
            phase(ApiPhase.ALPHA) { url("https://alpha.dbill.example/") }
            phase(ApiPhase.BETA) { url("https://beta.dbill.example/") }
            phase(ApiPhase.REAL) { url("https://dbill.example/") }
        }

        // 신용 카드 추가 URL
        kind(
            "pay-add-card",
            "신용 카드 추가 URL",
            false
        ) {
            phase(ApiPhase.ALPHA) { url("https://alpha.dbill.example/") }
            phase(ApiPhase.BETA) { url("https://beta.dbill.example/") }
            phase(ApiPhase.REAL) { url("https://dbill.example/") }
        }

        // 신용 카드 관리 URL
        kind(
            "pay-manage-card",
            "신용 카드 관리 URL",
            false
        ) {
            // This kind sets ALPHA, PUBLIC_ALPHA and REAL but has no BETA entry.
            phase(ApiPhase.ALPHA) { url("https://alpha-m.pay.example/") }
            phase(ApiPhase.PUBLIC_ALPHA) { url("https://test-m.pay.example/") }
            phase(ApiPhase.REAL) { url("https://m.pay.example/") }
        }

        // 플레이스 URL
        kind(
            "pay-place",
            "플레이스 URL",
            false
        ) {
            // As with the chat bot, only a REAL URL exists.
            phase(ApiPhase.REAL) { url("https://m.place.example/") }
        }

        // 주문 주변매장 찾기 URL
        kind(
            "pay-find-near-location",
            "주문 주변매장 찾기 URL",
            false
        ) {
            phase(ApiPhase.ALPHA) { url("https://qa-npay.place.example/") }
            phase(ApiPhase.BETA) { url("https://stage-npay.place.example/") }
            phase(ApiPhase.REAL) { url("https://npay.place.example/") }
        }

        // 주문 내역 URL
        kind(
            "pay-order-history",
            "주문 주변매장 찾기 URL",
            false
        ) {
            // The REAL host uses a different domain from the ALPHA and BETA hosts, so a URL change
            // must be made per phase.
            phase(ApiPhase.ALPHA) { url("https://test-release-booking.io.example/") }
            phase(ApiPhase.BETA) { url("https://stage-release-booking.io.example/") }
            phase(ApiPhase.REAL) { url("https://m.booking.example/") }
        }
    }
}
