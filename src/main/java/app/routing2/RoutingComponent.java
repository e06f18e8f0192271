/*
 * Adds no methods of its own; by extending RoutingEntryPoint, it exposes that interface's
 * accessors from PayAppComponent.
 */
package app.routing2;

import app.component.PayAppComponent;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(PayAppComponent.class)
@EntryPoint
@OriginatingElement(topLevelClass = RoutingEntryPoint.class)
public interface RoutingComponent extends RoutingEntryPoint {
}
