package app.engage.di;

import inject.Module;

import install.EntryPointHolder;

import origin.OriginatingElement;

import scopes.SingletonScope;

/**
 * Declares no bindings of its own; it pulls EngageRepositoryModule into SingletonScope.
 */
@Module(
    includes = {
        EngageRepositoryModule.class
})
@EntryPointHolder(SingletonScope.class)
@OriginatingElement(
    topLevelClass = EngageRepositoryModule.class
)
public final class DataLayerModule {
}
