/*
 * Exposes every binding declared on WalletComponent as a Hilt entry point of PayAppComponent,
 * adding no methods of its own.
 */
package app.wallet.di;

import app.component.PayAppComponent;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(PayAppComponent.class)
@OriginatingElement(topLevelClass = WalletComponent.class)
public interface WalletDataComponent extends WalletComponent {
}
