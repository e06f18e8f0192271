/*
 * Marks the Retrofit instance that CouponNetworkModule hands to CouponBrandApi.
 */
package app.coupon.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CouponRetrofitQualifier
