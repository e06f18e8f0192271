/*
 * Hilt module that binds the storage interfaces to their implementations in the singleton
 * component, so each injection of DatabaseProvider or UserStoreFactory gets one app-wide instance.
 */
package app.storage

import com.pririnor.payapp.core.storage.database.DatabaseProvider
import com.pririnor.payapp.core.storage.database.DatabaseProviderImpl
import com.pririnor.payapp.core.storage.userstore.UserDataStoreFactoryImpl
import com.pririnor.payapp.core.storage.userstore.UserStoreFactory
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class StorageProvider {

    @Singleton
    @Binds
    abstract fun bindsDatabaseProvider(
        databaseProviderImpl: DatabaseProviderImpl
    ): DatabaseProvider

    /**
     * This only binds the interface, so UserDataStoreFactoryImpl must itself be injectable for
     * Hilt to build it.
     */
    @Singleton
    @Binds
    abstract fun bindUserStoreFactory(
        userDataStoreProviderImpl: UserDataStoreFactoryImpl
    ): UserStoreFactory
}
