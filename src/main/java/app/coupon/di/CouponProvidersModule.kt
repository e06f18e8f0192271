/*
 * Bridges coupon objects that live in PayAppComponent into the singleton graph. Each provider
 * reads dataLayerManager.userComponent at call time, fetches the CouponComponent entry point from
 * it and returns one member. None of the providers is scoped, so every injection repeats the
 * lookup against whichever user component is current. userComponent must be a component that
 * CouponComponent is installed in, or the cast inside EntryPoints.get fails.
 */
package app.coupon.di

import apiroute2.ApiRouterFacade
import app.coupon.CouponRepository
import com.pririnor.payapp.feature.coupon.core.data.CouponWidgetRepository
import datalayer.DataLayerManager
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Coupon 모듈 Provider 모듈
 *
 * UserComponent EntryPoint에서 Repository 인스턴스를 획득한다.
 */
@Module
@InstallIn(SingletonComponent::class)
object CouponProvidersModule {

    /**
     * Wraps the coupon-qualified router in an ApiRouterFacade and keeps the same qualifier on the
     * singleton side.
     */
    @Provides
    @RoutingQualifier
    fun provideApiClient(
        dataLayerManager: DataLayerManager,
    ): ApiRouterFacade {
        val component = EntryPoints.get(
            dataLayerManager.userComponent,
            CouponComponent::class.java,
        )
        return ApiRouterFacade(apiRouter = component.apiRouter)
    }

    @Provides
    fun provideCouponRepository(
        dataLayerManager: DataLayerManager,
    ): CouponRepository {
        val component = EntryPoints.get(
            dataLayerManager.userComponent,
            CouponComponent::class.java,
        )
        // The concrete CouponRepositoryImpl is handed out under the CouponRepository type.
        return component.couponRepository
    }

    @Provides
    fun provideCouponWidgetRepository(
        dataLayerManager: DataLayerManager,
    ): CouponWidgetRepository {
        val component = EntryPoints.get(
            dataLayerManager.userComponent,
            CouponComponent::class.java,
        )
        return component.couponWidgetRepository
    }
}
