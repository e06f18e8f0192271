package app.routing2;

import app.component.PayAppComponent;
import componentannotation.EntryPointDefinition;
import componentannotation.InstallInComponent;
import originannotation.OriginatingTopLevel;

/**
 * No members of its own; every method comes from RoutingEntryPoint.
 */
@InstallInComponent(PayAppComponent.class)
@EntryPointDefinition
@OriginatingTopLevel(topLevelClass = RoutingEntryPoint.class)
public interface RoutingComponent extends RoutingEntryPoint {
}
