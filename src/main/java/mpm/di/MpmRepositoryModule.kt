/*
 * Maps the repository and remote data source interfaces to their implementations without provider
 * bodies. The data source binding carries ApiQualifier, so injection sites must request
 * MpmPaymentDataSource with that qualifier to receive MpmRemoteDataSource.
 */
package mpm.di

import app.di2.ApiQualifier
import com.pririnor.welritec.payments.mpm.data.MpmPaymentDataSource
import com.pririnor.welritec.payments.mpm.data.MpmPaymentRepository
import com.pririnor.welritec.payments.mpm.data.MpmRemoteDataSource
import com.pririnor.welritec.payments.mpm.data.MpmRepositoryImpl
import dagger.Binds
import dagger.Module

@Suppress("UNUSED")
@Module
internal abstract class MpmRepositoryModule {

    // Bind Repository
    @Binds
    abstract fun bindRepository(
        mpmRepositoryImpl: MpmRepositoryImpl
    ): MpmPaymentRepository

    // Bind Data Source
    @ApiQualifier
    @Binds
    abstract fun bindRemoteDataSource(
        mpmRemoteDataSource: MpmRemoteDataSource
    ): MpmPaymentDataSource
}
