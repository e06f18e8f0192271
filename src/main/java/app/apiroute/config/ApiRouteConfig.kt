/*
 * Declares, for each API kind, the host URL that each deployment phase uses, and gives Dagger the
 * result as one ApiRoutingSpec. Each kind key is a string constant. routingSpec registers the key
 * through addApiKind with a label, and a lambda calls a private ApiKind extension that adds the
 * phases. Each of those extensions calls addPhase with a phase and an ApiPhaseSpec helper that
 * sets the URL. Two of them also call addPhasesInRange. The object holds no mutable state, and
 * every host is a string literal.
 */
package app.apiroute.config

import com.pririnor.payapp.core.apiroute.ApiPhase
import apiroute2.ApiKind
import apiroute2.ApiPhaseSpec
import apiroute2.ApiRoutingSpec
import apiroute2.addApiKind
import apiroute2.addPhase
import apiroute2.addPhasesInRange
import apiroute2.buildApiRoutingSpec
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * API 라우팅 설정
 *
 * API 종류별로 단계(phase)마다 사용할 호스트를 정의합니다.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiRouteConfig {

    // =========================================================================
    // API 그룹 (구분)
    // =========================================================================
    const val commonAppBaseUrl = "common-app-base-url"
    /**
     * commonAppBaseUrl above is never registered through addApiKind; routingSpec passes it as the
     * first argument of buildApiRoutingSpec. The remaining kinds are registered by these string
     * values, so renaming a property is local, but changing a value changes the registered key.
     */
    const val appApiUrl = "app-api-url"
    const val unifiedNewPageUrl = "unified-new-page-url"
    const val newFinancePageUrl = "new-finance-page-url"
    const val newPointPageUrl = "new-point-page-url"
    const val newMobilePageUrl = "new-mobile-page-url"
    const val oldMobilePageUrl = "old-mobile-page-url"
    /**
     * The property name and the stored key differ here and for dradaRelApiUrl; routingSpec
     * registers the string value, not the name.
     */
    const val apiGatewayUrl = "naver-apigw-url"
    const val dradaRelApiUrl = "pay-trace-api-url"
    const val payBizWalletUrl = "pay-biz-wallet"
    const val helpPageUrl = "help-page-url"
    const val cardPageUrl = "card-page-url"
    const val talkServerUrl = "naver-talk-url"
    const val payPlaceUrl = "pay-place"

    // =========================================================================
    // 도메인별 DSL 확장 함수
    // =========================================================================

    private fun ApiKind.talkServerUrls() {
        // Only ALPHA, BETA and REAL get a host here, as in apigwUrls, helpUrls and cardUrls; there
        // is no PUBLIC_ALPHA entry, unlike most sets.
        addPhase(ApiPhase.ALPHA) { devTalkUrl() }
        addPhase(ApiPhase.BETA) { betaTalkUrl() }
        addPhase(ApiPhase.REAL) { talkUrl() }
    }

    /**
     * Each phase helper wraps a single url call with a fixed literal, so the helper name is only a
     * label for its host.
     */
    private fun ApiPhaseSpec.devTalkUrl() = url("https://dev-talks.portal.example/")
    private fun ApiPhaseSpec.betaTalkUrl() = url("https://beta-talks.portal.example/")
    private fun ApiPhaseSpec.talkUrl() = url("https://talks.portal.example/")

    private fun ApiKind.placeUrls() {
        // The place kind gets a host for REAL alone.
        addPhase(ApiPhase.REAL) { mobilePlaceUrl() }
    }

    private fun ApiPhaseSpec.mobilePlaceUrl() = url("https://m.place.portal.example/")

    private fun ApiKind.pointUrls() {
        addPhase(ApiPhase.ALPHA) { alphaPointUrl() }
        // PUBLIC_ALPHA has its own test- host, and there is no PUBLIC_BETA entry.
        addPhase(ApiPhase.PUBLIC_ALPHA) { testPointUrl() }
        addPhase(ApiPhase.BETA) { betaPointUrl() }
        addPhase(ApiPhase.REAL) { pointUrl() }
    }

    private fun ApiPhaseSpec.alphaPointUrl() = url("https://alpha-point.app.example/")
    private fun ApiPhaseSpec.testPointUrl() = url("https://test-point.app.example/")
    private fun ApiPhaseSpec.betaPointUrl() = url("https://beta-point.app.example/")
    private fun ApiPhaseSpec.pointUrl() = url("https://point.app.example/")

    private fun ApiKind.homeUrls() {
        addPhase(ApiPhase.ALPHA) { alphaHomeUrl() }
        addPhase(ApiPhase.PUBLIC_ALPHA) { testHomeUrl() }
        addPhase(ApiPhase.BETA) { betaHomeUrl() }
        addPhase(ApiPhase.REAL) { homeUrl() }
    }

    private fun ApiPhaseSpec.alphaHomeUrl() = url("https://alpha-home.app.example/")
    private fun ApiPhaseSpec.testHomeUrl() = url("https://test-home.app.example/")
    private fun ApiPhaseSpec.betaHomeUrl() = url("https://beta-home.app.example/")
    private fun ApiPhaseSpec.homeUrl() = url("https://home.app.example/")

    private fun ApiKind.newMobileUrls() {
        addPhase(ApiPhase.ALPHA) { newAlphaMobileUrl() }
        addPhase(ApiPhase.PUBLIC_ALPHA) { newTestMobileUrl() }
        addPhase(ApiPhase.BETA) { newBetaMobileUrl() }
        addPhase(ApiPhase.REAL) { newMobileUrl() }
        
        // Besides the four named phases, this adds a numbered range with the prefix "dev" and
        // bounds 2..3, both ends included. The template puts {phase} inside the host name, whereas
        // appApiUrls puts it in the path.
        addPhasesInRange("dev", 2..3, "https://new-{phase}-m.app.example/")
    }

    private fun ApiPhaseSpec.newAlphaMobileUrl() = url("https://new-alpha-m.app.example/")
    private fun ApiPhaseSpec.newTestMobileUrl() = url("https://new-test-m.app.example/")
    private fun ApiPhaseSpec.newBetaMobileUrl() = url("https://new-beta-m.app.example/")
    private fun ApiPhaseSpec.newMobileUrl() = url("https://new-m.app.example/")

    private fun ApiKind.oldMobileUrls() {
        // The old and new mobile sets keep separate hosts in every phase, and this set has no
        // numbered dev range.
        addPhase(ApiPhase.ALPHA) { alphaMobileUrl() }
        addPhase(ApiPhase.PUBLIC_ALPHA) { testMobileUrl() }
        addPhase(ApiPhase.BETA) { betaMobileUrl() }
        addPhase(ApiPhase.REAL) { mobileUrl() }
    }

    private fun ApiPhaseSpec.alphaMobileUrl() = url("https://alpha-m.app.example/")
    private fun ApiPhaseSpec.testMobileUrl() = url("https://test-m.app.example/")
    private fun ApiPhaseSpec.betaMobileUrl() = url("https://beta-m.app.example/")
    private fun ApiPhaseSpec.mobileUrl() = url("https://m.app.example/")

    private fun ApiKind.apigwUrls() {
        // BETA uses the stg host. All three hosts keep the same /app/ path with a trailing slash.
        addPhase(ApiPhase.ALPHA) { devApigwUrl() }
        addPhase(ApiPhase.BETA) { stgApigwUrl() }
        addPhase(ApiPhase.REAL) { apigwUrl() }
    }

    private fun ApiPhaseSpec.devApigwUrl() = url("https://dev.apis.portal.example/app/")
    private fun ApiPhaseSpec.stgApigwUrl() = url("https://stg.apis.portal.example/app/")
    private fun ApiPhaseSpec.apigwUrl() = url("https://apis.portal.example/app/")

    private fun ApiKind.dradaRelUrls() {
        addPhase(ApiPhase.ALPHA) { devTraceUrl() }
        addPhase(ApiPhase.PUBLIC_ALPHA) { publicAlphaTraceUrl() }
        addPhase(ApiPhase.BETA) { stageTraceUrl() }
        addPhase(ApiPhase.PUBLIC_BETA) { publicBetaTraceUrl() }
        addPhase(ApiPhase.REAL) { dradaRelUrl() }
    }

    private fun ApiPhaseSpec.devTraceUrl() = url("https://tr-dev.app.example/")
    /**
     * PUBLIC_ALPHA repeats the tr-dev host of ALPHA, and PUBLIC_BETA below repeats the tr-stage
     * host of BETA, so this kind has five phases but only three distinct hosts.
     */
    private fun ApiPhaseSpec.publicAlphaTraceUrl() = url("https://tr-dev.app.example/")
    private fun ApiPhaseSpec.stageTraceUrl() = url("https://tr-stage.app.example/")
    private fun ApiPhaseSpec.publicBetaTraceUrl() = url("https://tr-stage.app.example/")
    private fun ApiPhaseSpec.dradaRelUrl() = url("https://tr.app.example/")

    private fun ApiKind.bizWalletUrls() {
        addPhase(ApiPhase.ALPHA) { alphaWalletUrl() }
        addPhase(ApiPhase.PUBLIC_ALPHA) { testWalletUrl() }
        addPhase(ApiPhase.BETA) { betaWalletUrl() }
        addPhase(ApiPhase.REAL) { walletUrl() }
    }

    /**
     * These helpers are declared with REAL first. Declaration order has no effect, because
     * bizWalletUrls picks each helper by name.
     */
    private fun ApiPhaseSpec.walletUrl() = url("https://wallet.app.example/")
    private fun ApiPhaseSpec.alphaWalletUrl() = url("https://alpha-wallet.app.example/")
    private fun ApiPhaseSpec.testWalletUrl() = url("https://test-wallet.app.example/")
    private fun ApiPhaseSpec.betaWalletUrl() = url("https://beta-wallet.app.example/")

    private fun ApiKind.appApiUrls() {
        addPhase(ApiPhase.ALPHA) { alphaAppApiUrl() }
        // This is the only set besides dradaRelUrls with both public phases. Here they use
        // separate "external" hosts instead of repeating ALPHA and BETA.
        addPhase(ApiPhase.PUBLIC_ALPHA) { alphaExternalAppApiUrl() }
        addPhase(ApiPhase.BETA) { betaAppApiUrl() }
        addPhase(ApiPhase.PUBLIC_BETA) { betaExternalAppApiUrl() }
        addPhase(ApiPhase.REAL) { appApiUrl() }

        // This adds numbered dev phases from 1 to 5 inclusive, five in all, sharing one host, with
        // {phase} as the first path segment.
        addPhasesInRange("dev", 1..5, "https://dev-app-api.app.example/{phase}/")
    }

    private fun ApiPhaseSpec.alphaAppApiUrl() = url("https://alpha-app-api.app.example/")
    private fun ApiPhaseSpec.alphaExternalAppApiUrl() = url("https://alpha-external-app-api.app.example/")
    private fun ApiPhaseSpec.betaAppApiUrl() = url("https://beta-app-api.app.example/")
    private fun ApiPhaseSpec.betaExternalAppApiUrl() = url("https://beta-external-app-api.app.example/")
    private fun ApiPhaseSpec.appApiUrl() = url("https://app-api.app.example/")

    private fun ApiKind.helpUrls() {
        addPhase(ApiPhase.ALPHA) { alphaHelpUrl() }
        addPhase(ApiPhase.BETA) { betaHelpUrl() }
        addPhase(ApiPhase.REAL) { helpUrl() }
    }

    private fun ApiPhaseSpec.alphaHelpUrl() = url("https://alpha.help.app.example/")
    private fun ApiPhaseSpec.betaHelpUrl() = url("https://beta.help.app.example/")
    private fun ApiPhaseSpec.helpUrl() = url("https://help.app.example/")

    private fun ApiKind.payUrls() {
        addPhase(ApiPhase.ALPHA) { alphaPayUrl() }
        addPhase(ApiPhase.PUBLIC_ALPHA) { testPayUrl() }
        addPhase(ApiPhase.BETA) { betaPayUrl() }
        addPhase(ApiPhase.REAL) { payUrl() }
    }

    /**
     * REAL uses the bare domain, while the other phases add an alpha, test or beta label in front
     * of it.
     */
    private fun ApiPhaseSpec.alphaPayUrl() = url("https://alpha.app.example/")
    private fun ApiPhaseSpec.testPayUrl() = url("https://test.app.example/")
    private fun ApiPhaseSpec.betaPayUrl() = url("https://beta.app.example/")
    private fun ApiPhaseSpec.payUrl() = url("https://app.example/")

    private fun ApiKind.cardUrls() {
        addPhase(ApiPhase.ALPHA) { alphaCardUrl() }
        addPhase(ApiPhase.BETA) { betaCardUrl() }
        addPhase(ApiPhase.REAL) { cardUrl() }
    }

    private fun ApiPhaseSpec.alphaCardUrl() = url("https://alpha-card.app.example/")
    private fun ApiPhaseSpec.betaCardUrl() = url("https://beta-card.app.example/")
    private fun ApiPhaseSpec.cardUrl() = url("https://card.app.example/")

    // =========================================================================
    // API 라우팅 메인 설정
    // =========================================================================
    @Provides
    @Singleton
    @RuntimeScopeMarker
    fun routingSpec(): ApiRoutingSpec = buildApiRoutingSpec(commonAppBaseUrl) {
        // routingSpec is a @Singleton provider installed in SingletonComponent, so Dagger builds
        // this spec once for that component and reuses it afterwards.
        addApiKind(appApiUrl, "App API 서버 주소") { appApiUrls() }
        // Each addApiKind takes a key constant, a readable label and the extension that fills its
        // phases. The key names don't always match the helper names: unifiedNewPageUrl uses
        // payUrls, and newFinancePageUrl uses homeUrls.
        addApiKind(unifiedNewPageUrl, "통합형 신규 FE 페이지 URL") { payUrls() }
        addApiKind(newPointPageUrl, "신규 포인트 FE 페이지 URL") { pointUrls() }
        addApiKind(newFinancePageUrl, "신규 금융 FE 페이지 URL") { homeUrls() }
        // Only this kind and appApiUrl add numbered dev phases on top of the named ones.
        addApiKind(newMobilePageUrl, "신 모바일 페이지 URL") { newMobileUrls() }
        addApiKind(oldMobilePageUrl, "구 모바일 페이지 URL") { oldMobileUrls() }
        addApiKind(apiGatewayUrl, "포털 apigw URL") { apigwUrls() }
        addApiKind(dradaRelApiUrl, "DradaRel API URL") { dradaRelUrls() }
        addApiKind(payBizWalletUrl, "월렛 URL") { bizWalletUrls() }
        addApiKind(helpPageUrl, "고객센터 페이지 URL") { helpUrls() }
        addApiKind(cardPageUrl, "카드 FE 페이지 URL") { cardUrls() }
        addApiKind(talkServerUrl, "포털 톡 서버 주소") { talkServerUrls() }
        // placeUrls supplies REAL only, so this is the one kind here with a single phase.
        addApiKind(payPlaceUrl, "플레이스 URL") { placeUrls() }
    }
}
