/*
 * Hilt module for the singleton component that binds MstProviderImpl as the single app-wide
 * instance whenever MstProvider is injected.
 */
package caltelin

import com.pririnor.payapp.feature.pay.ui.mst.MstProvider
import com.pririnor.payapp.feature.pay.ui.mst.MstProviderImpl
import dagger.Module
import javax.inject.Singleton
import dagger.hilt.InstallIn

@Module
@InstallIn(
    dagger.hilt.components.SingletonComponent::class
)
abstract class MstToolsEntryPoint {

    @dagger.Binds
    @Singleton
    abstract fun provideMstTools(mstToolsProviderImpl: MstProviderImpl): MstProvider
}
