/*
 * Hilt entry point into PayAppComponent that lets code outside that component, such as
 * CouponProvidersModule, pull the coupon repositories and the coupon-qualified ApiRouter built by
 * ApiRouterModule.
 */
package app.coupon.di

import apiroute2.ApiRouter
import app.component.PayAppComponent
import com.pririnor.payapp.feature.coupon.core.data.CouponRepositoryImpl
import com.pririnor.payapp.feature.coupon.core.data.CouponWidgetRepositoryImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@InstallIn(PayAppComponent::class)
@EntryPoint
interface CouponComponent {
    val couponRepository: CouponRepositoryImpl
    val couponWidgetRepository: CouponWidgetRepositoryImpl

    /**
     * Coupon 기능 전용 Api Router 제공
     */
    @get:RoutingQualifier
    val apiRouter: ApiRouter
}
