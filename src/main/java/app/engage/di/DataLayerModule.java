/*
 * Hilt module with no bindings of its own that only pulls EngageRepositoryModule into the
 * singleton component.
 */
package app.engage.di;

import dagger.Module;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.components.SingletonComponent;

@Module(
    includes = {
        EngageRepositoryModule.class
})
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = EngageRepositoryModule.class
)
public final class DataLayerModule {
}
