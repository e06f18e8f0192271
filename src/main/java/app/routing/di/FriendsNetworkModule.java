package app.routing.di;

import codegen.OriginatingElement;
import entrypoint.EntryPointHolder;
import inject.Module;
import singleton.SingletonScope;

/**
 * Has no members. It exists to install FriendsApiRouting under SingletonScope through its
 * annotations.
 */
@Module(
        includes = {
                FriendsApiRouting.class,
        }
)
@EntryPointHolder(value=SingletonScope.class)
@OriginatingElement(
        topLevelClass = FriendsApiRouting.class
)
public final class FriendsNetworkModule {
}
