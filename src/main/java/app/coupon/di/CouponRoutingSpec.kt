/*
 * Declares the coupon routing spec as a singleton. The spec is named by COUPON_ROUTE and holds one
 * API kind, SHOPPING_WEB_ROUTE, whose base URL is set separately for the ALPHA, BETA and REAL
 * phases. Through @RoutingQualifier, ApiRouterModule combines this spec with a RoutingRule to
 * build the coupon ApiRouter.
 */
package app.coupon.di

import apiroute2.ApiKind
import apiroute2.ApiPhaseSpec
import apiroute2.ApiRoutingSpec
import apiroute2.addApiKind
import apiroute2.addPhase
import apiroute2.buildApiRoutingSpec
import com.pririnor.payapp.core.apiroute.ApiPhase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CouponRoutingSpec {
    const val COUPON_ROUTE = "coupon"
    const val SHOPPING_WEB_ROUTE = "couponShoppingWeb"

    @Singleton
    @Provides
    @RoutingQualifier
    fun createRoutingSpec(): ApiRoutingSpec {
        return buildApiRoutingSpec(COUPON_ROUTE) {
            defineCouponRouting()
        }
    }

    // routeKey 와 baseUrl 매칭 (1:다)
    private fun ApiRoutingSpec.defineCouponRouting() {
        addApiKind(
            SHOPPING_WEB_ROUTE,
            "쿠폰 웹 페이지 BASE URL",
        ) {
            defineShoppingWebKinds()
        }
    }

    // 환경 매칭
    private fun ApiKind.defineShoppingWebKinds() {
        // Each private configure function runs with an ApiPhaseSpec receiver and sets only that
        // phase's base URL. Adding a phase means adding another addPhase call plus its configure
        // function.
        addPhase(ApiPhase.ALPHA) { configureAlphaUrl() }
        addPhase(ApiPhase.BETA) { configureBetaUrl() }
        addPhase(ApiPhase.REAL) { configureRealUrl() }
    }

    private fun ApiPhaseSpec.configureAlphaUrl() {
        baseUrl("https://alpha.shopping.example/")
    }

    private fun ApiPhaseSpec.configureBetaUrl() {
        baseUrl("https://beta.shopping.example/")
    }

    private fun ApiPhaseSpec.configureRealUrl() {
        baseUrl("https://shopping.example/")
    }
}
