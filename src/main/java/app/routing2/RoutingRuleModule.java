/*
 * Declares nothing itself; including AppLogger installs that class's bindings into
 * PayAppComponent.
 */
package app.routing2;

import app.component.PayAppComponent;
import dagger.hilt.InstallIn;
import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(PayAppComponent.class)
@Module(includes = {AppLogger.class})
@OriginatingElement(topLevelClass = AppLogger.class)
public final class RoutingRuleModule {
}
