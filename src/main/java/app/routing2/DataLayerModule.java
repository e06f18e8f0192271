package app.routing2;

import appscope.AppSingletonComponent;
import componentannotation.InstallInComponent;
import moduleannotation.ModuleDefinition;
import originannotation.OriginatingTopLevel;

/**
 * Empty holder; only its annotations tie AdapterBinding to AppSingletonComponent.
 */
@InstallInComponent(AppSingletonComponent.class)
@ModuleDefinition(includes = {AdapterBinding.class})
@OriginatingTopLevel(topLevelClass = AdapterBinding.class)
public final class DataLayerModule {
}
