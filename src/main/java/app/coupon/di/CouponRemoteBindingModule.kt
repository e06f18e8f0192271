/*
 * Maps the coupon remote data-source implementations onto their data-source interfaces inside
 * PayAppComponent, all under the @DefaultDispatcher qualifier. CouponDataSource,
 * PlaceCouponDataSource, GiftCardDataSource and OnSiteCouponDataSource are also bound in
 * CouponLocalBindingModule, under @IoDispatcher, to local implementations. The qualifier at the
 * injection site therefore decides whether a consumer gets the remote or the local source. None of
 * these bindings serves a request that carries no qualifier.
 */
package app.coupon.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.feature.coupon.core.data.CouponDataSource
import com.pririnor.payapp.feature.coupon.core.data.GiftCardDataSource
import com.pririnor.payapp.feature.coupon.core.data.LocationTermsDataSource
import com.pririnor.payapp.feature.coupon.core.data.NearbyCouponDataSource
import com.pririnor.payapp.feature.coupon.core.data.OnSiteCouponDataSource
import com.pririnor.payapp.feature.coupon.core.data.PlaceCouponDataSource
import com.pririnor.payapp.feature.coupon.core.data.PopularBenefitDataSource
import com.pririnor.payapp.feature.coupon.core.data.remote.CouponRemoteDataSource
import com.pririnor.payapp.feature.coupon.core.data.remote.GiftCardRemoteDataSource
import com.pririnor.payapp.feature.coupon.core.data.remote.LocationTermsRemoteDataSource
import com.pririnor.payapp.feature.coupon.core.data.remote.NearbyCouponRemoteDataSource
import com.pririnor.payapp.feature.coupon.core.data.remote.OnSiteCouponRemoteDataSource
import com.pririnor.payapp.feature.coupon.core.data.remote.PlaceCouponRemoteDataSource
import com.pririnor.payapp.feature.coupon.core.data.remote.PopularBenefitRemoteDataSource
import dispatcher.di.DefaultDispatcher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

/**
 * Coupon Remote Data Source 바인딩 모듈
 * - PayAppComponent에서 Remote 데이터 소스 제공 (coupon)
 */
@Module
@InstallIn(PayAppComponent::class)
abstract class CouponRemoteBindingModule {

    /**
     * CouponRemoteDataSource ← CouponDataSource 바인딩
     */
    @Binds
    @DefaultDispatcher
    @ComponentDefinition
    abstract fun bindCouponRemoteDataSource(
        remoteDataSource: CouponRemoteDataSource,
    ): CouponDataSource

    /**
     * PlaceCouponRemoteDataSource ← PlaceCouponDataSource 바인딩
     */
    @Binds
    @DefaultDispatcher
    @ComponentDefinition
    abstract fun bindPlaceCouponRemoteDataSource(
        remoteDataSource: PlaceCouponRemoteDataSource,
    ): PlaceCouponDataSource

    /**
     * GiftCardRemoteDataSource ← GiftCardDataSource 바인딩
     */
    @Binds
    @DefaultDispatcher
    @ComponentDefinition
    abstract fun bindGiftCardRemoteDataSource(
        remoteDataSource: GiftCardRemoteDataSource,
    ): GiftCardDataSource

    @Binds
    @DefaultDispatcher
    @ComponentDefinition
    abstract fun bindOnSiteCouponRemoteDataSource(
        remoteDataSource: OnSiteCouponRemoteDataSource,
    ): OnSiteCouponDataSource

    @Binds
    @DefaultDispatcher
    @ComponentDefinition
    abstract fun bindNearbyCouponRemoteDataSource(
        remoteDataSource: NearbyCouponRemoteDataSource,
    ): NearbyCouponDataSource

    /**
     * The same qualifier rule applies here: a PopularBenefitDataSource request without a qualifier
     * is not satisfied by this binding.
     */
    @Binds
    @DefaultDispatcher
    @ComponentDefinition
    abstract fun bindPopularBenefitRemoteDataSource(
        remoteDataSource: PopularBenefitRemoteDataSource,
    ): PopularBenefitDataSource

    @Binds
    @DefaultDispatcher
    @ComponentDefinition
    abstract fun bindLocationTermsRemoteDataSource(
        remoteDataSource: LocationTermsRemoteDataSource,
    ): LocationTermsDataSource
}
