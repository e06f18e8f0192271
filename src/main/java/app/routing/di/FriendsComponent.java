package app.routing.di;

import app.component.PayAppComponent;

import codegen.OriginatingElement;
import entrypoint.EntryPointHolder;
import entrypoint.EntryPointMarker;

/**
 * Declares nothing itself. It inherits RoutingProvider and attaches it to PayAppComponent.
 */
@EntryPointMarker
@OriginatingElement(
        topLevelClass = RoutingProvider.class
)
@EntryPointHolder(value=PayAppComponent.class)
public interface FriendsComponent extends RoutingProvider {
}
