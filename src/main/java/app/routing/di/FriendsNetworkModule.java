package app.routing.di;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.Module;
import dagger.hilt.components.SingletonComponent;

/**
 * Has no members. It exists to install FriendsApiRouting under SingletonComponent through its
 * annotations.
 */
@Module(
        includes = {
                FriendsApiRouting.class,
        }
)
@InstallIn(value=SingletonComponent.class)
@OriginatingElement(
        topLevelClass = FriendsApiRouting.class
)
public final class FriendsNetworkModule {
}
