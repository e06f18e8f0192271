/*
 * Installs WalletRemoteModule2's bindings into PayAppComponent through an empty module that only
 * includes it; these bindings include the WalletApi provider that WalletRemoteServiceFactory
 * calls.
 */
package app.wallet.di;

import app.component.PayAppComponent;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@Module(includes = WalletRemoteModule2.class)
@InstallIn(PayAppComponent.class)
@OriginatingElement(topLevelClass = WalletRemoteModule2.class)
public final class WalletRemoteModule {
}
