package com.pririnor.payapp.feature.jalsano.core.di;

import app.component.PayAppComponent;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Only brings JalsaNoNetworkModule into PayAppComponent and declares nothing itself.
 */
@Module(
    includes = JalsaNoNetworkModule.class
)
@InstallIn(
    PayAppComponent.class
)
@OriginatingElement(
    topLevelClass = JalsaNoNetworkModule.class
)
public final class JalsaNoNetworkModule2 {
}
