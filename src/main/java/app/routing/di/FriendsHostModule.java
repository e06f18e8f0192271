package app.routing.di;

import codegen.OriginatingElement;
import entrypoint.EntryPointHolder;
import inject.Module;
import singleton.SingletonScope;

/**
 * Has no members. It installs WebViewModule under SingletonScope.
 */
@Module(
        includes = {
                WebViewModule.class,
        }
)
@EntryPointHolder(value=SingletonScope.class)
@OriginatingElement(
        topLevelClass = WebViewModule.class
)
public final class FriendsHostModule {
}
