package com.pririnor.payapp.common.app.nav.feature;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Lets NavFinishTask reach its injector from the component named in InstallIn.
 */
@OriginatingElement(
    topLevelClass = NavFinishTask.class
)
@EntryPoint
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface FeatureNavComponent extends NavFinishTask.NavFinishTaskInjector {
}
