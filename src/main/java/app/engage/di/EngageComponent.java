/*
 * Entry point installed in PayAppComponent that exposes the methods ResponseParser declares from
 * that component.
 */
package app.engage.di;

import app.component.PayAppComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.EntryPoint;

import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = ResponseParser.class
)
public interface EngageComponent extends ResponseParser {
}
