package app.routing.di;

import app.component.PayAppComponent;

import codegen.OriginatingElement;
import entrypoint.EntryPointHolder;
import inject.Module;

/**
 * Has no members. It exists to install WebViewApiModule into PayAppComponent.
 */
@Module(
        includes = {
                WebViewApiModule.class,
        }
)
@EntryPointHolder(value=PayAppComponent.class)
@OriginatingElement(
        topLevelClass = WebViewApiModule.class
)
public final class FriendsUiModule {
}
