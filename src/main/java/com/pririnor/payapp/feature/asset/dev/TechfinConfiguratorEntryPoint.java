/*
 * A Hilt entry point in the singleton component that inherits its accessor methods from
 * TechfinConfigurator's nested entry-point interface, so the application-wide component implements
 * them.
 */
package com.pririnor.payapp.feature.asset.dev;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = TechfinConfigurator.class)
public interface TechfinConfiguratorEntryPoint extends TechfinConfigurator.TechfinConfiguratorEntryPoint {
}
