/*
 * Empty Hilt module whose annotations install WebViewApiModule's bindings into PayAppComponent;
 * all behaviour lives in WebViewApiModule.
 */
package app.routing.di;

import app.component.PayAppComponent;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.Module;

@Module(
        includes = {
                WebViewApiModule.class,
        }
)
@InstallIn(value=PayAppComponent.class)
@OriginatingElement(
        topLevelClass = WebViewApiModule.class
)
public final class FriendsUiModule {
}
