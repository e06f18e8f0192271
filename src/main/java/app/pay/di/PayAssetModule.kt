/*
 * Hilt module that gives any code depending on CommonPayRawAssetReader the Android asset-backed
 * implementation.
 */
package app.pay.di

import com.pririnor.payapp.core.pay.data.AndroidCommonPayRawAssetReader
import com.pririnor.payapp.core.pay.data.CommonPayRawAssetReader
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * 로컬 결제 asset 관련 의존성을 싱글톤 생명주기로 제공함
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class PayAssetModule {

    /**
     * Singleton scope makes every injection across the app share one reader instance.
     */
    @Binds
    @Singleton
    abstract fun bindRawAssetReader(payLocalRawAssetReaderImpl: AndroidCommonPayRawAssetReader): CommonPayRawAssetReader
}
