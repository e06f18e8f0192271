package app.routing.di;

import app.component.PayAppComponent;

import codegen.OriginatingElement;
import entrypoint.EntryPointHolder;
import inject.Module;

/**
 * Has no members. It exists to install RoutingModule into PayAppComponent through its annotations.
 */
@Module(
        includes = {
                RoutingModule.class,
        }
)
@EntryPointHolder(value=PayAppComponent.class)
@OriginatingElement(
        topLevelClass = RoutingModule.class
)
public final class FriendsDataModule {
}
