/*
 * Hilt entry point with no members of its own; it exposes RoutingProvider's accessors from
 * PayAppComponent.
 */
package app.routing.di;

import app.component.PayAppComponent;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.hilt.EntryPoint;

@EntryPoint
@OriginatingElement(
        topLevelClass = RoutingProvider.class
)
@InstallIn(value=PayAppComponent.class)
public interface FriendsComponent extends RoutingProvider {
}
