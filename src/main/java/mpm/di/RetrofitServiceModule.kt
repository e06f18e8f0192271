/*
 * Creates the MPM Retrofit service interfaces from two differently qualified Retrofit instances.
 * The UnionPay overseas API uses the LongTimeoutApi one, and each service is created once per
 * component.
 */
package mpm.di

import app.di2.LongTimeoutApi
import app.di2.BaseApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mpm.MpmApi
import mpm.MpmUnionPayOverseasApi
import retrofit2.Retrofit

@Suppress("UNUSED")
@Module
internal object RetrofitServiceModule {

    @Provides
    @Singleton
    fun provideMpmApi(
        @BaseApi retrofit: Retrofit
    ): MpmApi {
        return retrofit.create(MpmApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAuthApi(
        @LongTimeoutApi retrofit: Retrofit
    ): MpmUnionPayOverseasApi {
        return retrofit.create(MpmUnionPayOverseasApi::class.java)
    }
}
