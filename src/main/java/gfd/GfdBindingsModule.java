/*
 * Hilt module that adds DataLayerModule's bindings to SingletonComponent and declares none itself.
 */
package gfd;

import dagger.Module;

import dagger.hilt.InstallIn;

@Module(
    includes = {DataLayerModule.class}
)
@InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DataLayerModule.class
)
public final class GfdBindingsModule {
}
