/*
 * Hilt entry point on PayAppComponent that exposes the WalletRepositoryImpl from that component's
 * graph.
 */
package app.wallet.di

import app.component.PayAppComponent
import com.pririnor.payapp.feature.wallet.core.data.WalletRepositoryImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@EntryPoint
@InstallIn(PayAppComponent::class)
interface WalletComponent {
  val walletRepository: WalletRepositoryImpl
}
