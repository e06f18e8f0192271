package app.routing.di;

import codegen.OriginatingElement;
import entrypoint.EntryPointHolder;
import inject.Module;
import singleton.SingletonScope;

/**
 * Has no members. It installs ApiSpecModule under SingletonScope.
 */
@Module(
        includes = {
                ApiSpecModule.class,
        }
)
@EntryPointHolder(value=SingletonScope.class)
@OriginatingElement(
        topLevelClass = ApiSpecModule.class
)
public final class FriendsCacheModule {
}
