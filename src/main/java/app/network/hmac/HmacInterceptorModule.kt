/*
 * Hilt binding in the singleton component that injects one shared RealHmacPhaseProvider wherever a
 * HmacPhaseSelector is requested.
 */
package app.network.hmac

import app.hmac.RealHmacPhaseProvider
import com.pririnor.payapp.core.network.interceptor.HmacPhaseSelector
import dagger.Module
import javax.inject.Singleton
import dagger.hilt.InstallIn

@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
abstract class HmacInterceptorModule {

    @dagger.Binds
    @Singleton
    abstract fun provideHmacInterceptor(
        hmacPhaseSelectorImpl: RealHmacPhaseProvider
    ): HmacPhaseSelector
}
