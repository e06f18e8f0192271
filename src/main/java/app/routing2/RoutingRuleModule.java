package app.routing2;

import app.component.PayAppComponent;
import componentannotation.InstallInComponent;
import moduleannotation.ModuleDefinition;
import originannotation.OriginatingTopLevel;

/**
 * Empty holder; only its annotations tie AppLogger to PayAppComponent.
 */
@InstallInComponent(PayAppComponent.class)
@ModuleDefinition(includes = {AppLogger.class})
@OriginatingTopLevel(topLevelClass = AppLogger.class)
public final class RoutingRuleModule {
}
