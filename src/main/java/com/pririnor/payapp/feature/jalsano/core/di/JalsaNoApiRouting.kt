/*
 * Builds, once per app process through the singleton graph, an ApiRoutingSpec named jalsano that
 * maps server phases to base URLs for two API kinds: the native member API and the static page
 * host. provideJalsaNoRoutingSpec starts the build, registerApiRouting adds both kinds, and each
 * kind's configure function adds its phases. Each phase's URL comes from a small helper that calls
 * url once. The spec carries ApiRoutingQualifier, which is how ApiRouterModule receives this spec.
 */
package com.pririnor.payapp.feature.jalsano.core.di

import apiroute2.ApiKind
import apiroute2.ApiPhaseSpec
import apiroute2.ApiRoutingSpec
import apiroute2.addApiKind
import apiroute2.addPhase
import apiroute2.addPhasesInRange
import apiroute2.buildApiRoutingSpec
import com.pririnor.payapp.core.apiroute.ApiPhase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Native Auth 모듈의 API 라우팅 설정을 전담하는 object
 */
@InstallIn(SingletonComponent::class)
@Module
object JalsaNoApiRouting {
    
    // API 라우팅 관련 상수
    const val jalsaNoRouteName = "jalsano"
    /**
     * Must equal a kind name registered below; JalsaNoNetworkModule resolves its base URL
     * through this name.
     */
    const val jalsaNoApiName = "jalsano"
    
    // 정적 페이지 라우팅 이름
    const val staticPageUrlRouteName = "pay-static-page-url"
    
    /**
     * Native Auth API 라우팅 구성
     */
    @Provides
    @ApiRoutingQualifier
    @Singleton
    fun provideJalsaNoRoutingSpec(): ApiRoutingSpec {
        // The spec name and the first kind name are the same string, and JalsaNoNetworkModule
        // looks the kind up by that value through jalsaNoApiName.
        return buildApiRoutingSpec(jalsaNoRouteName) {
            registerApiRouting()
        }
    }
    
    /**
     * API 라우팅 설정 등록
     */
    private fun ApiRoutingSpec.registerApiRouting() {
        // Registered under jalsaNoRouteName, so jalsaNoApiName must keep the same value or the
        // base URL lookup will not find this kind.
        addApiKind(jalsaNoRouteName,"페이회원 API(네이티브)") {
            configureJalsaNoKind()
        }

        // This kind gets a different and smaller phase set than the API kind; see
        // configureStaticPageKind.
        addApiKind(staticPageUrlRouteName,"네이티브 인증 static 페이지 URL") {
            configureStaticPageKind()
        }
    }
    
    /**
     * Native Auth API 라우팅별 Phase 설정
     */
    private fun ApiKind.configureJalsaNoKind() {
        // 알파 서버 설정
        addPhase(ApiPhase.ALPHA) {
            setAlphaUrl()
        }
        
        // One call covers the dev phases numbered 2 through 5, with the {phase} placeholder in the
        // shared template standing in for each phase name.
        addPhasesInRange(
            "dev",
            2..5,
            "https://{phase}-app-api.service.example/api/v2/",
        )
        
        // 공개 알파 서버 설정
        addPhase(ApiPhase.PUBLIC_ALPHA) {
            setPublicAlphaUrl()
        }
        
        // 베타 서버 설정
        addPhase(ApiPhase.BETA) {
            setBetaUrl()
        }
        
        // Same template for beta phases 2 and 3, while the plain BETA phase above keeps its own
        // fixed URL.
        addPhasesInRange(
            "beta",
            2..3,
            "https://{phase}-app-api.service.example/api/v2/",
        )
        
        // 공개 베타 서버 설정
        addPhase(ApiPhase.PUBLIC_BETA) {
            setPublicBetaUrl()
        }
        
        // 실서버 설정
        addPhase(ApiPhase.REAL) {
            setRealUrl()
        }
    }
    
    /**
     * The API phase helpers differ only in host, and each URL ends in the same /api/v2/ path.
     */
    private fun ApiPhaseSpec.setAlphaUrl() {
        url("https://alpha-app-api.service.example/api/v2/")
    }
    
    private fun ApiPhaseSpec.setPublicAlphaUrl() {
        url("https://alpha-external-app-api.service.example/api/v2/")
    }
    
    private fun ApiPhaseSpec.setBetaUrl() {
        url("https://beta-app-api.service.example/api/v2/")
    }
    
    private fun ApiPhaseSpec.setPublicBetaUrl() {
        url("https://beta-external-app-api.service.example/api/v2/")
    }
    
    private fun ApiPhaseSpec.setRealUrl() {
        url("https://app-api.service.example/api/v2/")
    }

    /**
     * 정적 페이지 URL 라우팅 설정
     */
    private fun ApiKind.configureStaticPageKind() {
        // Only ALPHA, PUBLIC_ALPHA, BETA and REAL are registered here. There are no numbered dev
        // or beta phases and no PUBLIC_BETA entry.
        addPhase(ApiPhase.ALPHA) {
            setAlphaStaticUrl()
        }
        
        addPhase(ApiPhase.PUBLIC_ALPHA) {
            setPublicAlphaStaticUrl()
        }
        
        addPhase(ApiPhase.BETA) {
            setBetaStaticUrl()
        }
        
        addPhase(ApiPhase.REAL) {
            setRealStaticUrl()
        }
    }
    
    /**
     * Static page URLs point at the host root with no API path.
     */
    private fun ApiPhaseSpec.setAlphaStaticUrl() {
        url("https://new-alpha-m.service.example/")
    }
    
    private fun ApiPhaseSpec.setPublicAlphaStaticUrl() {
        url("https://new-test-m.service.example/")
    }
    
    private fun ApiPhaseSpec.setBetaStaticUrl() {
        url("https://new-beta-m.service.example/")
    }
    
    private fun ApiPhaseSpec.setRealStaticUrl() {
        url("https://new-m.service.example/")
    }
}
