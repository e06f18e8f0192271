package app.pay.di;

import app.component.PayAppComponent;

import codegen.OriginatingElement;
import entrypoint.EntryPointHolder;
import inject.Module;

/**
 * Has no members. Only its annotations matter, and they include PayApiModule for PayAppComponent.
 */
@Module(
        includes = {
                PayApiModule.class,
        }
)
@EntryPointHolder(value=PayAppComponent.class)
@OriginatingElement(
        topLevelClass = PayApiModule.class
)
public final class PayRepositoryModule {
}
