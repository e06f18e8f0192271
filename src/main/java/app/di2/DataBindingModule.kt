/*
 * Dagger module that maps payment interfaces to the classes implementing them. An injection site
 * asks for the interface, and Dagger builds the implementation through its injectable constructor.
 * The device screen secure provider, the cache and the preferences repository carry @Singleton, so
 * each PaymentComponent shares one instance of each. The point job factory, the data source and
 * the repository are unscoped here, so whether they are shared depends on the implementation
 * class.
 */
package app.di2

import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCacheImpl
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepository
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepositoryImpl
import com.pririnor.welritec.payments.core.data.PaymentDataSource
import com.pririnor.welritec.payments.core.data.PaymentRepository
import com.pririnor.welritec.payments.core.data.WelriTecPelnoVexRemoteDataSource
import com.pririnor.welritec.payments.core.data.WelriTecPelnoVexRepositoryImpl
import com.pririnor.welritec.payments.core.point.WelriTecPaymentsPointJobFactory
import com.pririnor.welritec.payments.core.point.WelriTecPaymentsPointRefresherImpl
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProvider
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProviderImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class DataBindingModule {
    @Binds
    @Singleton
    abstract fun bindDeviceScreenSecureProvider(
        deviceScreenSecureProviderImpl: WelriTecPaymentsDeviceScreenSecureProviderImpl
    ): WelriTecPaymentsDeviceScreenSecureProvider

    @Binds
    abstract fun bindPointRefresher(
        nPayPointRefresherImpl: WelriTecPaymentsPointRefresherImpl
    ): WelriTecPaymentsPointJobFactory

    @Binds
    @Singleton
    abstract fun bindMemoryRepository(
        welriTecPaymentsMemoryRepositoryImpl: WelriTecPaymentsCacheImpl
    ): WelriTecPaymentsCache

    @Binds
    @Singleton
    abstract fun bindPreferencesRepository(
        welriTecPaymentsPreferencesRepositoryImpl: WelriTecPaymentsPreferencesRepositoryImpl
    ): WelriTecPaymentsPreferencesRepository

    @BaseApi
    @Binds
    abstract fun bindCoreRemoteDataSource(
        pelnoVexRemoteDataSource: WelriTecPelnoVexRemoteDataSource
    ): PaymentDataSource

    @Binds
    abstract fun bindCoreRepository(
        pelnoVexRepositoryImpl: WelriTecPelnoVexRepositoryImpl
    ): PaymentRepository

}
