/*
 * Installs ApiRouterModule into PayAppComponent through its includes list and declares no bindings
 * of its own.
 */
package com.pririnor.payapp.feature.jalsano.core.di;

import app.component.PayAppComponent;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = ApiRouterModule.class
)
@InstallIn(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = ApiRouterModule.class
)
public final class JalsaNoRepositoryModule {
}
