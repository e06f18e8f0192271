package app.coupon.di

import apiroute2.ApiRouter
import apiroute2.ApiRoutingSpec
import apiroute2.RoutingRule
import app.component.ComponentDefinition
import app.component.PayAppComponent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

/**
 * 쿠폰 기능을 위한 Api Router Module
 * - PayAppComponent에 Api Router 인스턴스 제공
 */
@Module
@InstallIn(PayAppComponent::class)
object ApiRouterModule {

    /**
     * RoutingQualifier on both the spec parameter and the result keeps this router separate from
     * the RuntimeScopeMarker router used for Retrofit base URLs.
     */
    @Provides // 쿠폰 전용 Api router 제공
    @ComponentDefinition
    @RoutingQualifier
    fun createApiRouter(
        @RoutingQualifier
        routingSpec: ApiRoutingSpec,
        routingRule: RoutingRule,
    ): ApiRouter {
        return ApiRouter(routingSpec, routingRule)
    }
}
