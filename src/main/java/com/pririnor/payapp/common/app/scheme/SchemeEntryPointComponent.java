/*
 * Exposes the SchemeSpecProvider accessors of PayAppComponent as a Hilt entry point for code that
 * cannot receive constructor injection.
 */
package com.pririnor.payapp.common.app.scheme;

import app.component.PayAppComponent;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = SchemeSpecProvider.class
)
public interface SchemeEntryPointComponent extends SchemeSpecProvider {
}
