package app.coupon.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * coupon 전용 Api Router 를 구분하기 위한 Qualifier
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RoutingQualifier
