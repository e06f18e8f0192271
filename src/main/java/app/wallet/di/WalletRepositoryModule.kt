/*
 * Binds two implementations to the same WalletDataSource type inside PayAppComponent and tells
 * them apart only by dispatcher qualifiers: the local source under IoDispatcher and the remote
 * source under DefaultDispatcher.
 */
package app.wallet.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource
import com.pririnor.payapp.feature.wallet.core.data.remote.WalletRemoteDataSource
import core.datalayer.di.WalletLocalDataSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dispatcher.di.DefaultDispatcher
import dispatcher.di.IoDispatcher

@Module
@InstallIn(PayAppComponent::class)
abstract class WalletRepositoryModule {
  @Binds
  @ComponentDefinition
  @IoDispatcher
  internal abstract fun bindLocalDataSource(
    walletLocalDataSource: WalletLocalDataSource,
  ): WalletDataSource

  @Binds
  @ComponentDefinition
  @DefaultDispatcher
  abstract fun bindRemoteDataSource(
    walletRemoteDataSource: WalletRemoteDataSource,
  ): WalletDataSource
}
