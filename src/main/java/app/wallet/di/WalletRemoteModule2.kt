/*
 * Supplies WalletApi inside PayAppComponent by having the Retrofit instance qualified with
 * RuntimeScopeMarker generate the interface implementation.
 */
package app.wallet.di

import app.apiroute.config.RuntimeScopeMarker
import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.feature.wallet.core.data.remote.WalletApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import retrofit2.Retrofit

@Module
@InstallIn(PayAppComponent::class)
object WalletRemoteModule2 {
  /**
   * The generated service takes its base URL and converters from that qualified Retrofit instance.
   */
  @ComponentDefinition
  @Provides
  fun provideWalletRemoteService(
    @RuntimeScopeMarker retrofit: Retrofit,
  ): WalletApi = retrofit.create(WalletApi::class.java)
}
