package com.pririnor.payapp.feature.jalsano.core.di;

import app.component.PayAppComponent;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Exposes the JalsaNoComponent2 accessors from PayAppComponent to code that cannot be injected
 * directly.
 */
@EntryPoint
@InstallIn(PayAppComponent.class)
@OriginatingElement(topLevelClass = JalsaNoComponent2.class)
public interface JalsaNoComponent extends JalsaNoComponent2 {
}
