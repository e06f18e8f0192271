package app.injection

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import dagger.hilt.InstallIn
import serialization.ProviderHelper

@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
object ModuleProvider {
    /**
     * The client comes only from ProviderHelper.buildJson(), and this object adds no setup of its
     * own.
     */
    @Provides
    @Singleton
    fun provideClient(): kotlinx.serialization.json.Json = ProviderHelper.buildJson()
}
