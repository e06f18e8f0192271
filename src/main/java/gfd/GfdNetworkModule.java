/*
 * Hilt module that installs NetworkModule's bindings into PayAppComponent, adding none of its own.
 */
package gfd;

import dagger.Module;

import app.component.PayAppComponent;
import dagger.hilt.InstallIn;

@Module(
    includes = {NetworkModule.class}
)
@InstallIn(PayAppComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = NetworkModule.class
)
public final class GfdNetworkModule {
}
