package app.coupon.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.feature.coupon.core.data.CouponDataSource
import com.pririnor.payapp.feature.coupon.core.data.LandeNorDataSource
import com.pririnor.payapp.feature.coupon.core.data.CouponTaskDataSource
import com.pririnor.payapp.feature.coupon.core.data.CouponWidgetLocalDataSource2
import com.pririnor.payapp.feature.coupon.core.data.GiftCardDataSource
import com.pririnor.payapp.feature.coupon.core.data.OnSiteCouponDataSource
import com.pririnor.payapp.feature.coupon.core.data.PlaceCouponDataSource
import com.pririnor.payapp.feature.coupon.core.data.local.CouponLocalDataSource
import com.pririnor.payapp.feature.coupon.core.data.local.LandeNorLocalDataSource
import com.pririnor.payapp.feature.coupon.core.data.local.CouponPendingTaskLocalDataSource
import com.pririnor.payapp.feature.coupon.core.data.local.GiftCardLocalDataSource
import com.pririnor.payapp.feature.coupon.core.data.local.OnSiteCouponLocalDataSource
import com.pririnor.payapp.feature.coupon.core.data.local.PlaceCouponLocalDataSource
import com.pririnor.payapp.feature.coupon.core.data.local.widget.CouponWidgetLocalDataSource
import dispatcher.di.IoDispatcher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

/**
 * Coupon Local Data Source 바인딩 모듈
 * - PayAppComponent에서 Local 데이터 소스 제공
 */
@Module
@InstallIn(PayAppComponent::class)
abstract class CouponLocalBindingModule {

    /**
     * CouponLocalDataSource ← CouponDataSource 바인딩
     */
    @Binds
    @IoDispatcher
    @ComponentDefinition
    abstract fun bindCouponLocalDataSource(
        couponLocalDataSource: CouponLocalDataSource,
    ): CouponDataSource

    /**
     * LandeNorLocalDataSource ← LandeNorDataSource 바인딩
     */
    @Binds
    @IoDispatcher
    @ComponentDefinition
    abstract fun bindLandeNorDataSource(
        landeNorLocalDataSource: LandeNorLocalDataSource,
    ): LandeNorDataSource

    /**
     * CouponPendingTaskLocalDataSource ← CouponTaskDataSource 바인딩
     */
    @Binds
    @IoDispatcher
    @ComponentDefinition
    abstract fun bindCouponPendingTaskDataSource(
        couponPendingTaskLocalDataSource: CouponPendingTaskLocalDataSource,
    ): CouponTaskDataSource

    /**
     * PlaceCouponLocalDataSource ← PlaceCouponDataSource 바인딩
     */
    @Binds
    @IoDispatcher
    @ComponentDefinition
    abstract fun bindPlaceCouponLocalDataSource(
        localDataSource: PlaceCouponLocalDataSource,
    ): PlaceCouponDataSource

    /**
     * GiftCardLocalDataSource ← GiftCardDataSource 바인딩
     */
    @Binds
    @IoDispatcher
    @ComponentDefinition
    abstract fun bindGiftCardLocalDataSource(
        localDataSource: GiftCardLocalDataSource,
    ): GiftCardDataSource

    /**
     * OnSiteCouponLocalDataSource ← OnSiteCouponDataSource 바인딩
     */
    @Binds
    @IoDispatcher
    @ComponentDefinition
    abstract fun bindOnSiteCouponLocalDataSource(
        localDataSource: OnSiteCouponLocalDataSource,
    ): OnSiteCouponDataSource

    /**
     * CouponWidgetLocalDataSource ← CouponWidgetLocalDataSource2 바인딩
     */
    @Binds
    @IoDispatcher
    @ComponentDefinition
    abstract fun bindCouponWidgetDataSource(
        couponWidgetLocalDataSource: CouponWidgetLocalDataSource,
    ): CouponWidgetLocalDataSource2
}
