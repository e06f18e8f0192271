/*
 * Binds three transport data interfaces to their implementations, each scoped to the component so
 * every injectee of one component shares the same instance.
 */
package app.payment.di

import com.pririnor.welritec.payments.transport.data.TransportApi
import com.pririnor.welritec.payments.transport.data.TransportRemoteDataSource
import com.pririnor.welritec.payments.transport.data.TransportRepository
import com.pririnor.welritec.payments.transport.data.TransportRepositoryImpl
import com.pririnor.welritec.payments.transport.data.TransportStateStore
import com.pririnor.welritec.payments.transport.data.TransportStateStoreImpl
import javax.inject.Singleton
import dagger.Binds
import dagger.Module

@Module
abstract class TransportRepositoryModule {
    @Binds
    @Singleton
    abstract fun bindRepository(repositoryImpl: TransportStateStoreImpl): TransportStateStore

    /**
     * The TransportApi interface resolves to the remote data source class, not to a
     * Retrofit-created service.
     */
    @Binds
    @Singleton
    abstract fun bindRemoteDataSource(remoteDataSource: TransportRemoteDataSource): TransportApi

    @Binds
    @Singleton
    abstract fun bindTransportRepository(repositoryImpl: TransportRepositoryImpl): TransportRepository
}
