/*
 * Provides WalletDataSource2 to the singleton graph by taking WalletRepositoryImpl from
 * DataLayerManager's user component through the WalletComponent entry point.
 */
package app.wallet.di

import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import datalayer.DataLayerManager

@Module
@InstallIn(SingletonComponent::class)
object WalletDataModule2 {
  @Provides
  fun provideWalletDataRepository(
    dataLayerManager: DataLayerManager,
  ): WalletDataSource2 {
    // The provider has no scope annotation, so each injection looks up the component again and
    // gets whatever the current user component supplies.
    val component = dataLayerManager.userComponent
    return EntryPoints.get(component, WalletComponent::class.java).walletRepository
  }
}
