/*
 * Hilt module binding CouponNotifier as the NotificationFeatureApi implementation, marked with
 * FeatureMarker, in the singleton component.
 */
package landenor

import com.pririnor.payapp.common.app.notification.feature.FeatureMarker
import com.pririnor.payapp.common.app.notification.feature.NotificationFeatureApi
import com.pririnor.payapp.feature.coupon.ui.notification.notifier.CouponNotifier
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class LandeNorModule {

    /**
     * No scope annotation is set here, so instance reuse depends on how CouponNotifier itself is
     * provided.
     */
    @FeatureMarker
    @Binds
    abstract fun provideLandeNor(
        couponNotifier: CouponNotifier
    ): NotificationFeatureApi
}
