/*
 * Declares no bindings itself; its includes list installs AdapterBinding's bindings into
 * AppSingletonComponent.
 */
package app.routing2;

import appscope.AppSingletonComponent;
import dagger.hilt.InstallIn;
import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(AppSingletonComponent.class)
@Module(includes = {AdapterBinding.class})
@OriginatingElement(topLevelClass = AdapterBinding.class)
public final class DataLayerModule {
}
