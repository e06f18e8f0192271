/*
 * Builds Retrofit instances and the Retrofit-generated API services for the coupon feature inside
 * PayAppComponent. It creates two qualified Retrofits from the injected builder, and both use the
 * base URL that the runtime-scoped ApiRouter returns for the same category and kind. Each service
 * then picks its Retrofit by qualifier. CouponApi, LocationTermsApi, NearbyCouponService and
 * PopularBenefitService take the @RuntimeScopeMarker Retrofit, which comes from outside this
 * module.
 */
package app.coupon.di

import apiroute2.ApiRouter
import app.apiroute.config.RuntimeScopeMarker
import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.feature.coupon.core.data.CouponApi
import com.pririnor.payapp.feature.coupon.core.data.CouponBrandApi
import com.pririnor.payapp.feature.coupon.core.data.GiftPlayerApi
import com.pririnor.payapp.feature.coupon.core.data.LocationTermsApi
import com.pririnor.payapp.feature.coupon.core.data.NearbyCouponService
import com.pririnor.payapp.feature.coupon.core.data.PopularBenefitService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import retrofit2.Retrofit

/**
 * Coupon Network Module
 * - PayAppComponent에서 Api Service 제공
 */
@Module
@InstallIn(PayAppComponent::class)
object CouponNetworkModule {

    @Provides
    @ComponentDefinition
    @CouponRetrofitQualifier
    fun provideBaseRetrofit(
        baseRetrofitBuilder: Retrofit.Builder,
        @RuntimeScopeMarker
        apiRouter: ApiRouter,
    ): Retrofit {
        // The router used here is the @RuntimeScopeMarker one, not the coupon-specific
        // @RoutingQualifier router.
        val baseUrl = apiRouter.buildUrl(
            category = "common-app-base-url",
            kind = "naver-apigw-url",
        )
        return baseRetrofitBuilder
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @ComponentDefinition
    @SecondaryRetrofitQualifier
    fun provideSecondaryRetrofit(
        baseRetrofitBuilder: Retrofit.Builder,
        @RuntimeScopeMarker
        apiRouter: ApiRouter,
    ): Retrofit {
        // This is the same lookup, with the same arguments, as in provideBaseRetrofit, so the two
        // qualified instances differ only by qualifier.
        val baseUrl = apiRouter.buildUrl(
            category = "common-app-base-url",
            kind = "naver-apigw-url",
        )
        return baseRetrofitBuilder
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @ComponentDefinition
    fun provideCouponApi(
        @RuntimeScopeMarker retrofit: Retrofit,
    ): CouponApi {
        // retrofit.create returns a proxy whose calls resolve against that Retrofit's base URL.
        return retrofit.create(CouponApi::class.java)
    }

    /**
     * GiftPlayerApi is the only service in this module built on the secondary Retrofit.
     */
    @Provides
    @ComponentDefinition
    fun provideSecondaryApi(
        @SecondaryRetrofitQualifier retrofit: Retrofit,
    ): GiftPlayerApi {
        return retrofit.create(GiftPlayerApi::class.java)
    }

    @Provides
    @ComponentDefinition
    fun provideCouponWebApi(
        @CouponRetrofitQualifier retrofit: Retrofit,
    ): CouponBrandApi {
        return retrofit.create(CouponBrandApi::class.java)
    }

    @Provides
    @ComponentDefinition
    fun provideOnSiteCouponApi(
        @RuntimeScopeMarker retrofit: Retrofit,
    ): LocationTermsApi {
        return retrofit.create(LocationTermsApi::class.java)
    }

    @Provides
    @ComponentDefinition
    fun provideNearbyCouponApi(
        @RuntimeScopeMarker retrofit: Retrofit,
    ): NearbyCouponService {
        return retrofit.create(NearbyCouponService::class.java)
    }

    @Provides
    @ComponentDefinition
    fun providePopularBenefitApi(
        @RuntimeScopeMarker retrofit: Retrofit,
    ): PopularBenefitService {
        return retrofit.create(PopularBenefitService::class.java)
    }
}
