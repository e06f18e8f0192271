/*
 * Hilt entry point adding no members; it makes WebViewComponent's accessors reachable from
 * PayAppComponent.
 */
package app.routing.di;

import app.component.PayAppComponent;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.hilt.EntryPoint;

@EntryPoint
@OriginatingElement(
        topLevelClass = WebViewComponent.class
)
@InstallIn(value=PayAppComponent.class)
public interface FriendsSubcomponent extends WebViewComponent {
}
