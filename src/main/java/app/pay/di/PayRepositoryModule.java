/*
 * Empty Hilt module whose annotations install PayApiModule's bindings into PayAppComponent; it
 * holds no code itself.
 */
package app.pay.di;

import app.component.PayAppComponent;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.Module;

@Module(
        includes = {
                PayApiModule.class,
        }
)
@InstallIn(value=PayAppComponent.class)
@OriginatingElement(
        topLevelClass = PayApiModule.class
)
public final class PayRepositoryModule {
}
