/*
 * Installs RoutingModule into PayAppComponent by including it, so the bindings of RoutingModule
 * become available in that component.
 */
package com.pririnor.payapp.common.app.scheme;

import app.component.PayAppComponent;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = RoutingModule.class
)
@InstallIn(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = RoutingModule.class
)
public final class SchemeBindingModule {
}
