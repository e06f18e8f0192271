package app.coupon.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Secondary Retrofit 인스턴스를 구분하기 위한 Qualifier
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SecondaryRetrofitQualifier
