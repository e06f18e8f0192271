package app.engage.di;

import dagger.Module;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import scopes.SingletonScope;

/**
 * Declares no bindings of its own; it pulls EngageRepositoryModule into SingletonScope.
 */
@Module(
    includes = {
        EngageRepositoryModule.class
})
@InstallIn(SingletonScope.class)
@OriginatingElement(
    topLevelClass = EngageRepositoryModule.class
)
public final class DataLayerModule {
}
