/*
 * Installs WalletDataModule2's bindings into SingletonComponent through an empty module that only
 * includes it; these bindings include the WalletDataSource2 provider that WalletRepositoryFactory
 * calls.
 */
package app.wallet.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(includes = WalletDataModule2.class)
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = WalletDataModule2.class)
public final class WalletDataModule {
}
