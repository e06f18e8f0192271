package app.routing.di;

import app.component.PayAppComponent;

import codegen.OriginatingElement;
import entrypoint.EntryPointHolder;
import entrypoint.EntryPointMarker;

/**
 * Declares nothing itself. It inherits WebViewComponent and attaches it to PayAppComponent.
 */
@EntryPointMarker
@OriginatingElement(
        topLevelClass = WebViewComponent.class
)
@EntryPointHolder(value=PayAppComponent.class)
public interface FriendsSubcomponent extends WebViewComponent {
}
