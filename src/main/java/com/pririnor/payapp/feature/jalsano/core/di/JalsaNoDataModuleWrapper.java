package com.pririnor.payapp.feature.jalsano.core.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Only installs JalsaNoDataModule in SingletonComponent and adds no bindings itself.
 */
@Module(
    includes = JalsaNoDataModule.class
)
@InstallIn(
    SingletonComponent.class
)
@OriginatingElement(
    topLevelClass = JalsaNoDataModule.class
)
public final class JalsaNoDataModuleWrapper {
}
