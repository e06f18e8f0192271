/*
 * Empty Hilt module whose annotations install RoutingModule's bindings into PayAppComponent; all
 * behaviour lives in RoutingModule.
 */
package app.routing.di;

import app.component.PayAppComponent;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.Module;

@Module(
        includes = {
                RoutingModule.class,
        }
)
@InstallIn(value=PayAppComponent.class)
@OriginatingElement(
        topLevelClass = RoutingModule.class
)
public final class FriendsDataModule {
}
