package app.routing.di;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.Module;
import dagger.hilt.components.SingletonComponent;

/**
 * Has no members. It installs WebViewModule under SingletonComponent.
 */
@Module(
        includes = {
                WebViewModule.class,
        }
)
@InstallIn(value=SingletonComponent.class)
@OriginatingElement(
        topLevelClass = WebViewModule.class
)
public final class FriendsHostModule {
}
