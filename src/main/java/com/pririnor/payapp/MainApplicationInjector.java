package com.pririnor.payapp;

/**
 * Implemented by the singleton component; InjectableApplication calls it once, before
 * MainApplication's own onCreate work runs.
 */
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MainApplication.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MainApplicationInjector {
  void injectMembers(MainApplication application);
}
