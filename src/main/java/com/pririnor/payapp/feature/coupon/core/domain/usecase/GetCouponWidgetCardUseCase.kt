/*
 * Builds the coupon widget cards by loading coupons from the repository on the IO dispatcher and
 * expanding each coupon into its cards through a mapper that needs the application context.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import android.content.Context
import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCard
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import coupon.mapper.CouponWidgetCardMapper
import dagger.hilt.android.qualifiers.ApplicationContext
import app.coupon.CouponRepository

class GetCouponWidgetCardUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository
) : UseCase<List<CouponWidgetCard>> {

    override suspend fun execute(): List<CouponWidgetCard> {
        return withContext(dispatcherProvider.ioDispatcher) {
            // The mapper is created fresh on every execute call, inside the IO block.
            val cardMapper = CouponWidgetCardMapper(context)
            couponRepository.getCoupons()
                .flatMap {
                    // flatMap joins each coupon's card list in coupon order, so coupons giving 2,
                    // 0 and 1 cards make a 3-card result.
                    cardMapper.map(it)
                }
        }
    }

}
