/*
 * Hilt module that installs RoutingModule's bindings into PayAppComponent, adding none of its own.
 */
package gfd;

import dagger.Module;

import app.component.PayAppComponent;
import dagger.hilt.InstallIn;

@Module(
    includes = {RoutingModule.class}
)
@InstallIn(PayAppComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = RoutingModule.class
)
public final class GfdRootModule {
}
