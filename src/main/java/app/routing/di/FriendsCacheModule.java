package app.routing.di;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.Module;
import dagger.hilt.components.SingletonComponent;

/**
 * Has no members. It installs ApiSpecModule under SingletonComponent.
 */
@Module(
        includes = {
                ApiSpecModule.class,
        }
)
@InstallIn(value=SingletonComponent.class)
@OriginatingElement(
        topLevelClass = ApiSpecModule.class
)
public final class FriendsCacheModule {
}
