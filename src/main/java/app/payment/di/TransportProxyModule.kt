/*
 * Resolves requests for TransportService to TransportProxy.TransportServiceImpl, with one instance
 * cached per component.
 */
package app.payment.di

import com.pririnor.welritec.payments.transport.proxy.TransportProxy
import com.pririnor.welritec.payments.transport.proxy.TransportService
import javax.inject.Singleton
import dagger.Binds
import dagger.Module

@Module
abstract class TransportProxyModule {
    @Binds
    @Singleton
    abstract fun bindProxy(repositoryImpl: TransportProxy.TransportServiceImpl): TransportService
}
